package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for L2-ATM-Params complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="L2-ATM-Params">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="xpi" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="xci" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="circuitID" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="remoteID" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="defaultString" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "L2-ATM-Params", propOrder = {
    "xpi",
    "xci",
    "circuitID",
    "remoteID",
    "defaultString"
})
public class L2ATMParams {

    // Each number is a nullable Long, so absent (null) is distinct from 0. A null leaves the
    // element out on marshal.
    @XmlSchemaType(name = "unsignedInt")
    protected Long xpi;
    // Long is used because unsignedInt reaches 4294967295, above the int maximum. The setters
    // still accept negative values and values above 4294967295 without any check.
    @XmlSchemaType(name = "unsignedInt")
    protected Long xci;
    @XmlSchemaType(name = "unsignedInt")
    protected Long circuitID;
    @XmlSchemaType(name = "unsignedInt")
    protected Long remoteID;
    // Optional text; as with the numbers, null leaves the element out.
    protected String defaultString;

    /**
     * Gets the value of the xpi property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getXpi() {
        return xpi;
    }

    /**
     * Sets the value of the xpi property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setXpi(Long value) {
        // The parameter is a boxed Long, so an int literal does not compile here: setXpi(5) fails,
        // while setXpi(5L) works.
        this.xpi = value;
    }

    /**
     * Gets the value of the xci property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getXci() {
        return xci;
    }

    /**
     * Sets the value of the xci property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setXci(Long value) {
        this.xci = value;
    }

    /**
     * Gets the value of the circuitID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCircuitID() {
        return circuitID;
    }

    /**
     * Sets the value of the circuitID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCircuitID(Long value) {
        this.circuitID = value;
    }

    /**
     * Gets the value of the remoteID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRemoteID() {
        return remoteID;
    }

    /**
     * Sets the value of the remoteID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRemoteID(Long value) {
        this.remoteID = value;
    }

    /**
     * Gets the value of the defaultString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultString() {
        return defaultString;
    }

    /**
     * Sets the value of the defaultString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultString(String value) {
        this.defaultString = value;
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
        // Compares all five fields by reflection; a null xpi and an xpi of 0 are not equal.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, so setting any field changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
