package com.cisco.pxgrid.model.admin;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.core.Capability;
import com.cisco.pxgrid.model.core.CapabilityReference;
import com.cisco.pxgrid.model.core.GINodeState;
import com.cisco.pxgrid.model.core.MessageFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * With FIELD access, JAXB reads and writes the fields directly and never calls these setters.
 * propOrder fixes the order of the child elements on the wire, so renaming a field means changing
 * its entry here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityStatusChangeNotification", propOrder = {
    "capability",
    "capabilityRef",
    "messageFilter",
    "subscriberNode",
    "publisherNode"
})
@XmlRootElement(name = "capabilityStatusChangeNotification")
public class CapabilityStatusChangeNotification
    extends BaseObjectMsg
{

    // Only capability is required by the schema. The other four elements are optional and stay
    // null when absent from the received XML.
    @XmlElement(required = true)
    protected Capability capability;
    protected CapabilityReference capabilityRef;
    protected MessageFilter messageFilter;
    protected GINodeState subscriberNode;
    protected GINodeState publisherNode;

    /**
     * Gets the value of the capability property.
     * 
     * @return
     *     possible object is
     *     {@link Capability }
     *     
     */
    public Capability getCapability() {
        return capability;
    }

    /**
     * Sets the value of the capability property.
     * 
     * @param value
     *     allowed object is
     *     {@link Capability }
     *     
     */
    public void setCapability(Capability value) {
        this.capability = value;
    }

    /**
     * Gets the value of the capabilityRef property.
     * 
     * @return
     *     possible object is
     *     {@link CapabilityReference }
     *     
     */
    public CapabilityReference getCapabilityRef() {
        return capabilityRef;
    }

    /**
     * Sets the value of the capabilityRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link CapabilityReference }
     *     
     */
    public void setCapabilityRef(CapabilityReference value) {
        this.capabilityRef = value;
    }

    /**
     * Gets the value of the messageFilter property.
     * 
     * @return
     *     possible object is
     *     {@link MessageFilter }
     *     
     */
    public MessageFilter getMessageFilter() {
        return messageFilter;
    }

    /**
     * Sets the value of the messageFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link MessageFilter }
     *     
     */
    public void setMessageFilter(MessageFilter value) {
        this.messageFilter = value;
    }

    /**
     * Gets the value of the subscriberNode property.
     * 
     * @return
     *     possible object is
     *     {@link GINodeState }
     *     
     */
    public GINodeState getSubscriberNode() {
        return subscriberNode;
    }

    /**
     * Sets the value of the subscriberNode property.
     * 
     * @param value
     *     allowed object is
     *     {@link GINodeState }
     *     
     */
    public void setSubscriberNode(GINodeState value) {
        this.subscriberNode = value;
    }

    /**
     * Gets the value of the publisherNode property.
     * 
     * @return
     *     possible object is
     *     {@link GINodeState }
     *     
     */
    public GINodeState getPublisherNode() {
        return publisherNode;
    }

    /**
     * Sets the value of the publisherNode property.
     * 
     * @param value
     *     allowed object is
     *     {@link GINodeState }
     *     
     */
    public void setPublisherNode(GINodeState value) {
        this.publisherNode = value;
    }


    // The reflection builder prints every field in multi-line form, so a field added later shows
    // up without editing this method.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
            ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares every non-transient field by reflection, including those inherited from
    // BaseObjectMsg. The fields are mutable, so equality can change after a setter call.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Built from the same fields as equals, which keeps the two consistent. Changing a field after
    // the object is placed in a hash-based collection leaves it in the wrong bucket.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
