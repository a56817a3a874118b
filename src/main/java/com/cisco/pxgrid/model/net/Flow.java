package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for Flow complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Flow">
 *   &lt;complexContent>
 *     &lt;extension base="{}BaseObject">
 *       &lt;sequence>
 *         &lt;element name="src" type="{}FlowElement"/>
 *         &lt;element name="dst" type="{}FlowElement"/>
 *         &lt;element name="protocol" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="applicationId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="statistics" type="{}FlowStatistics" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Flow", propOrder = {
    "src",
    "dst",
    "protocol",
    "applicationId",
    "statistics"
})
public class Flow
    extends BaseObject
{

    // The schema requires both src and dst, but the setters accept null and nothing here checks.
    @XmlElement(required = true)
    protected FlowElement src;
    @XmlElement(required = true)
    protected FlowElement dst;
    // On unmarshal the adapter trims leading and trailing whitespace and collapses inner runs to
    // one space, so "  tcp  " reads as "tcp".
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String protocol;
    // Optional; null leaves the element out.
    protected String applicationId;
    // Optional as a whole, although all four counters inside FlowStatistics are required.
    protected FlowStatistics statistics;

    /**
     * Gets the value of the src property.
     * 
     * @return
     *     possible object is
     *     {@link FlowElement }
     *     
     */
    public FlowElement getSrc() {
        return src;
    }

    /**
     * Sets the value of the src property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlowElement }
     *     
     */
    public void setSrc(FlowElement value) {
        this.src = value;
    }

    /**
     * Gets the value of the dst property.
     * 
     * @return
     *     possible object is
     *     {@link FlowElement }
     *     
     */
    public FlowElement getDst() {
        return dst;
    }

    /**
     * Sets the value of the dst property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlowElement }
     *     
     */
    public void setDst(FlowElement value) {
        this.dst = value;
    }

    /**
     * Gets the value of the protocol property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * Sets the value of the protocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProtocol(String value) {
        // The value is stored exactly as given; whitespace is collapsed only when read from XML. A
        // value set here can therefore differ from the same value after a round trip.
        this.protocol = value;
    }

    /**
     * Gets the value of the applicationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Sets the value of the applicationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationId(String value) {
        this.applicationId = value;
    }

    /**
     * Gets the value of the statistics property.
     * 
     * @return
     *     possible object is
     *     {@link FlowStatistics }
     *     
     */
    public FlowStatistics getStatistics() {
        return statistics;
    }

    /**
     * Sets the value of the statistics property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlowStatistics }
     *     
     */
    public void setStatistics(FlowStatistics value) {
        this.statistics = value;
    }

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object that) {
        // Includes inherited BaseObject fields, and compares src, dst and statistics through their
        // own equals.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals; the hash changes whenever any of them is set.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
