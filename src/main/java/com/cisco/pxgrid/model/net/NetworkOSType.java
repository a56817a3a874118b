/*
 * Binds five lower-case XML tokens to enum constants for JAXB; value() returns a constant's token
 * and fromValue() maps a token back to its constant.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NetworkOSType")
@XmlEnum
public enum NetworkOSType {

    @XmlEnumValue("ios")
    IOS("ios"),
    @XmlEnumValue("fwsm")
    FWSM("fwsm"),
    @XmlEnumValue("asa")
    ASA("asa"),
    @XmlEnumValue("ips")
    IPS("ips"),
    @XmlEnumValue("pix")
    PIX("pix");
    private final String value;

    NetworkOSType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the five constants in declaration order with a case-sensitive comparison, so "ios"
     * returns IOS while "IOS" throws IllegalArgumentException.
     */
    public static NetworkOSType fromValue(String v) {
        for (NetworkOSType c: NetworkOSType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
