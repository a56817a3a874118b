/*
 * Two-valued outcome flag bound to the XML strings "success" and "failure". value() returns the
 * lower-case string, and fromValue matches exactly, so "Success" or null throws
 * IllegalArgumentException.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ANCStatus")
@XmlEnum
public enum ANCStatus {

    @XmlEnumValue("success")
    SUCCESS("success"),
    @XmlEnumValue("failure")
    FAILURE("failure");

    private final String value;

    ANCStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ANCStatus fromValue(String v) {
        for (ANCStatus c: ANCStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
