package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for Device complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Device", propOrder = {
    "osType",
    "osVersion",
    "imageName",
    "mgmtInterfaces",
    "portList",
    "interfaceList",
    "modelNumber",
    "virtualDeviceLists"
})
@XmlSeeAlso({
    // Adds these subclasses to any context built from Device, so their instances can be marshalled
    // where a Device is declared.
    NetworkElement.class,
    UserDevice.class
})
public class Device
    extends BaseObject
{

    // The XML element order comes from propOrder on the class, not from the order of these fields.
    // The setters accept null, and nothing here checks required.
    @XmlElement(required = true)
    protected String osType;
    @XmlElement(required = true)
    protected String osVersion;
    @XmlElement(required = true)
    protected String imageName;
    // There is no wrapper element: each entry is written directly as a repeated mgmtInterface
    // element.
    @XmlElement(name = "mgmtInterface")
    protected List<IPInterfaceIdentifier> mgmtInterfaces;
    @XmlElement(required = true)
    protected String modelNumber;
    // Entries are themselves Devices, so the structure can nest. equals, hashCode and toString
    // follow it down through every level.
    @XmlElement(name = "virtualDeviceList")
    protected List<Device> virtualDeviceLists;
    // The list is wrapped: one portList element holds the port elements. A null list is left out,
    // while an empty list is written as an empty portList element.
    @XmlElementWrapper(name = "portList")
    @XmlElement(name = "port")
    protected List<Port> portList;
    @XmlElementWrapper(name = "interfaceList")
    @XmlElement(name = "interface")
    protected List<Interface> interfaceList;

    /**
     * Gets the value of the osType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOsType() {
        return osType;
    }

    /**
     * Sets the value of the osType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOsType(String value) {
        this.osType = value;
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
     * Gets the value of the imageName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * Sets the value of the imageName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImageName(String value) {
        this.imageName = value;
    }

    /**
     * Gets the value of the mgmtInterface property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mgmtInterface property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMgmtInterfaces().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IPInterfaceIdentifier }
     * 
     * 
     */
    public List<IPInterfaceIdentifier> getMgmtInterfaces() {
        // The list is created on first read. After that, this object no longer equals an otherwise
        // identical one whose field is still null.
        if (mgmtInterfaces == null) {
            mgmtInterfaces = new ArrayList<IPInterfaceIdentifier>();
        }
        return this.mgmtInterfaces;
    }

    /**
     * Gets the value of the modelNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModelNumber() {
        return modelNumber;
    }

    /**
     * Sets the value of the modelNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModelNumber(String value) {
        this.modelNumber = value;
    }

    /**
     * Gets the value of the virtualDeviceList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the virtualDeviceList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVirtualDeviceLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Device }
     * 
     * 
     */
    public List<Device> getVirtualDeviceLists() {
        if (virtualDeviceLists == null) {
            virtualDeviceLists = new ArrayList<Device>();
        }
        return this.virtualDeviceLists;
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
        // Compares every non-static, non-transient field by reflection, inherited ones included. A
        // null list and an empty list count as different.
        return EqualsBuilder.reflectionEquals(this, that);
    }
    
    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals. Changing any field after using the object as a
        // hash set entry or map key loses it there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Reading this creates an empty list. On marshal, an absent portList then becomes an empty
    // portList element, and equals and hashCode change.
    public List<Port> getPortList() {
        if ( portList == null )
            portList = new ArrayList<Port>();

        return portList;
    }

    // Keeps the caller's list itself, so later changes to it show up here. Passing null makes the
    // element absent again, and the next get creates a new list.
    public void setPortList(List<Port> portList) {
        this.portList = portList;
    }

    public List<Interface> getInterfaceList() {
        if ( interfaceList == null )
            interfaceList = new ArrayList<Interface>();

        return interfaceList;
    }

    public void setInterfaceList(List<Interface> interfaceList) {
        this.interfaceList = interfaceList;
    }
}
