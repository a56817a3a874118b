package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CaptureActionStatus.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CaptureActionStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="initiated"/>
 *     &lt;enumeration value="inProgress"/>
 *     &lt;enumeration value="complete"/>
 *     &lt;enumeration value="failed"/>
 *     &lt;enumeration value="paused"/>
 *     &lt;enumeration value="notFound"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CaptureActionStatus")
@XmlEnum
public enum CaptureActionStatus {

    @XmlEnumValue("initiated")
    INITIATED("initiated"),

    /**
     * The wire text "inProgress" differs from name() "IN_PROGRESS". Convert with value() and
     * fromValue, not name() or valueOf.
     */
    @XmlEnumValue("inProgress")
    IN_PROGRESS("inProgress"),

    @XmlEnumValue("complete")
    COMPLETE("complete"),

    @XmlEnumValue("failed")
    FAILED("failed"),

    @XmlEnumValue("paused")
    PAUSED("paused"),

    @XmlEnumValue("notFound")
    NOT_FOUND("notFound");
    private final String value;

    CaptureActionStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. An unknown status string or null throws
     * IllegalArgumentException rather than returning null.
     */
    public static CaptureActionStatus fromValue(String v) {
        for (CaptureActionStatus c: CaptureActionStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
