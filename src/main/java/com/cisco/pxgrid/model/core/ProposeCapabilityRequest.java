package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for ProposeCapabilityRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProposeCapabilityRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.cisco.com/pxgrid}BaseObjectMsg"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="schema" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="package" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="license" type="{http://www.cisco.com/pxgrid}License" minOccurs="0"/&gt;
 *         &lt;element name="queryMethods" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="operation" type="{http://www.cisco.com/pxgrid}BaseMsgReference" maxOccurs="unbounded" minOccurs="0"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="publishNotifications" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="notification" type="{http://www.cisco.com/pxgrid}BaseMsgReference" maxOccurs="unbounded" minOccurs="0"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="vendorPlatform" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProposeCapabilityRequest", propOrder = {
    "name",
    "schema",
    "_package",
    "version",
    "license",
    "queryMethods",
    "publishNotifications",
    "description",
    "vendorPlatform"
})
@XmlRootElement(name = "proposeCapabilityRequest")
public class ProposeCapabilityRequest
    extends BaseObjectMsg
{

    // Required only in the schema. Nothing here rejects null before marshalling.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String schema;
    // The Java field cannot be named package because that is a keyword. The name attribute keeps
    // the XML element as "package", while propOrder refers to the field name "_package".
    @XmlElement(name = "package", required = true)
    protected String _package;
    protected String version;
    protected License license;
    protected String description;
    protected String vendorPlatform;
    // The wrapper element is left out when the list is null. An empty list instead produces an
    // empty <queryMethods/> wrapper, so calling the getter alone can change the XML that is
    // written.
    @XmlElementWrapper(name = "queryMethods")
    @XmlElement(name = "operation")
    protected List<BaseMsgReference> queryMethods;
    // Same wrapper rule as queryMethods: null means no <publishNotifications> element, and empty
    // means an empty one.
    @XmlElementWrapper(name = "publishNotifications")
    @XmlElement(name = "notification")
    protected List<BaseMsgReference> publishNotifications;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the schema property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchema(String value) {
        this.schema = value;
    }

    /**
     * Gets the value of the package property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackage() {
        return _package;
    }

    /**
     * Sets the value of the package property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackage(String value) {
        this._package = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the license property.
     * 
     * @return
     *     possible object is
     *     {@link License }
     *     
     */
    public License getLicense() {
        return license;
    }

    /**
     * Sets the value of the license property.
     * 
     * @param value
     *     allowed object is
     *     {@link License }
     *     
     */
    public void setLicense(License value) {
        this.license = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the vendorPlatform property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVendorPlatform() {
        return vendorPlatform;
    }

    /**
     * Sets the value of the vendorPlatform property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVendorPlatform(String value) {
        this.vendorPlatform = value;
    }

    // The lists show up as null until their getters have been called.
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Reflection also compares the fields inherited from BaseObjectMsg. A null list and an empty
    // list are unequal, so calling getQueryMethods or getPublishNotifications on only one of two
    // otherwise equal requests makes them differ.
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Covers the same fields as equals. The hash changes whenever a list is created lazily or
    // changed, so instances used as hash keys must not be mutated.
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Gets the value of the queryMethods property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryMethods().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaseMsgReference }
     * 
     * 
     */
    public List<BaseMsgReference> getQueryMethods() {
        // Creates the list lazily so callers can add to it without a null check. After this call
        // the field is no longer null, which affects both marshalling and equals.
        if (queryMethods == null) {
            queryMethods = new ArrayList<BaseMsgReference>();
        }
        return this.queryMethods;
    }

  // Stores the caller's list itself, so later changes to that list show up here. Passing null
  // makes the wrapper element disappear again.
  public void setQueryMethods(List<BaseMsgReference> queryMethods) {
    this.queryMethods = queryMethods;
  }

  /**
     * Gets the value of the publishNotifications property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPublishNotifications().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaseMsgReference }
     * 
     * 
     */
    public List<BaseMsgReference> getPublishNotifications() {
        // Created on first access, as with queryMethods. From then on the request marshals an
        // empty wrapper instead of none.
        if (publishNotifications == null) {
            publishNotifications = new ArrayList<BaseMsgReference>();
        }
        return this.publishNotifications;
    }

  // Keeps the given list by reference. Null restores the absent state.
  public void setPublishNotifications(List<BaseMsgReference> publishNotifications) {
    this.publishNotifications = publishNotifications;
  }
}
