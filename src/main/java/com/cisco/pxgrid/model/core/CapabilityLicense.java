/*
 * Pairs a license with a capability and an integer count, bound by JAXB through its fields in the
 * order license, count, capability.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityLicense", propOrder = {
        "license",
        "count",
        "capability"
    })
public class CapabilityLicense {

    // required = true is schema metadata only, so this field, like capability, can still be null.
    @XmlElement(required = true)
    protected License license;
    // A primitive int, so it defaults to 0 and is always written. Nothing here rejects negative
    // counts.
    protected int count;
    // Declared as the abstract Capability, so the concrete subclass instance is what gets written,
    // and that subclass must be known to the JAXB context.
    @XmlElement(required = true)
    protected Capability capability;

    public License getLicense() {
        return license;
    }

    public void setLicense(License value) {
        this.license = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public Capability getCapability() {
        return capability;
    }

    public void setCapability(Capability value) {
        this.capability = value;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares the license, the count and the nested capability by reflection, the capability
    // through its own equals.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
