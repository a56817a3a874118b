/*
 * Maps each group kind to its exact XML text and back, with unknown text rejected rather than
 * defaulted.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupType.
 * 
 */
@XmlType(name = "GroupType")
@XmlEnum
public enum GroupType {

    @XmlEnumValue("ActiveDirectory")
    ACTIVE_DIRECTORY("ActiveDirectory"),
    @XmlEnumValue("Identity")
    IDENTITY("Identity"),
    @XmlEnumValue("External")
    EXTERNAL("External"),
    @XmlEnumValue("InterestingActiveDirectory")
    INTERESTING_ACTIVE_DIRECTORY("InterestingActiveDirectory");
    private final String value;

    GroupType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order with a case-sensitive match, so "Identity" gives IDENTITY but
     * "identity" does not match.
     */
    public static GroupType fromValue(String v) {
        for (GroupType c: GroupType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched text, including null, since equals(null) is false for every
        // constant.
        throw new IllegalArgumentException(v);
    }

}
