package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupState.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="GroupState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="active"/>
 *     &lt;enumeration value="in-active"/>
 *     &lt;enumeration value="deleted"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "GroupState")
@XmlEnum
public enum GroupState {

    /**
     * "in-active" keeps its hyphen on the wire, so "inactive" is not accepted.
     */
    @XmlEnumValue("active")
    ACTIVE("active"),
    @XmlEnumValue("in-active")
    IN_ACTIVE("in-active"),
    @XmlEnumValue("deleted")
    DELETED("deleted");
    private final String value;

    GroupState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match over all three values. Anything else, including null, throws
     * IllegalArgumentException with the rejected value.
     */
    public static GroupState fromValue(String v) {
        for (GroupState c: GroupState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
