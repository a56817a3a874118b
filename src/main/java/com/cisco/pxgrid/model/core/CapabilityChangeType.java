/*
 * Fixed set of states that a capability change can report, each tied to the exact string used in
 * XML.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CapabilityChangeType")
@XmlEnum
public enum CapabilityChangeType {

    @XmlEnumValue("created")
    CREATED("created"),
    @XmlEnumValue("createPending")
    CREATE_PENDING("createPending"),
    @XmlEnumValue("enabled")
    ENABLED("enabled"),
    @XmlEnumValue("updated")
    UPDATED("updated"),
    @XmlEnumValue("updatePending")
    UPDATE_PENDING("updatePending"),
    @XmlEnumValue("deleted")
    DELETED("deleted"),
    @XmlEnumValue("disabled")
    DISABLED("disabled"),
    @XmlEnumValue("denied")
    DENIED("denied");
    private final String value;

    CapabilityChangeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. "updatePending" yields
     * UPDATE_PENDING, while "UpdatePending" or null matches nothing, so the method throws
     * IllegalArgumentException.
     */
    public static CapabilityChangeType fromValue(String v) {
        for (CapabilityChangeType c : CapabilityChangeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
