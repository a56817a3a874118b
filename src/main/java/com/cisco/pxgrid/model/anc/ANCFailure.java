/*
 * Lists the ANC failure codes, each tied to the exact string used for it in XML. value() returns
 * that string and fromValue() looks up a constant from it.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ANCFailure")
@XmlEnum
public enum ANCFailure {

    @XmlEnumValue("no_failure")
    NO_FAILURE("no_failure"),
    @XmlEnumValue("invalid_policy")
    INVALID_POLICY("invalid_policy"),
    @XmlEnumValue("invalid_mac_address")
    INVALID_MAC_ADDRESS("invalid_mac_address"),
    @XmlEnumValue("radius_failure")
    RADIUS_FAILURE("radius_failure"),
    @XmlEnumValue("operation_unsupported")
    OPERATION_UNSUPPORTED("operation_unsupported"),
    @XmlEnumValue("operation_unknown")
    OPERATION_UNKNOWN("operation_unknown"),
    @XmlEnumValue("license_invalid")
    LICENSE_INVALID("license_invalid"),
    /**
     * The wire strings do not share one case style: ANC_disabled, SDN_failure and
     * Authorization_failure sit beside all-lower-case names. Copy them exactly, because matching
     * never ignores case.
     */
    @XmlEnumValue("ANC_disabled")
    ANC_DISABLED("ANC_disabled"),
    @XmlEnumValue("session_lookup_failure")
    SESSION_LOOKUP_FAILURE("session_lookup_failure"),
    @XmlEnumValue("SDN_failure")
    SDN_FAILURE("SDN_failure"),
    @XmlEnumValue("Authorization_failure")
    AUTHORIZATION_FAILURE("Authorization_failure"),
    @XmlEnumValue("duplicate_association")
    DUPLICATE_ASSOCIATION("duplicate_association"),
    @XmlEnumValue("no_existing_association")
    NO_EXISTING_ASSOCIATION("no_existing_association"),
    @XmlEnumValue("unknown_failure")
    UNKNOWN_FAILURE("unknown_failure"),
    @XmlEnumValue("invalid_ip_address")
    INVALID_IP_ADDRESS("invalid_ip_address");
    private final String value;

    ANCFailure(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all fifteen constants in declaration order with String.equals. An unknown string such
     * as "anc_disabled", or null, throws IllegalArgumentException with the input as its message.
     */
    public static ANCFailure fromValue(String v) {
        for (ANCFailure c: ANCFailure.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
