/*
 * Holds one virtual interface type, written as "virtual-1g" in XML under the type name
 * Virtual-InterfaceType.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Virtual-InterfaceType")
@XmlEnum
public enum VirtualInterfaceType
{

    @XmlEnumValue("virtual-1g")
    VIRTUAL_1_G("virtual-1g");
    private final String value;

    VirtualInterfaceType(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Any input other than exactly "virtual-1g", including null, throws IllegalArgumentException.
     */
    public static VirtualInterfaceType fromValue(String v)
    {
        for (VirtualInterfaceType c : VirtualInterfaceType.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
