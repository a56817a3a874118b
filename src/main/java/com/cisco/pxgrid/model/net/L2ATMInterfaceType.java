/*
 * Binds the tokens lowSpeed and highSpeed to enum constants; the XmlType keeps the schema's
 * hyphenated type name, which differs from the Java enum name.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "L2-ATM-InterfaceType")
@XmlEnum
public enum L2ATMInterfaceType {

    @XmlEnumValue("lowSpeed")
    LOW_SPEED("lowSpeed"),
    @XmlEnumValue("highSpeed")
    HIGH_SPEED("highSpeed");
    private final String value;

    L2ATMInterfaceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose token equals v exactly; unknown text or null throws
     * IllegalArgumentException with v as its message.
     */
    public static L2ATMInterfaceType fromValue(String v) {
        for (L2ATMInterfaceType c: L2ATMInterfaceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
