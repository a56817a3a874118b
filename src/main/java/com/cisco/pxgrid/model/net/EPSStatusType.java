/*
 * Enum with one constant, bound to the XML token quarantine; value() gives the token and
 * fromValue() turns it back into the constant.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EPSStatusType")
@XmlEnum
public enum EPSStatusType {

    @XmlEnumValue("quarantine")
    QUARANTINE("quarantine");
    private final String value;

    EPSStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact string "quarantine" returns a constant; other text, a different case or null
     * throws IllegalArgumentException.
     */
    public static EPSStatusType fromValue(String v) {
        for (EPSStatusType c: EPSStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
