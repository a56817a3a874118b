package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ANCAction.
 *
 *<p>The following schema fragment specifies the expected content contained within this class.
 *<pre>
 * <simpleType name="ANCAction">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="Quarantine"/>
 *     <enumeration value="ShutDown"/>
 *     <enumeration value="PortBounce"/>
 *   </restriction>
 * </simpleType>
 *</pre>
 *
 */
@XmlType(name = "ANCAction")
@XmlEnum
public enum ANCAction {

    @XmlEnumValue("Quarantine")
    QUARANTINE("Quarantine"),
    @XmlEnumValue("ShutDown")
    SHUT_DOWN("ShutDown"),
    @XmlEnumValue("PortBounce")
    PORT_BOUNCE("PortBounce");
    /**
     * This is the string written to and read from XML. It differs from name() for SHUT_DOWN
     * ("ShutDown") and PORT_BOUNCE ("PortBounce").
     */
    private final String value;

    ANCAction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up the constant whose XML string equals v exactly, so the match is case-sensitive. An
     * unknown string such as "quarantine" throws IllegalArgumentException. A null v also throws,
     * with message "null", and null is never returned.
     */
    public static ANCAction fromValue(String v) {
        for (ANCAction c: ANCAction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
