/*
 * Names each operation of the service, three that send a mitigation action and three that query
 * its status, each by GID, IP or MAC. Each constant maps to the exact string JAXB writes.
 */
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Operation")
@XmlEnum
public enum Operation {
	
	@XmlEnumValue("sendMitigationActionByGID")
	SEND_MITIGATION_ACTION_BY_GID("sendMitigationActionByGID"), @XmlEnumValue("sendMitigationActionByIP")
	SEND_MITIGATION_ACTION_BY_IP("sendMitigationActionByIP"), @XmlEnumValue("sendMitigationActionByMAC")
	SEND_MITIGATION_ACTION_BY_MAC("sendMitigationActionByMAC"), @XmlEnumValue("getMitigationActionStatusByMAC")
	GET_MITIGATION_ACTION_STATUS_BY_MAC("getMitigationActionStatusByMAC"),
	@XmlEnumValue("getMitigationActionStatusByGID")
	GET_MITIGATION_ACTION_STATUS_BY_GID("getMitigationActionStatusByGID"),
	@XmlEnumValue("getMitigationActionStatusByIP")
	GET_MITIGATION_ACTION_STATUS_BY_IP("getMitigationActionStatusByIP");
	
	/**
	 * The camel-case operation name as it appears in XML.
	 */
	private final String value;
	
	Operation(String v) {
		value = v;
	}
	
	public String value() {
		return value;
	}
	
	/**
	 * Walks all six constants and returns the first whose string equals v exactly.
	 * "getMitigationActionStatusByIP" gives GET_MITIGATION_ACTION_STATUS_BY_IP. An unknown name or
	 * null throws IllegalArgumentException carrying that value.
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
