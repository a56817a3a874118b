/*
 * Pairs one required capability reference with a list of publisher JID strings. Both are read
 * through getters only, because JAXB fills the fields directly. Equality, hashing and the
 * multi-line text form are all computed by reflection over the fields.
 */
package com.cisco.pxgrid.model.core;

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
@XmlType(name = "CapabilityPublisherInfo", propOrder = {
        "capabilityRef",
        "publisherJIDs"
})
public class CapabilityPublisherInfo {

    @XmlElement(required = true)
    protected CapabilityReference capabilityRef;
    // There is no wrapper element: each entry marshals as its own repeated publisherJID element,
    // in list order.
    @XmlElement(name = "publisherJID")
    protected List<String> publisherJIDs;

    public CapabilityReference getCapabilityRef() {
        return capabilityRef;
    }

    // Creates the list on the first call and returns the live list, so callers add entries to it;
    // there is no setter.
    public List<String> getPublisherJIDs() {
        if (publisherJIDs == null) {
            publisherJIDs = new ArrayList<String>();
        }
        return this.publisherJIDs;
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
