/*
 * Two-state connection flag whose XML form is the lower-case text held in each constant's value
 * field.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NodeConnectionStatus.
 * 
 */
@XmlType(name = "NodeConnectionStatus")
@XmlEnum
public enum NodeConnectionStatus {

    @XmlEnumValue("connected")
    CONNECTED("connected"),
    @XmlEnumValue("disconnected")
    DISCONNECTED("disconnected");
    private final String value;

    NodeConnectionStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("connected") returns CONNECTED, but "Connected" or null falls through the loop and
     * throws IllegalArgumentException, since the comparison uses String.equals.
     */
    public static NodeConnectionStatus fromValue(String v) {
        for (NodeConnectionStatus c: NodeConnectionStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
