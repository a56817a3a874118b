package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * With FIELD access JAXB binds the protected fields directly, not the getters, and names each
 * element after its field. propOrder fixes the element order in output XML and must list every
 * bound field, so renaming or adding a field means updating it too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MDMEndpoint", propOrder = {
    "macAddress",
    "osVersion",
    "registrationStatus",
    "complianceStatus",
    "diskEncryptionStatus",
    "jailBroken",
    "pinLocked",
    "model",
    "manufacturer",
    "imei",
    "meid",
    "udid",
    "serialNumber",
    "location",
    "deviceManager",
    "lastSyncTime"
})
public class MDMEndpoint
    extends BaseObject
{

    // required only marks the element as mandatory in the schema mapping; a new instance and the
    // setter still leave it free to be null.
    @XmlElement(required = true)
    protected String macAddress;
    // Every other field is optional text. Flags such as jailBroken and pinLocked, and the
    // lastSyncTime timestamp, are kept as raw strings with no parsing, so callers compare text,
    // not booleans or dates.
    protected String osVersion;
    protected String registrationStatus;
    protected String complianceStatus;
    protected String diskEncryptionStatus;
    protected String jailBroken;
    protected String pinLocked;
    protected String model;
    protected String manufacturer;
    protected String imei;
    protected String meid;
    protected String udid;
    protected String serialNumber;
    protected String location;
    protected String deviceManager;
    protected String lastSyncTime;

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
        // Setters store the value as given, with no validation or trimming; that exact text is
        // what gets marshalled and compared by equals.
        this.macAddress = value;
    }

    /**
     * Gets the value of the osVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Sets the value of the osVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOsVersion(String value) {
        this.osVersion = value;
    }

    /**
     * Gets the value of the registrationStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * Sets the value of the registrationStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationStatus(String value) {
        this.registrationStatus = value;
    }

    /**
     * Gets the value of the complianceStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComplianceStatus() {
        return complianceStatus;
    }

    /**
     * Sets the value of the complianceStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComplianceStatus(String value) {
        this.complianceStatus = value;
    }

    /**
     * Gets the value of the diskEncryptionStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiskEncryptionStatus() {
        return diskEncryptionStatus;
    }

    /**
     * Sets the value of the diskEncryptionStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiskEncryptionStatus(String value) {
        this.diskEncryptionStatus = value;
    }

    /**
     * Gets the value of the jailBroken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJailBroken() {
        return jailBroken;
    }

    /**
     * Sets the value of the jailBroken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJailBroken(String value) {
        this.jailBroken = value;
    }

    /**
     * Gets the value of the pinLocked property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPinLocked() {
        return pinLocked;
    }

    /**
     * Sets the value of the pinLocked property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPinLocked(String value) {
        this.pinLocked = value;
    }

    /**
     * Gets the value of the model property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModel(String value) {
        this.model = value;
    }

    /**
     * Gets the value of the manufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets the value of the manufacturer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    /**
     * Gets the value of the imei property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImei() {
        return imei;
    }

    /**
     * Sets the value of the imei property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImei(String value) {
        this.imei = value;
    }

    /**
     * Gets the value of the meid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeid() {
        return meid;
    }

    /**
     * Sets the value of the meid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeid(String value) {
        this.meid = value;
    }

    /**
     * Gets the value of the udid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUdid() {
        return udid;
    }

    /**
     * Sets the value of the udid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUdid(String value) {
        this.udid = value;
    }

    /**
     * Gets the value of the serialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the deviceManager property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceManager() {
        return deviceManager;
    }

    /**
     * Sets the value of the deviceManager property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceManager(String value) {
        this.deviceManager = value;
    }

    /**
     * Gets the value of the lastSyncTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Sets the value of the lastSyncTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastSyncTime(String value) {
        this.lastSyncTime = value;
    }

    // Reflection prints every field, including those inherited from BaseObject, each on its own
    // line.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares every non-static, non-transient field, inherited ones included, with each String's
    // equals; a null argument gives false. Any field added later joins the comparison
    // automatically.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Uses the same fields as equals, so the two stay consistent. Because every setter changes the
    // hash, an instance must not be mutated while it is a key in a hash-based collection.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
