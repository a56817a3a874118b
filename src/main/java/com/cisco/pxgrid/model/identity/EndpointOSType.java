package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EndpointOSType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EndpointOSType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="android"/>
 *     &lt;enumeration value="ios"/>
 *     &lt;enumeration value="windows"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EndpointOSType")
@XmlEnum
public enum EndpointOSType {

    @XmlEnumValue("android")
    ANDROID("android"),
    @XmlEnumValue("ios")
    IOS("ios"),
    @XmlEnumValue("windows")
    WINDOWS("windows");
    private final String value;

    EndpointOSType(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML text exactly and case-sensitively. "Android", an unknown name or null throws
     * IllegalArgumentException with the input as its message.
     */
    public static EndpointOSType fromValue(final String v) {
        for (EndpointOSType c: EndpointOSType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
