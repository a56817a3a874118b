package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Result.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Result">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ok"/>
 *     &lt;enumeration value="timeout"/>
 *     &lt;enumeration value="failed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "Result")
@XmlEnum
public enum Result {

    @XmlEnumValue("ok")
    OK("ok"),
    @XmlEnumValue("timeout")
    TIMEOUT("timeout"),
    @XmlEnumValue("failed")
    FAILED("failed");
    /**
     * The XML text, which differs from name(): OK.value() is "ok".
     */
    private final String value;

    Result(String v) {
        value = v;
    }

    /**
     * Exact, case-sensitive match on the XML text. "OK", an unknown value or null throws
     * IllegalArgumentException instead of returning null.
     */
    public static Result fromValue(String v) {
        for (Result c : Result.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
