package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for MessageFilter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MessageFilter"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="filterName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="filterType" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="contentFilter" type="{http://www.cisco.com/pxgrid}BaseContentFilter" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageFilter", propOrder = {
    "filterName",
    "filterType",
    "contentFilter"
})
public class MessageFilter {

    // Marked required for the schema only. Java does not enforce it, so a new or partly filled
    // instance may still hold null here.
    @XmlElement(required = true)
    protected String filterName;
    @XmlElement(required = true)
    protected String filterType;
    // Optional. Null means the element is left out of the XML entirely.
    protected BaseContentFilter contentFilter;

    /**
     * Gets the value of the filterName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilterName() {
        return filterName;
    }

    /**
     * Sets the value of the filterName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilterName(String value) {
        this.filterName = value;
    }

    /**
     * Gets the value of the filterType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilterType() {
        return filterType;
    }

    /**
     * Sets the value of the filterType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilterType(String value) {
        this.filterType = value;
    }

    /**
     * Gets the value of the contentFilter property.
     * 
     * @return
     *     possible object is
     *     {@link BaseContentFilter }
     *     
     */
    public BaseContentFilter getContentFilter() {
        return contentFilter;
    }

    /**
     * Sets the value of the contentFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link BaseContentFilter }
     *     
     */
    public void setContentFilter(BaseContentFilter value) {
        this.contentFilter = value;
    }

    // Nested objects such as contentFilter are printed through their own toString.
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Equality also depends on contentFilter's own equals, so two filters with equal names and
    // types differ whenever their content filters differ.
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Reflective over all fields, matching equals, so instances can be used safely as hash keys
    // only while they are not mutated.
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
