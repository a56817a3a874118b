/*
 * Maps two XML string tokens onto enum constants, in both directions.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ChangeType")
@XmlEnum
public enum ChangeType {

    @XmlEnumValue("add")
    ADD("add"),
    @XmlEnumValue("delete")
    DELETE("delete");
    private final String value;

    ChangeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declared order for an exact, case-sensitive token match:
     * fromValue("delete") returns DELETE, while "Delete" or null throws IllegalArgumentException.
     */
    public static ChangeType fromValue(String v) {
        for (ChangeType c : ChangeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
