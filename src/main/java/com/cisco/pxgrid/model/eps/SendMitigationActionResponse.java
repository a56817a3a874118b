/*
 * A JAXB-bound reply to a send-mitigation request. It reports the endpoint by gid, IP interface or
 * MAC together with the action sent and its status. Its fields and element order match
 * GetMitigationActionStatusResponse. Equality, hashing and string form come from reflection over
 * those fields.
 */
package com.cisco.pxgrid.model.eps;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Binding goes through the fields, so the setters are bypassed on unmarshal. The element order
 * follows propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendMitigationActionResponse", propOrder = { "gid", "ipInterface", "macInterface",
		"mitigationAction", "mitigationStatus" })
@XmlRootElement(name = "sendMitigationActionResponse")
public class SendMitigationActionResponse extends BaseObjectMsg {
	
	// Nothing here checks for null, so each field may stay unset.
	protected String gid;
	protected IPInterfaceIdentifier ipInterface;
	protected String macInterface;
	protected MitigationAction mitigationAction;
	protected MitigationActionStatus mitigationStatus;
	
	public String getGid() {
		return gid;
	}
	
	public void setGid(String value) {
		this.gid = value;
	}
	
	public IPInterfaceIdentifier getIpInterface() {
		return ipInterface;
	}
	
	public void setIpInterface(IPInterfaceIdentifier value) {
		this.ipInterface = value;
	}
	
	public String getMacInterface() {
		return macInterface;
	}
	
	public void setMacInterface(String value) {
		this.macInterface = value;
	}
	
	public MitigationAction getMitigationAction() {
		return mitigationAction;
	}
	
	public void setMitigationAction(MitigationAction value) {
		this.mitigationAction = value;
	}
	
	public MitigationActionStatus getMitigationStatus() {
		return mitigationStatus;
	}
	
	public void setMitigationStatus(MitigationActionStatus value) {
		this.mitigationStatus = value;
	}
	
	@Override
	public String toString() {
		// Multi-line output, one field per line.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
	
	@Override
	public boolean equals(Object that) {
		// Reflection also checks that the classes are compatible. A SendMitigationActionResponse
		// therefore never equals a GetMitigationActionStatusResponse holding the same values.
		return EqualsBuilder.reflectionEquals(this, that);
	}
	
	@Override
	public int hashCode() {
		// Derived from the same reflected fields as equals.
		return HashCodeBuilder.reflectionHashCode(this);
	}
	
}
