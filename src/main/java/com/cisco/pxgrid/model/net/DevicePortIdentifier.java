package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for DevicePortIdentifier complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DevicePortIdentifier", propOrder = {
    "deviceMgmtIntfID",
    "deviceGID",
    "port"
})
public class DevicePortIdentifier {

    // This field is optional, like deviceGID; only port is marked required. The class has no
    // superclass, so equals and hashCode cover just these three fields.
    protected IPInterfaceIdentifier deviceMgmtIntfID;
    protected String deviceGID;
    @XmlElement(required = true)
    protected Port port;

    /**
     * Gets the value of the deviceMgmtIntfID property.
     * 
     * @return
     *     possible object is
     *     {@link IPInterfaceIdentifier }
     *     
     */
    public IPInterfaceIdentifier getDeviceMgmtIntfID() {
        return deviceMgmtIntfID;
    }

    /**
     * Sets the value of the deviceMgmtIntfID property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPInterfaceIdentifier }
     *     
     */
    public void setDeviceMgmtIntfID(IPInterfaceIdentifier value) {
        this.deviceMgmtIntfID = value;
    }

    /**
     * Gets the value of the deviceGID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceGID() {
        return deviceGID;
    }

    /**
     * Sets the value of the deviceGID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceGID(String value) {
        this.deviceGID = value;
    }

    /**
     * Gets the value of the port property.
     * 
     * @return
     *     possible object is
     *     {@link Port }
     *     
     */
    public Port getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     * 
     * @param value
     *     allowed object is
     *     {@link Port }
     *     
     */
    public void setPort(Port value) {
        // Keeps the given Port itself rather than a copy, so the caller and this object share it.
        this.port = value;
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
        // Compares field by field using reflection. Port values are compared with their own
        // equals.
        return EqualsBuilder.reflectionEquals(this, that);
    }
    
    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals, so setting any of them changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
