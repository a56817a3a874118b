/*
 * Maps the four topic kinds between Java constants and the exact strings used in XML, with value()
 * giving the string and fromValue() reversing it.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GridTopicType.
 * 
 */
@XmlType(name = "GridTopicType")
@XmlEnum
public enum GridTopicType {

    @XmlEnumValue("SystemDefined")
    SYSTEM_DEFINED("SystemDefined"),
    @XmlEnumValue("UserDefined")
    USER_DEFINED("UserDefined"),
    @XmlEnumValue("MetaTopic")
    META_TOPIC("MetaTopic"),
    @XmlEnumValue("SubTopic")
    SUB_TOPIC("SubTopic");
    private final String value;

    GridTopicType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "systemdefined" or null both end in
     * IllegalArgumentException rather than a null result.
     */
    public static GridTopicType fromValue(String v) {
        for (GridTopicType c: GridTopicType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
