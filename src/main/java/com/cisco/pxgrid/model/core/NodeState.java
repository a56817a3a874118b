/*
 * Lists six node states, each paired with the camel-case string that JAXB reads and writes in XML
 * for it.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NodeState.
 * 
 */
@XmlType(name = "NodeState")
@XmlEnum
public enum NodeState {

    @XmlEnumValue("init")
    INIT("init"),
    @XmlEnumValue("enabled")
    ENABLED("enabled"),
    @XmlEnumValue("disabled")
    DISABLED("disabled"),
    @XmlEnumValue("deleted")
    DELETED("deleted"),
    @XmlEnumValue("pendingApproval")
    PENDING_APPROVAL("pendingApproval"),
    @XmlEnumValue("authorizationChanged")
    AUTHORIZATION_CHANGED("authorizationChanged");
    private final String value;

    NodeState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for any string not listed, such as "pending" or
     * "PendingApproval".
     */
    public static NodeState fromValue(String v) {
        for (NodeState c: NodeState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
