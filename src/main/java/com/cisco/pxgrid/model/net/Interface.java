package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for Interface complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Interface">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="identifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ipIntfID" type="{}IPInterfaceIdentifier" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="macAddress" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="vlan" type="{}VLANIdentifier" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="deviceAttachPt" type="{}DevicePortIdentifier" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Interface", propOrder = {
    "identifier",
    "ipIntfIDs",
    "macAddresses",
    "vlans",
    "deviceAttachPt"
})
public class Interface {

    // identifier is the only required element; every list and deviceAttachPt may be absent.
    @XmlElement(required = true)
    protected String identifier;
    // There is no wrapper element: entries appear as repeated ipIntfID elements directly inside
    // the interface.
    @XmlElement(name = "ipIntfID")
    protected List<IPInterfaceIdentifier> ipIntfIDs;
    @XmlElement(name = "macAddress")
    protected List<String> macAddresses;
    // These are written and read as vlan elements. propOrder names this field, so renaming the
    // field means updating propOrder too, but the XML stays the same.
    @XmlElement(name = "vlan")
    protected List<VLANIdentifier> vlans;
    // Optional; null leaves the element out.
    protected DevicePortIdentifier deviceAttachPt;

    /**
     * Gets the value of the identifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Gets the value of the ipIntfID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ipIntfID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIpIntfIDs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IPInterfaceIdentifier }
     * 
     * 
     */
    public List<IPInterfaceIdentifier> getIpIntfIDs() {
        if (ipIntfIDs == null) {
            ipIntfIDs = new ArrayList<IPInterfaceIdentifier>();
        }
        return this.ipIntfIDs;
    }

    /**
     * Gets the value of the macAddress property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the macAddress property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMacAddresses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMacAddresses() {
        // Entries are plain strings; nothing here checks their format or removes repeated values.
        if (macAddresses == null) {
            macAddresses = new ArrayList<String>();
        }
        return this.macAddresses;
    }

    /**
     * Gets the value of the vlans property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vlans property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVlans().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VLANIdentifier }
     * 
     * 
     */
    public List<VLANIdentifier> getVlans() {
        // The list is created on first read. As with the other lists, a null list and an empty
        // list compare unequal.
        if (vlans == null) {
            vlans = new ArrayList<VLANIdentifier>();
        }
        return this.vlans;
    }

    /**
     * Gets the value of the deviceAttachPt property.
     * 
     * @return
     *     possible object is
     *     {@link DevicePortIdentifier }
     *     
     */
    public DevicePortIdentifier getDeviceAttachPt() {
        return deviceAttachPt;
    }

    /**
     * Sets the value of the deviceAttachPt property.
     * 
     * @param value
     *     allowed object is
     *     {@link DevicePortIdentifier }
     *     
     */
    public void setDeviceAttachPt(DevicePortIdentifier value) {
        this.deviceAttachPt = value;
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
        // Compares identifier, the three lists (in order) and deviceAttachPt by reflection.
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
