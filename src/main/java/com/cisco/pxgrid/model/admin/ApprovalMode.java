package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApprovalMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ApprovalMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="auto"/>
 *     &lt;enumeration value="manual"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ApprovalMode")
@XmlEnum
public enum ApprovalMode {

    /**
     * The annotation string is what JAXB reads and writes, while fromValue matches against the
     * constructor argument, so the two must stay identical.
     */
    @XmlEnumValue("auto")
    AUTO("auto"),
    @XmlEnumValue("manual")
    MANUAL("manual");
    private final String value;

    ApprovalMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "Auto" or " auto" fails. An unknown value throws
     * IllegalArgumentException, and so does null, because equals(null) is false for every
     * constant.
     */
    public static ApprovalMode fromValue(String v) {
        for (ApprovalMode c: ApprovalMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
