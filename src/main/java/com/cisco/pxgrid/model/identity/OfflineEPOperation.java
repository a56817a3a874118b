package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Offline_EP_Operation.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Offline_EP_Operation">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="getAllMdmEndpointList"/>
 *     &lt;enumeration value="getNonCompliantMDMEndpointsList"/>
 *     &lt;enumeration value="getMdmEndpointByMacAddress"/>
 *     &lt;enumeration value="getRegisteredMDMEndpointList"/>
 *     &lt;enumeration value="getMDMEndpointListByOS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Offline_EP_Operation")
@XmlEnum
public enum OfflineEPOperation {

    @XmlEnumValue("getAllMdmEndpointList")
    GET_ALL_MDM_ENDPOINT_LIST("getAllMdmEndpointList"),
    @XmlEnumValue("getNonCompliantMDMEndpointsList")
    GET_NON_COMPLIANT_MDM_ENDPOINTS_LIST("getNonCompliantMDMEndpointsList"),
    @XmlEnumValue("getMdmEndpointByMacAddress")
    GET_MDM_ENDPOINT_BY_MAC_ADDRESS("getMdmEndpointByMacAddress"),
    @XmlEnumValue("getRegisteredMDMEndpointList")
    GET_REGISTERED_MDM_ENDPOINT_LIST("getRegisteredMDMEndpointList"),
    @XmlEnumValue("getMDMEndpointListByOS")
    GET_MDM_ENDPOINT_LIST_BY_OS("getMDMEndpointListByOS");

    private final String value;

    OfflineEPOperation(final String v) {
        value = v;
    }

    /**
     * @return value of offline EP
     */
    public String value() {
        return value;
    }

    /**
     * from string to offline operation.
     * @param v string
     * @return offline operation
     */
    public static OfflineEPOperation fromValue(final String v) {
        // Matching is exact and case-sensitive. "getallmdmendpointlist", any other text, or null
        // throws IllegalArgumentException carrying the input.
        for (OfflineEPOperation c: OfflineEPOperation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
