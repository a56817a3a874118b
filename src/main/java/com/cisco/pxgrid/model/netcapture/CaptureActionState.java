package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CaptureActionState.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CaptureActionState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="start"/>
 *     &lt;enumeration value="pause"/>
 *     &lt;enumeration value="stop"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CaptureActionState")
@XmlEnum
public enum CaptureActionState {

    /**
     * The XmlEnumValue strings are the wire form and must match the schema. The Java constant
     * names are not sent.
     */
    @XmlEnumValue("start")
    START("start"),

    @XmlEnumValue("pause")
    PAUSE("pause"),

    @XmlEnumValue("stop")
    STOP("stop");
    private final String value;

    CaptureActionState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. An unknown value or null throws
     * IllegalArgumentException.
     */
    public static CaptureActionState fromValue(String v) {
        for (CaptureActionState c: CaptureActionState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
