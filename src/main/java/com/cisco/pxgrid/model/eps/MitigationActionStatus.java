/*
 * Maps the four lifecycle states of a mitigation action to their XML strings.
 */
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MitigationActionStatus")
@XmlEnum
public enum MitigationActionStatus {
	
	@XmlEnumValue("initiated")
	INITIATED("initiated"), @XmlEnumValue("inProgress")
	IN_PROGRESS("inProgress"), @XmlEnumValue("complete")
	COMPLETE("complete"), @XmlEnumValue("failed")
	FAILED("failed");
	
	private final String value;
	
	MitigationActionStatus(String v) {
		value = v;
	}
	
	public String value() {
		return value;
	}
	
	/**
	 * The match is exact. "inProgress" gives IN_PROGRESS, while "in_progress" or null throws
	 * IllegalArgumentException.
	 */
	public static MitigationActionStatus fromValue(String v) {
		for (MitigationActionStatus c : MitigationActionStatus.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
	
}
