/*
 * Binds four permission constants to their XML spellings, so marshalling writes "readWrite" for
 * READ_WRITE and unmarshalling or fromValue() turns that text back into the constant.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MethodPermissions.
 * 
 */
@XmlType(name = "MethodPermissions")
@XmlEnum
public enum MethodPermissions {

    @XmlEnumValue("readOnly")
    READ_ONLY("readOnly"),
    @XmlEnumValue("writeOnly")
    WRITE_ONLY("writeOnly"),
    @XmlEnumValue("readWrite")
    READ_WRITE("readWrite"),
    @XmlEnumValue("notify")
    NOTIFY("notify");
    private final String value;

    MethodPermissions(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order; an unknown or null string throws
     * IllegalArgumentException carrying that string as its message.
     */
    public static MethodPermissions fromValue(String v) {
        for (MethodPermissions c: MethodPermissions.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
