/*
 * Lists each admin operation by the exact string it has on the wire, so code can switch on a
 * constant while the XML keeps the camel-case name. JAXB maps XML text to constants through the
 * @XmlEnumValue marks, while value() and fromValue work from the string passed to each
 * constructor. The two copies must stay identical or the two paths disagree.
 */
package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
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

    @XmlEnumValue("getGridNodeList")
    GET_GRID_NODE_LIST("getGridNodeList"),
    @XmlEnumValue("getGridNodeBySessionID")
    GET_GRID_NODE_BY_SESSION_ID("getGridNodeBySessionID"),
    @XmlEnumValue("setGridNodeState")
    SET_GRID_NODE_STATE("setGridNodeState"),
    @XmlEnumValue("setGridNodeStateList")
    SET_GRID_NODE_STATE_LIST("setGridNodeStateList"),
    @XmlEnumValue("getCapabilityList")
    GET_CAPABILITY_LIST("getCapabilityList"),
    @XmlEnumValue("getCapabilityStatusList")
    GET_CAPABILITY_STATUS_LIST("getCapabilityStatusList"),
    @XmlEnumValue("getCapabilityStatusByName")
    GET_CAPABILITY_STATUS_BY_NAME("getCapabilityStatusByName"),
    @XmlEnumValue("getCapabilityByName")
    GET_CAPABILITY_BY_NAME("getCapabilityByName"),
    @XmlEnumValue("setCapabilityState")
    SET_CAPABILITY_STATE("setCapabilityState"),
    @XmlEnumValue("setGCApprovalMode")
    SET_GC_APPROVAL_MODE("setGCApprovalMode"),
    @XmlEnumValue("getGCApprovalMode")
    GET_GC_APPROVAL_MODE("getGCApprovalMode"),
    @XmlEnumValue("setLicenseState")
    SET_LICENSE_STATE("setLicenseState"),
    @XmlEnumValue("getAuthorizedByUser")
    GET_AUTHORIZED_BY_USER("getAuthorizedByUser"),
    @XmlEnumValue("getAuthorizedByCertificate")
    GET_AUTHORIZED_BY_CERTIFICATE("getAuthorizedByCertificate"),
    @XmlEnumValue("getGroupList")
    GET_GROUP_LIST("getGroupList"),
    @XmlEnumValue("setTopicStatus")
    SET_TOPIC_STATUS("setTopicStatus");
    /**
     * Holds the wire name, for example "getGridNodeBySessionID" for GET_GRID_NODE_BY_SESSION_ID.
     * It is set once and never changes.
     */
    private final String value;

    Operation(String v) {
        value = v;
    }

    /**
     * Returns the wire name for building XML or log text, the inverse of fromValue.
     */
    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose name equals v exactly.
     * Matching is case-sensitive, so "getGroupList" gives GET_GROUP_LIST while "GetGroupList"
     * falls through.
     */
    public static Operation fromValue(String v) {
        for (Operation c: Operation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unknown, differently cased or null input, since equals(null) is false.
        // The message is the rejected string itself, or null.
        throw new IllegalArgumentException(v);
    }

}
