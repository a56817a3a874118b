/*
 * Builds the root element unPublishRequest from a required capability followed by an optional
 * capability reference. Callers fill it through the two setters. With no getters present, the
 * fields are read by JAXB, which accesses them directly, and by the reflection-based equals,
 * hashCode and toString.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnPublishRequest", propOrder = {
        "capability",
        "capabilityRef"
})
@XmlRootElement(name = "unPublishRequest")
public class UnPublishRequest
        extends BaseMsg {

    @XmlElement(required = true)
    protected Capability capability;
    // Has no @XmlElement, yet field access still maps it as an optional capabilityRef element.
    protected CapabilityReference capabilityRef;

    public void setCapability(Capability value) {
        // Stores the caller's reference without copying, so later changes to that Capability show
        // up in this request and in its hashCode.
        this.capability = value;
    }

    public void setCapabilityRef(CapabilityReference value) {
        this.capabilityRef = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
