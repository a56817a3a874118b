/*
 * Carries a list of capability statuses as one admin response message, written as a
 * capabilityStatuses wrapper element holding one capabilityStatus element per entry. Because of
 * field access, JAXB reads and writes the field directly, while the getter creates the list on
 * first use.
 */
package com.cisco.pxgrid.model.admin;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.core.CapabilityStatus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetCapabilityStatusListResponse", propOrder = {
    "capabilityStatuses"
})
@XmlRootElement(name = "getCapabilityStatusListResponse")
public class GetCapabilityStatusListResponse
    extends BaseObjectMsg
{

    @XmlElementWrapper(name = "capabilityStatuses", required = true)
    @XmlElement(name = "capabilityStatus")
    protected List<CapabilityStatus> capabilityStatuses;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
            ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares field values by reflection, so a null list and an empty one differ: a response
    // whose getter was called once is not equal to a fresh one.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public List<CapabilityStatus> getCapabilityStatuses() {
        if (capabilityStatuses == null) {
            capabilityStatuses = new ArrayList<CapabilityStatus>();
        }
        return capabilityStatuses;
    }

    // Stores the given list itself, so later changes to that list show up here; passing null
    // restores the lazy state.
    public void setCapabilityStatuses(List<CapabilityStatus> capabilityStatuses) {
        this.capabilityStatuses = capabilityStatuses;
    }

}
