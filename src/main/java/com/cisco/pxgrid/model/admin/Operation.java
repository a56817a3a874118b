package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Enumerates the operations that can be performed by clients on the GridControllerAdminService service.
 * 
 * <p>Java class for Operation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Operation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="getGridNodeList"/>
 *     &lt;enumeration value="getGridNodeBySessionID"/>
 *     &lt;enumeration value="setGridNodeState"/>
 *     &lt;enumeration value="setGridNodeStateList"/>
 *     &lt;enumeration value="getCapabilityList"/>
 *     &lt;enumeration value="getCapabilityStatusList"/>
 *     &lt;enumeration value="getCapabilityStatusByName"/>
 *     &lt;enumeration value="getCapabilityByName"/>
 *     &lt;enumeration value="setCapabilityState"/>
 *     &lt;enumeration value="setGCApprovalMode"/>
 *     &lt;enumeration value="getGCApprovalMode"/>
 *     &lt;enumeration value="setGCRESTRegistrationMode"/>
 *     &lt;enumeration value="getGCRESTRegistrationMode"/>
 *     &lt;enumeration value="setLicenseState"/>
 *     &lt;enumeration value="getAuthorizedByUser"/>
 *     &lt;enumeration value="getAuthorizedByCertificate"/>
 *     &lt;enumeration value="getGroupList"/>
 *     &lt;enumeration value="setTopicStatus"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Operation")
@XmlEnum
public enum Operation {


    /**
     * Gets the list of all grid nodes that are known to the Grid.  Returns a GetGridNodeListResponse.
     * 
     */
    @XmlEnumValue("getGridNodeList")
    GET_GRID_NODE_LIST("getGridNodeList"),

    /**
     * Requests information about the grid node connected to Grid Controller using the sessionID specified.  Returns a GetGridNodeBySessionIDResponse.
     * 
     */
    @XmlEnumValue("getGridNodeBySessionID")
    GET_GRID_NODE_BY_SESSION_ID("getGridNodeBySessionID"),

    /**
     * Sets the state of the GridNode for the GridNode full name contained in the request to the state value contained in the request.  Returns a SetGridNodeStateResponse.
     * 
     */
    @XmlEnumValue("setGridNodeState")
    SET_GRID_NODE_STATE("setGridNodeState"),

    /**
     * Sets the state of the list of GridNodes contained in the request to the corresponding state value contained in the request. Returns a SetGridNodeStateListResponse.
     * 
     */
    @XmlEnumValue("setGridNodeStateList")
    SET_GRID_NODE_STATE_LIST("setGridNodeStateList"),

    /**
     * Returns a list of all Capabilities for all GridNodes known to the Grid.  Returns a GetCapabilityListResponse.
     * 
     */
    @XmlEnumValue("getCapabilityList")
    GET_CAPABILITY_LIST("getCapabilityList"),

    /**
     * Returns the latest status for all Capabilities in the filter list received from the list of GridNodes in the filter list.  Returns a GetCapabilityStatusListResponse.
     * 
     */
    @XmlEnumValue("getCapabilityStatusList")
    GET_CAPABILITY_STATUS_LIST("getCapabilityStatusList"),

    /**
     * Returns the latest status for the Capability denoted by the capability name and the capability version received from the GridNode denoted by the full name of the GridNode.  Returns a GetCapabilityStatusByNameResponse.
     * 
     */
    @XmlEnumValue("getCapabilityStatusByName")
    GET_CAPABILITY_STATUS_BY_NAME("getCapabilityStatusByName"),

    /**
     * Returns the Capability denoted by the capability name and the capability version received from the GridNode denoted by the full name of the GridNode.  Returns a GetCapabilityByNameResponse.
     * 
     */
    @XmlEnumValue("getCapabilityByName")
    GET_CAPABILITY_BY_NAME("getCapabilityByName"),

    /**
     * Sets the state of the capability contained in the request to the state value contained in the request.  Returns a SetCapabilityStateResponse.
     * 
     */
    @XmlEnumValue("setCapabilityState")
    SET_CAPABILITY_STATE("setCapabilityState"),

    /**
     * Sets the Approval Mode in a Grid Controller to Auto or Manual.  Returns a SetGCApprovalModeResponse.
     * 
     */
    @XmlEnumValue("setGCApprovalMode")
    SET_GC_APPROVAL_MODE("setGCApprovalMode"),

    /**
     * Gets the Approval Mode in a Grid Controller.  Returns a GetGCApprovalModeResponse.
     * 
     */
    @XmlEnumValue("getGCApprovalMode")
    GET_GC_APPROVAL_MODE("getGCApprovalMode"),

    /**
     * Sets the REST Registration Mode in a Grid Controller to Enabled or Disabled.  Returns a SetGCRESTRegistrationModeResponse.
     * 
     */
    @XmlEnumValue("setGCRESTRegistrationMode")
    SET_GCREST_REGISTRATION_MODE("setGCRESTRegistrationMode"),

    /**
     * Gets the Rest Registration Mode in a Grid Controller.  Returns a GetGCRESTRegistrationModeResponse.
     * 
     */
    @XmlEnumValue("getGCRESTRegistrationMode")
    GET_GCREST_REGISTRATION_MODE("getGCRESTRegistrationMode"),

    /**
     * Sets the license state of a Grid Controller or Grid Node.  Returns a SetLicenseStateResponse.
     * 
     */
    @XmlEnumValue("setLicenseState")
    SET_LICENSE_STATE("setLicenseState"),

    /**
     * Gets the authorization status of the User specified.  Returns a GetAuthorizedByUserResponse.
     * 
     */
    @XmlEnumValue("getAuthorizedByUser")
    GET_AUTHORIZED_BY_USER("getAuthorizedByUser"),

    /**
     * Gets the authorization status of the Certificate specified.  Returns a GetAuthorizedByCertificateResponse.
     * 
     */
    @XmlEnumValue("getAuthorizedByCertificate")
    GET_AUTHORIZED_BY_CERTIFICATE("getAuthorizedByCertificate"),

    /**
     * Gets the list of Groups.  Returns a GetGroupListResponse.
     * 
     */
    @XmlEnumValue("getGroupList")
    GET_GROUP_LIST("getGroupList"),

    /**
     * Sets the status of a topic for an authorized Group.  Returns a SetTopicStatusResponse.
     * 
     */
    @XmlEnumValue("setTopicStatus")
    SET_TOPIC_STATUS("setTopicStatus");
    private final String value;

    Operation(String v) {
        value = v;
    }

    /**
     * Differs from name(): SET_GCREST_REGISTRATION_MODE.value() is "setGCRESTRegistrationMode".
     */
    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over the 18 constants. "GetGridNodeList" with a capital G does
     * not match.
     */
    public static Operation fromValue(String v) {
        for (Operation c: Operation.values()) {
            // Calling equals on the constant's value makes a null argument simply not match, so
            // null falls through to the exception instead of a NullPointerException.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown strings and null both end here; the exception message is the rejected value
        // itself, so for null it is null.
        throw new IllegalArgumentException(v);
    }

}
