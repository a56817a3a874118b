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
 * <p>Java class for RegisteredCapabilityUpdateNotification complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="RegisteredCapabilityUpdateNotification">
 *   &lt;complexContent>
 *     &lt;extension base="BaseMsg">
 *       &lt;sequence>
 *         &lt;element name="change" type="CapabilityChangeType"/>
 *         &lt;element name="capability" type="RegisteredCapability" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisteredCapabilityUpdateNotification", propOrder = {
        "change",
        "capabilities"
})
@XmlRootElement(name = "registeredCapabilityUpdateNotification")
public class RegisteredCapabilityUpdateNotification
        extends BaseMsg {

    @XmlElement(required = true)
    protected CapabilityChangeType change;
    // The field is plural, but each item is written as its own capability element with no wrapper.
    // The schema asks for at least one, yet an empty list still marshals, as zero capability
    // elements.
    @XmlElement(name = "capability", required = true)
    protected List<RegisteredCapability> capabilities;

    /**
     * Gets the value of the change property.
     *
     * @return possible object is
     * {@link CapabilityChangeType }
     */
    public CapabilityChangeType getChange() {
        return change;
    }

    /**
     * Sets the value of the change property.
     *
     * @param value allowed object is
     *              {@link CapabilityChangeType }
     */
    public void setChange(CapabilityChangeType value) {
        this.change = value;
    }

    /**
     * Gets the value of the capabilities property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the capability property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCapabilities().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RegisteredCapability }
     */
    public List<RegisteredCapability> getCapabilities() {
        // Created on first access so callers can add without a null check. Equals and hashCode
        // treat a null list and an empty one as different. Calling this getter alone can therefore
        // make two otherwise equal notifications unequal.
        if (capabilities == null) {
            capabilities = new ArrayList<RegisteredCapability>();
        }
        return this.capabilities;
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
        // Also compares the fields inherited from BaseMsg. The capability list is compared element
        // by element in order.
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
