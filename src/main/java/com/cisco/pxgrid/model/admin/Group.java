package com.cisco.pxgrid.model.admin;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for Group complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Group", propOrder = {
    "name",
    "internal",
    "origin",
    "state",
    "createdAt"
})
public class Group {

    // Not a root element and not a BaseObjectMsg, so a Group only travels nested inside another
    // message.
    @XmlElement(required = true)
    protected String name;
    // A primitive, so an absent element reads as false, and the value can never be null.
    @XmlElement(defaultValue = "false")
    protected boolean internal;
    @XmlElement(required = true)
    protected GroupOrigin origin;
    // The defaultValue is schema metadata only. A Group built with new still has a null state
    // until one is set.
    @XmlElement(required = true, defaultValue = "active")
    protected GroupState state;
    // The adapter converts between the Calendar field and the dateTime string on the wire, which
    // is why the element type is given as String.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar createdAt;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the internal property.
     * 
     */
    public boolean isInternal() {
        return internal;
    }

    /**
     * Sets the value of the internal property.
     * 
     */
    public void setInternal(boolean value) {
        this.internal = value;
    }

    /**
     * Gets the value of the origin property.
     * 
     * @return
     *     possible object is
     *     {@link GroupOrigin }
     *     
     */
    public GroupOrigin getOrigin() {
        return origin;
    }

    /**
     * Sets the value of the origin property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupOrigin }
     *     
     */
    public void setOrigin(GroupOrigin value) {
        this.origin = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link GroupState }
     *     
     */
    public GroupState getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupState }
     *     
     */
    public void setState(GroupState value) {
        this.state = value;
    }

    /**
     * Gets the value of the createdAt property.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets the value of the createdAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setCreatedAt(Calendar value) {
        this.createdAt = value;
    }


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
            ToStringStyle.MULTI_LINE_STYLE);
    }

    // createdAt is compared with Calendar.equals, which also checks time zone and calendar
    // settings. The same instant in two zones makes two Groups unequal.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
