package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SXPBindingEventType")
@XmlEnum
/**
 * The type of sxp binding event represented by this object.
 * 
 */
public enum SXPBindingEventType {

    /**
     * Represents a sxp-binding addition event
     * 
     */
    @XmlEnumValue("add")
    ADD("add"),
    /**
     * Represents a sxp-binding deletion event
     * 
     */
    @XmlEnumValue("delete")
    DELETE("delete");
    private final String value;

    SXPBindingEventType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact lowercase names "add" and "delete" are accepted. Any other string, including
     * "ADD" or null, throws IllegalArgumentException.
     */
    public static SXPBindingEventType fromValue(String v) {
        for (SXPBindingEventType c : SXPBindingEventType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
