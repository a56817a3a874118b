/*
 * Maps each ANC action to the exact string that stands for it in XML. value() gives that string
 * and fromValue() finds the constant for it.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ANCAction")
@XmlEnum
public enum ANCAction {

    @XmlEnumValue("Quarantine")
    QUARANTINE("Quarantine"),
    @XmlEnumValue("Remediate")
    REMEDIATE("Remediate"),
    @XmlEnumValue("Provisioning")
    PROVISIONING("Provisioning"),
    @XmlEnumValue("ShutDown")
    SHUT_DOWN("ShutDown"),
    @XmlEnumValue("PortBounce")
    PORT_BOUNCE("PortBounce");
    private final String value;

    ANCAction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant in order with a case-sensitive equals, so "portbounce" or null matches
     * nothing and throws IllegalArgumentException with the input as its message.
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
