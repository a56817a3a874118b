package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CaptureMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CaptureMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="directCopy"/>
 *     &lt;enumeration value="batchCopy"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CaptureMode")
@XmlEnum
public enum CaptureMode {

    /**
     * "directCopy" is the defaultValue given for captureMode in BaseCaptureActionRequest, so it
     * must stay in step with that annotation.
     */
    @XmlEnumValue("directCopy")
    DIRECT_COPY("directCopy"),

    @XmlEnumValue("batchCopy")
    BATCH_COPY("batchCopy");
    private final String value;

    CaptureMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. Null or an unknown mode throws IllegalArgumentException.
     */
    public static CaptureMode fromValue(String v) {
        for (CaptureMode c: CaptureMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
