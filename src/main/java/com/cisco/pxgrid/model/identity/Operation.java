/*
 * Maps each identity query operation to the exact string that stands for it in XML, so JAXB can
 * marshal and unmarshal the enum, and code can convert both ways through value() and fromValue().
 */
package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Operation")
@XmlEnum
public enum Operation {


    /**
     * get session directory hostnames
     *
     */
    @XmlEnumValue("getSessionDirectoryHostnames")
    GET_SESSION_DIRECTORY_HOSTNAMES("getSessionDirectoryHostnames"),

    @XmlEnumValue("getSessionListByTime")
    GET_SESSION_LIST_BY_TIME("getSessionListByTime"),

    /**
     * get active session by ipv4 or ipv6 address
     *
     */
    @XmlEnumValue("getActiveSessionByIPAddress")
    GET_ACTIVE_SESSION_BY_IP_ADDRESS("getActiveSessionByIPAddress"),

    /**
     * get session by GID
     *
     */
    @XmlEnumValue("getSessionByGID")
    GET_SESSION_BY_GID("getSessionByGID"),

    @XmlEnumValue("getSessionsByComplianceStatus")
    GET_SESSIONS_BY_COMPLIANCE_STATUS("getSessionsByComplianceStatus"),

    @XmlEnumValue("getSessionsByRegistrationStatus")
    GET_SESSIONS_BY_REGISTRATION_STATUS("getSessionsByRegistrationStatus"),

    @XmlEnumValue("getSessionsByMobileOSType")
    GET_SESSIONS_BY_MOBILE_OS_TYPE("getSessionsByMobileOSType"),

    /**
     * get sessions associated with a particular identity group
     *     
     * 
     */
    @XmlEnumValue("getSessionsByUserGroup")
    GET_SESSIONS_BY_USER_GROUP("getSessionsByUserGroup"),

    @XmlEnumValue("getSessionsByMdmAttributes")
    GET_SESSIONS_BY_MDM_ATTRIBUTES("getSessionsByMdmAttributes"),

    /**
     * get identity group attributes by GID
     *
     */
    @XmlEnumValue("getIdentityGroup")
    GET_IDENTITY_GROUP("getIdentityGroup"),

    /**
     * get identity group list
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

    public static Operation fromValue(String v) {
        for (Operation c: Operation.values()) {
            // Calling equals on the constant's non-null value keeps a null argument from throwing
            // here. The match is case-sensitive, so "getSessionByGID" returns GET_SESSION_BY_GID
            // but "getsessionbygid" matches nothing.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for unknown or null input, with the input as the exception message.
        throw new IllegalArgumentException(v);
    }

}
