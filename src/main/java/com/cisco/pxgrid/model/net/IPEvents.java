/*
 * Binds the XML tokens acl, forwarding and routeLookup to enum constants for JAXB, with value()
 * and fromValue() converting by hand between token and constant.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IPEvents")
@XmlEnum
public enum IPEvents {

    @XmlEnumValue("acl")
    ACL("acl"),
    @XmlEnumValue("forwarding")
    FORWARDING("forwarding"),
    @XmlEnumValue("routeLookup")
    ROUTE_LOOKUP("routeLookup");
    private final String value;

    IPEvents(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "route_lookup" or "ROUTE_LOOKUP" throw
     * IllegalArgumentException; only the camel-case token routeLookup returns ROUTE_LOOKUP.
     */
    public static IPEvents fromValue(String v) {
        for (IPEvents c: IPEvents.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
