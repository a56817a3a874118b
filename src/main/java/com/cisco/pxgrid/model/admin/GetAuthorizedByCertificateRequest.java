package com.cisco.pxgrid.model.admin;

import com.cisco.pxgrid.model.core.BaseObjectMsg;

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
 * A root element request that carries no nested objects, only five strings in the order given by
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAuthorizedByCertificateRequest", propOrder = {
    "capabilityName",
    "operationName",
    "user",
    "clientCertificate",
    "issuerCertificate"
})
@XmlRootElement(name = "getAuthorizedByCertificateRequest")
public class GetAuthorizedByCertificateRequest
    extends BaseObjectMsg
{

    // All five elements are required by the schema, but nothing here stops a field from being null
    // before marshalling.
    @XmlElement(required = true)
    protected String capabilityName;
    @XmlElement(required = true)
    protected String operationName;
    @XmlElement(required = true)
    protected String user;
    // The certificates are plain strings; this class does not parse or check their encoding.
    @XmlElement(required = true)
    protected String clientCertificate;
    @XmlElement(required = true)
    protected String issuerCertificate;

    /**
     * Gets the value of the capabilityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCapabilityName() {
        return capabilityName;
    }

    /**
     * Sets the value of the capabilityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCapabilityName(String value) {
        this.capabilityName = value;
    }

    /**
     * Gets the value of the operationName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationName() {
        return operationName;
    }

    /**
     * Sets the value of the operationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationName(String value) {
        this.operationName = value;
    }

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
     * Gets the value of the clientCertificate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientCertificate() {
        return clientCertificate;
    }

    /**
     * Sets the value of the clientCertificate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientCertificate(String value) {
        this.clientCertificate = value;
    }

    /**
     * Gets the value of the issuerCertificate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIssuerCertificate() {
        return issuerCertificate;
    }

    /**
     * Sets the value of the issuerCertificate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIssuerCertificate(String value) {
        this.issuerCertificate = value;
    }


    // Prints every field, including the user and both certificate strings, across several lines.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
            ToStringStyle.MULTI_LINE_STYLE);
    }

    // Two requests are equal only when all five strings and the inherited fields match exactly.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
