package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Enumerates the mode values for the REST Registration mode.
 * 
 * <p>Java class for RESTRegistrationMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RESTRegistrationMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="enabled"/>
 *     &lt;enumeration value="disabled"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RESTRegistrationMode")
@XmlEnum
public enum RESTRegistrationMode {


    /**
     * Enables REST Registration.
     * 
     */
    @XmlEnumValue("enabled")
    ENABLED("enabled"),

    /**
     * disables REST Registration.
     * 
     */
    @XmlEnumValue("disabled")
    DISABLED("disabled");
    private final String value;

    RESTRegistrationMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "Enabled" is rejected. Unknown values and null throw
     * IllegalArgumentException.
     */
    public static RESTRegistrationMode fromValue(String v) {
        for (RESTRegistrationMode c: RESTRegistrationMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
