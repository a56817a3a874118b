package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

import java.util.ArrayList;
import java.util.List;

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
 * <p>Java class for FlowElement complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FlowElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="macAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ipInterface" type="{}IPInterfaceIdentifier" minOccurs="0"/>
 *         &lt;element name="protocolPortNumber" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlowElement", propOrder = {
    "user",
    "macAddress",
    "ipInterface",
    "protocolPortNumbers"
})
public class FlowElement {

    // All four elements are optional, so an instance with nothing set marshals to an empty
    // element.
    protected String user;
    protected String macAddress;
    protected IPInterfaceIdentifier ipInterface;
    // Long is used because unsignedInt reaches 4294967295, above the int maximum of 2147483647.
    // Nothing here rejects negative values or values larger than that.
    @XmlElement(name = "protocolPortNumber", type = Long.class)
    @XmlSchemaType(name = "unsignedInt")
    protected List<Long> protocolPortNumbers;

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the macAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Sets the value of the macAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Gets the value of the ipInterface property.
     * 
     * @return
     *     possible object is
     *     {@link IPInterfaceIdentifier }
     *     
     */
    public IPInterfaceIdentifier getIpInterface() {
        return ipInterface;
    }

    /**
     * Sets the value of the ipInterface property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPInterfaceIdentifier }
     *     
     */
    public void setIpInterface(IPInterfaceIdentifier value) {
        this.ipInterface = value;
    }

    /**
     * Gets the value of the protocolPortNumber property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the protocolPortNumber property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProtocolPortNumbers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getProtocolPortNumbers() {
        // The list is created on first read. A list never read stays null, and a null list is not
        // equal to an empty one.
        if (protocolPortNumbers == null) {
            protocolPortNumbers = new ArrayList<Long>();
        }
        // This is the live list: entries added here are marshalled as repeated protocolPortNumber
        // elements, in list order. Repeated values are kept.
        return this.protocolPortNumbers;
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
        // Compares user, macAddress, ipInterface and the port list by reflection. List order
        // matters, so [80, 443] differs from [443, 80].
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
