/*
 * Enumerates five named protocols plus OTHER, converting between each constant and its lower-case
 * XML name.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Protocol.
 * 
 */
@XmlType(name = "Protocol")
@XmlEnum
public enum Protocol {

    @XmlEnumValue("ospf")
    OSPF("ospf"),
    @XmlEnumValue("bgp")
    BGP("bgp"),
    @XmlEnumValue("udp")
    UDP("udp"),
    @XmlEnumValue("tcp")
    TCP("tcp"),
    @XmlEnumValue("eigrp")
    EIGRP("eigrp"),
    @XmlEnumValue("other")
    OTHER("other");
    private final String value;

    Protocol(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by exact string match, so "tcp" yields TCP while "TCP" or null throws
     * IllegalArgumentException; OTHER is returned only for the literal "other", never as a
     * fallback.
     */
    public static Protocol fromValue(String v) {
        for (Protocol c: Protocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
