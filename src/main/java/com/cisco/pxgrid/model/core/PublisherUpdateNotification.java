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

/**
 * <p>Java class for PublisherUpdateNotification complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="PublisherUpdateNotification">
 *   &lt;complexContent>
 *     &lt;extension base="BaseObjectMsg">
 *       &lt;sequence>
 *         &lt;element name="change" type="ChangeType"/>
 *         &lt;element name="capability" type="Capability"/>
 *         &lt;element name="capabilityRef" type="CapabilityReference" minOccurs="0"/>
 *         &lt;element name="publisherJID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublisherUpdateNotification", propOrder = {
        "change",
        "capability",
        "capabilityRef",
        "publisherJID"
})
@XmlRootElement(name = "publisherUpdateNotification")
public class PublisherUpdateNotification
        extends BaseObjectMsg {

    // Field access means these field annotations, not the getters, drive marshalling. Every mapped
    // field must also be named in propOrder, which fixes the element order: change, capability,
    // capabilityRef, publisherJID. required=true only shapes the generated schema. Unmarshalling
    // without schema validation leaves a missing change or capability as null.
    @XmlElement(required = true)
    protected ChangeType change;
    @XmlElement(required = true)
    protected Capability capability;
    // capabilityRef and publisherJID are optional. A null value writes no element.
    protected CapabilityReference capabilityRef;
    protected String publisherJID;

    /**
     * Gets the value of the change property.
     *
     * @return possible object is
     * {@link ChangeType }
     */
    public ChangeType getChange() {
        return change;
    }

    /**
     * Sets the value of the change property.
     *
     * @param value allowed object is
     *              {@link ChangeType }
     */
    public void setChange(ChangeType value) {
        this.change = value;
    }

    /**
     * Gets the value of the capability property.
     *
     * @return possible object is
     * {@link Capability }
     */
    public Capability getCapability() {
        return capability;
    }

    /**
     * Sets the value of the capability property.
     *
     * @param value allowed object is
     *              {@link Capability }
     */
    public void setCapability(Capability value) {
        this.capability = value;
    }

    /**
     * Gets the value of the capabilityRef property.
     *
     * @return possible object is
     * {@link CapabilityReference }
     */
    public CapabilityReference getCapabilityRef() {
        return capabilityRef;
    }

    /**
     * Sets the value of the capabilityRef property.
     *
     * @param value allowed object is
     *              {@link CapabilityReference }
     */
    public void setCapabilityRef(CapabilityReference value) {
        this.capabilityRef = value;
    }

    /**
     * Gets the value of the publisherJID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPublisherJID() {
        return publisherJID;
    }

    /**
     * Sets the value of the publisherJID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPublisherJID(String value) {
        this.publisherJID = value;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Performs a comparison of two objects.
     *
     * @return true if and only if the two objects are equal according to
     * the algorithm known as <em>reflection</em>.
     */
    @Override
    public boolean equals(Object that) {
        // Compares every non-static, non-transient field, including those inherited from
        // BaseObjectMsg. Two notifications that differ only in a base field are therefore unequal.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * Generates a hashcode based on the value of the object's fields.
     *
     * @return the hashcode.
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals. Changing any of them after the object is placed in a
        // hash-based collection makes it unfindable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
