package com.cisco.pxgrid.model.net;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for FlowStatistics complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FlowStatistics">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bytesRecv" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *         &lt;element name="bytesSent" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *         &lt;element name="framesRecv" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *         &lt;element name="framesSent" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlowStatistics", propOrder = {
    "bytesRecv",
    "bytesSent",
    "framesRecv",
    "framesSent"
})
public class FlowStatistics {

    // BigInteger is used because unsignedLong reaches 18446744073709551615. That is twice
    // Long.MAX_VALUE (9223372036854775807) plus one, so such counters fit here but not in a long.
    @XmlElement(required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger bytesRecv;
    // The schema requires all four counters, but each starts null and the setters accept null or
    // negative values.
    @XmlElement(required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger bytesSent;
    @XmlElement(required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger framesRecv;
    @XmlElement(required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger framesSent;

    /**
     * Gets the value of the bytesRecv property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getBytesRecv() {
        return bytesRecv;
    }

    /**
     * Sets the value of the bytesRecv property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBytesRecv(BigInteger value) {
        // BigInteger is immutable, so the caller cannot change the stored counter after this call.
        this.bytesRecv = value;
    }

    /**
     * Gets the value of the bytesSent property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getBytesSent() {
        return bytesSent;
    }

    /**
     * Sets the value of the bytesSent property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBytesSent(BigInteger value) {
        this.bytesSent = value;
    }

    /**
     * Gets the value of the framesRecv property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFramesRecv() {
        return framesRecv;
    }

    /**
     * Sets the value of the framesRecv property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFramesRecv(BigInteger value) {
        this.framesRecv = value;
    }

    /**
     * Gets the value of the framesSent property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFramesSent() {
        return framesSent;
    }

    /**
     * Sets the value of the framesSent property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFramesSent(BigInteger value) {
        this.framesSent = value;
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
        // BigInteger equals compares values, so two counters of 5 created separately match.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
