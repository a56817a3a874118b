/*
 * Binds operating system names to constants. The XML strings are camel case, so "windowsXP" maps
 * to WINDOWS_XP.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "UserOSType")
@XmlEnum
public enum UserOSType
{

    @XmlEnumValue("appleOS")
    APPLE_OS("appleOS"),
    @XmlEnumValue("android")
    ANDROID("android"),
    @XmlEnumValue("linux")
    LINUX("linux"),
    @XmlEnumValue("windowsXP")
    WINDOWS_XP("windowsXP"),
    @XmlEnumValue("windowsVista")
    WINDOWS_VISTA("windowsVista"),
    @XmlEnumValue("windows7")
    WINDOWS_7("windows7");
    private final String value;

    UserOSType(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matching is exact, so "WindowsXP" or a value with surrounding spaces finds nothing and
     * throws IllegalArgumentException. Null throws the same way.
     */
    public static UserOSType fromValue(String v)
    {
        for (UserOSType c : UserOSType.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
