/*
 * Maps each mitigation action between its Java constant and the exact string used in the XML.
 */
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MitigationAction")
@XmlEnum
public enum MitigationAction {
	
	@XmlEnumValue("quarantine")
	QUARANTINE("quarantine"), @XmlEnumValue("unquarantine")
	UNQUARANTINE("unquarantine"), @XmlEnumValue("shutdown")
	SHUTDOWN("shutdown"), @XmlEnumValue("terminate")
	TERMINATE("terminate"), @XmlEnumValue("reAuthenticate")
	RE_AUTHENTICATE("reAuthenticate"), @XmlEnumValue("portBounce")
	PORT_BOUNCE("portBounce");
	
	private final String value;
	
	MitigationAction(String v) {
		value = v;
	}
	
	public String value() {
		return value;
	}
	
	/**
	 * A case-sensitive linear scan. "portBounce" gives PORT_BOUNCE, but "PortBounce" or null
	 * throws IllegalArgumentException.
	 */
	public static MitigationAction fromValue(String v) {
		for (MitigationAction c : MitigationAction.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
	
}
