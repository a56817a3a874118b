/*
 * Holds one endpoint record as JAXB binds it: policy name, MAC address and IP address, written in
 * that order as required child elements. Plain setters fill it, and equals, hashCode and toString
 * all work by reflection over the three fields.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANCEndpoint", propOrder = {
    "policyName",
    "macAddress",
    "ipAddress"
})
public class ANCEndpoint {

    @XmlElement(required = true)
    protected String policyName;
    @XmlElement(required = true)
    protected String macAddress;
    @XmlElement(required = true)
    protected String ipAddress;

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String value) {
        this.policyName = value;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        this.ipAddress = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Two endpoints are equal when all three fields match, nulls included. The fields are mutable,
    // so changing one after the object is put in a hash set or used as a map key changes its hash
    // and the lookup misses.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
