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
 * <p>Java class for UpdateCapabilityRequest complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="UpdateCapabilityRequest">
 *   &lt;complexContent>
 *     &lt;extension base="BaseObjectMsg">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="schema" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="package" type="CapabilityPackage"/>
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="license" type="License" minOccurs="0"/>
 *         &lt;element name="queryMethods" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="operation" type="BaseMsgReference" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="publishNotifications" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="notification" type="BaseMsgReference" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="vendorPlatform" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateCapabilityRequest", propOrder = {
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
@XmlRootElement(name = "updateCapabilityRequest")
public class UpdateCapabilityRequest
        extends BaseObjectMsg {

    // name, schema and package are required only in the generated schema. Nothing here checks them
    // before marshalling.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String schema;
    // package is a Java keyword, so the field is _package. propOrder must use the field name
    // _package, while the XML element stays package.
    @XmlElement(name = "package", required = true)
    protected String _package;
    // Declaration order differs from propOrder, and propOrder decides the XML order. The order is
    // name, schema, package, version, license, queryMethods, publishNotifications, description,
    // vendorPlatform. Renaming any field without updating propOrder makes JAXB context creation
    // fail.
    protected String version;
    protected License license;
    protected String description;
    protected String vendorPlatform;
    // Written as one queryMethods element holding an operation element per entry. A null list
    // writes no wrapper, while an empty list writes an empty queryMethods element.
    @XmlElementWrapper(name = "queryMethods")
    @XmlElement(name = "operation")
    protected List<BaseMsgReference> queryMethods;
    // Written as one publishNotifications element holding a notification element per entry. Null
    // and empty lists differ in the same way as for queryMethods.
    @XmlElementWrapper(name = "publishNotifications")
    @XmlElement(name = "notification")
    protected List<BaseMsgReference> publishNotifications;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the schema property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSchema(String value) {
        this.schema = value;
    }

    /**
     * Gets the value of the package property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPackage() {
        return _package;
    }

    /**
     * Sets the value of the package property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPackage(String value) {
        this._package = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the license property.
     *
     * @return possible object is
     * {@link License }
     */
    public License getLicense() {
        return license;
    }

    /**
     * Sets the value of the license property.
     *
     * @param value allowed object is
     *              {@link License }
     */
    public void setLicense(License value) {
        this.license = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the vendorPlatform property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVendorPlatform() {
        return vendorPlatform;
    }

    /**
     * Sets the value of the vendorPlatform property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVendorPlatform(String value) {
        this.vendorPlatform = value;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Performs a comparison of two objects.
     *
     * @return true if and only if the two objects are equal according to
     * the algorithm known as <em>reflection</em>.
     */
    @Override
    public boolean equals(Object that) {
        // Also compares the BaseObjectMsg fields. Both lists are compared in order, and a null
        // list differs from an empty one.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * Generates a hashcode based on the value of the object's fields.
     *
     * @return the hashcode.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Gets the value of the queryMethods property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryMethods().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaseMsgReference }
     */
    public List<BaseMsgReference> getQueryMethods() {
        // Created on first access. Calling this before marshalling turns an absent queryMethods
        // wrapper into an empty one and changes equals and hashCode.
        if (queryMethods == null) {
            queryMethods = new ArrayList<BaseMsgReference>();
        }
        return this.queryMethods;
    }

    // Keeps the caller's list itself, not a copy. Passing null makes the next getter call start a
    // new empty list.
    public void setQueryMethods(List<BaseMsgReference> queryMethods) {
        this.queryMethods = queryMethods;
    }

    /**
     * Gets the value of the publishNotifications property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPublishNotifications().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaseMsgReference }
     */
    public List<BaseMsgReference> getPublishNotifications() {
        // Same lazy creation, with the same effect on the wrapper output and on equality.
        if (publishNotifications == null) {
            publishNotifications = new ArrayList<BaseMsgReference>();
        }
        return this.publishNotifications;
    }

    // Keeps the caller's list itself. Null resets it the same way as for queryMethods.
    public void setPublishNotifications(List<BaseMsgReference> publishNotifications) {
        this.publishNotifications = publishNotifications;
    }

}
