package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Operation")
@XmlEnum
/**
 * Names of identity operations.
 * 
 */
public enum Operation {

    /**
     * Name of the getSessionDirectoryHostnames operation
     * 
     */
    @XmlEnumValue("getSessionDirectoryHostnames")
    GET_SESSION_DIRECTORY_HOSTNAMES("getSessionDirectoryHostnames"),
    /**
     * Name of the getSessionListByTime operation
     * 
     */
    @XmlEnumValue("getSessionListByTime")
    GET_SESSION_LIST_BY_TIME("getSessionListByTime"),
    /**
     * Name of the getActiveSessionByIPAddress operation
     * 
     */
    @XmlEnumValue("getActiveSessionByIPAddress")
    GET_ACTIVE_SESSION_BY_IP_ADDRESS("getActiveSessionByIPAddress"),
    /**
     * Name of the getSessionByGID operation
     * 
     */
    @XmlEnumValue("getSessionByGID")
    GET_SESSION_BY_GID("getSessionByGID"),
    /**
     * Name of the getIdentityGroup operation
     * 
     */
    @XmlEnumValue("getIdentityGroup")
    GET_IDENTITY_GROUP("getIdentityGroup"),
    /**
     * Name of the getIdentityGroupList operation
     * 
     */
    @XmlEnumValue("getIdentityGroupList")
    GET_IDENTITY_GROUP_LIST("getIdentityGroupList");
    private final String value;

    Operation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is an exact, case-sensitive match: "getSessionByGID" gives GET_SESSION_BY_GID, but
     * "getsessionbygid" or null throws IllegalArgumentException.
     */
    public static Operation fromValue(String v) {
        for (Operation c : Operation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
