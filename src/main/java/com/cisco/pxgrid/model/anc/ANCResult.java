/*
 * Carries the outcome of an ANC request: a status, a failure code with its description, and zero
 * or more endpoints and policies. JAXB binds it by field access in the propOrder sequence. The two
 * lists have no setters; their getters create them on first use and return the live list, which
 * callers fill in place.
 */
package com.cisco.pxgrid.model.anc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANCResult", propOrder = {
    "ancStatus",
    "ancFailure",
    "failureDescription",
    "ancEndpoints",
    "ancpolicies"
})
public class ANCResult {

    @XmlElement(required = true)
    protected ANCStatus ancStatus;
    @XmlElement(required = true)
    protected ANCFailure ancFailure;
    @XmlElement(required = true)
    protected String failureDescription;
    // Each item becomes its own repeated ancEndpoint element with no wrapper element around the
    // group. The policies list works the same way under ancpolicy.
    @XmlElement(name = "ancEndpoint")
    protected List<ANCEndpoint> ancEndpoints;
    @XmlElement(name = "ancpolicy")
    protected List<ANCPolicy> ancpolicies;

    public ANCStatus getAncStatus() {
        return ancStatus;
    }

    public void setAncStatus(ANCStatus value) {
        this.ancStatus = value;
    }

    public ANCFailure getAncFailure() {
        return ancFailure;
    }

    public void setAncFailure(ANCFailure value) {
        this.ancFailure = value;
    }

    public String getFailureDescription() {
        return failureDescription;
    }

    public void setFailureDescription(String value) {
        this.failureDescription = value;
    }

    // The getter replaces a null list with an empty ArrayList, so calling it changes the object.
    // Under reflection equals, a result whose list is still null differs from one whose getter has
    // run, even though neither holds any endpoints.
    public List<ANCEndpoint> getAncEndpoints() {
        if (ancEndpoints == null) {
            ancEndpoints = new ArrayList<ANCEndpoint>();
        }
        return this.ancEndpoints;
    }

    public List<ANCPolicy> getAncpolicies() {
        if (ancpolicies == null) {
            ancpolicies = new ArrayList<ANCPolicy>();
        }
        return this.ancpolicies;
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
