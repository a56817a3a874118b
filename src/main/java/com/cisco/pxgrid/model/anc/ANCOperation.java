/*
 * Names each operation the ANC model carries and ties it to its camelCase XML string. These cover
 * applying, clearing or looking up endpoint policy by MAC or IP, and creating, updating, deleting
 * or retrieving policies.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ANCOperation")
@XmlEnum
public enum ANCOperation {

    @XmlEnumValue("applyEndpointPolicyByMAC")
    APPLY_ENDPOINT_POLICY_BY_MAC("applyEndpointPolicyByMAC"),
    @XmlEnumValue("clearEndpointPolicyByMAC")
    CLEAR_ENDPOINT_POLICY_BY_MAC("clearEndpointPolicyByMAC"),
    @XmlEnumValue("applyEndpointPolicyByIP")
    APPLY_ENDPOINT_POLICY_BY_IP("applyEndpointPolicyByIP"),
    @XmlEnumValue("clearEndpointPolicyByIP")
    CLEAR_ENDPOINT_POLICY_BY_IP("clearEndpointPolicyByIP"),
    @XmlEnumValue("getEndpointByIP")
    GET_ENDPOINT_BY_IP("getEndpointByIP"),
    @XmlEnumValue("getEndpointByMAC")
    GET_ENDPOINT_BY_MAC("getEndpointByMAC"),
    @XmlEnumValue("getAllEndpoints")
    GET_ALL_ENDPOINTS("getAllEndpoints"),
    @XmlEnumValue("createPolicy")
    CREATE_POLICY("createPolicy"),
    @XmlEnumValue("updatePolicy")
    UPDATE_POLICY("updatePolicy"),
    @XmlEnumValue("deletePolicy")
    DELETE_POLICY("deletePolicy"),
    @XmlEnumValue("retrievePolicyByName")
    RETRIEVE_POLICY_BY_NAME("retrievePolicyByName"),
    @XmlEnumValue("retrieveAllPolicies")
    RETRIEVE_ALL_POLICIES("retrieveAllPolicies"),
    @XmlEnumValue("getEndpointByPolicy")
    GET_ENDPOINT_BY_POLICY("getEndpointByPolicy");
    private final String value;

    ANCOperation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the wire string exactly, not the constant name. "getAllEndpoints" returns
     * GET_ALL_ENDPOINTS, while "GET_ALL_ENDPOINTS" or null throws IllegalArgumentException; use
     * valueOf for constant names.
     */
    public static ANCOperation fromValue(String v) {
        for (ANCOperation c: ANCOperation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
