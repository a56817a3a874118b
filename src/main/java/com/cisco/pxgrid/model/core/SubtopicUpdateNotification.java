package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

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
 * <p>Java class for SubtopicUpdateNotification complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SubtopicUpdateNotification">
 *   &lt;complexContent>
 *     &lt;extension base="BaseObjectMsg">
 *       &lt;sequence>
 *         &lt;element name="change" type="ChangeType"/>
 *         &lt;element name="capability" type="Capability"/>
 *         &lt;element name="capabilityRef" type="CapabilityReference" minOccurs="0"/>
 *         &lt;element name="subtopic" type="Subtopic" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubtopicUpdateNotification", propOrder = {
        "change",
        "capability",
        "capabilityRef",
        "subtopics"
})
@XmlRootElement(name = "SubtopicUpdateNotification")
public class SubtopicUpdateNotification
        extends BaseObjectMsg {

    // The root element is SubtopicUpdateNotification with a capital S, unlike the lower-camel
    // roots of the other messages. Incoming documents must match this case exactly. change and
    // capability are required only in the generated schema.
    @XmlElement(required = true)
    protected ChangeType change;
    @XmlElement(required = true)
    protected Capability capability;
    // Optional; null writes no capabilityRef element.
    protected CapabilityReference capabilityRef;
    // Each Subtopic is written as its own subtopic element, after capabilityRef, with no wrapper.
    // The schema expects at least one, but an empty list marshals as none.
    @XmlElement(name = "subtopic", required = true)
    protected List<Subtopic> subtopics;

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
     * Gets the value of the subtopics property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subtopics property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubtopics().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Subtopic }
     */
    public List<Subtopic> getSubtopics() {
        // Created on first access. A null list and an empty one compare unequal, so calling this
        // getter affects equals and hashCode.
        if (subtopics == null) {
            subtopics = new ArrayList<Subtopic>();
        }
        return this.subtopics;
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
        // Also compares the BaseObjectMsg fields. Subtopics are compared in list order.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * Generates a hashcode based on the value of the object's fields.
     *
     * @return the hashcode.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
