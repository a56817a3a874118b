package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for SubscribeRequest complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SubscribeRequest">
 *   &lt;complexContent>
 *     &lt;extension base="BaseMsg">
 *       &lt;sequence>
 *         &lt;element name="giNodeInfo" type="GINodeInfo"/>
 *         &lt;element name="notifyDataURL" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="contentFilter" type="BaseContentFilter" minOccurs="0"/>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element name="objectSchemaFilter" type="SchemaFilterDefinition"/>
 *           &lt;element name="schemaFilterName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;/choice>
 *         &lt;element name="capability" type="Capability"/>
 *         &lt;element name="capabilityRef" type="CapabilityReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeRequest", propOrder = {
        "giNodeInfo",
        "notifyDataURL",
        "contentFilter",
        "objectSchemaFiltersAndSchemaFilterNames",
        "capability",
        "capabilityRef"
})
@XmlRootElement(name = "subscribeRequest")
public class SubscribeRequest
        extends BaseMsg {

    // giNodeInfo, notifyDataURL and capability are required only in the generated schema. Nothing
    // in this class checks that they are set before marshalling.
    @XmlElement(required = true)
    protected GINodeInfo giNodeInfo;
    // The anyURI value is kept as a plain String. This class neither parses nor checks it as a
    // URI.
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String notifyDataURL;
    protected BaseContentFilter contentFilter;
    // One list holds the repeating choice in document order, so objectSchemaFilter and
    // schemaFilterName entries may interleave. On marshal, the element name comes from each item's
    // class: SchemaFilterDefinition gives objectSchemaFilter, and String gives schemaFilterName.
    // Items of any other class have no element mapping here.
    @XmlElements({
            @XmlElement(name = "objectSchemaFilter", type = SchemaFilterDefinition.class),
            @XmlElement(name = "schemaFilterName", type = String.class)
    })
    protected List<Object> objectSchemaFiltersAndSchemaFilterNames;
    // capability follows the whole choice list in the XML sequence, as propOrder sets.
    @XmlElement(required = true)
    protected Capability capability;
    // Optional; null writes no element.
    protected CapabilityReference capabilityRef;

    /**
     * Gets the value of the giNodeInfo property.
     *
     * @return possible object is
     * {@link GINodeInfo }
     */
    public GINodeInfo getGiNodeInfo() {
        return giNodeInfo;
    }

    /**
     * Sets the value of the giNodeInfo property.
     *
     * @param value allowed object is
     *              {@link GINodeInfo }
     */
    public void setGiNodeInfo(GINodeInfo value) {
        this.giNodeInfo = value;
    }

    /**
     * Gets the value of the notifyDataURL property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNotifyDataURL() {
        return notifyDataURL;
    }

    /**
     * Sets the value of the notifyDataURL property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNotifyDataURL(String value) {
        this.notifyDataURL = value;
    }

    /**
     * Gets the value of the contentFilter property.
     *
     * @return possible object is
     * {@link BaseContentFilter }
     */
    public BaseContentFilter getContentFilter() {
        return contentFilter;
    }

    /**
     * Sets the value of the contentFilter property.
     *
     * @param value allowed object is
     *              {@link BaseContentFilter }
     */
    public void setContentFilter(BaseContentFilter value) {
        this.contentFilter = value;
    }

    /**
     * Gets the value of the objectSchemaFiltersAndSchemaFilterNames property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectSchemaFiltersAndSchemaFilterNames property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObjectSchemaFiltersAndSchemaFilterNames().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SchemaFilterDefinition }
     * {@link String }
     */
    public List<Object> getObjectSchemaFiltersAndSchemaFilterNames() {
        // The list is typed Object, so readers must test each item with instanceof before casting.
        // It is created on first access. A null list and an empty one compare unequal.
        if (objectSchemaFiltersAndSchemaFilterNames == null) {
            objectSchemaFiltersAndSchemaFilterNames = new ArrayList<Object>();
        }
        return this.objectSchemaFiltersAndSchemaFilterNames;
    }

    /**
     * Gets the value of the capability property.
     *
     * @return possible object is
     * {@link Capability }
     */
    public Capability getCapability() {
        return capability;
    }

    /**
     * Sets the value of the capability property.
     *
     * @param value allowed object is
     *              {@link Capability }
     */
    public void setCapability(Capability value) {
        this.capability = value;
    }

    /**
     * Gets the value of the capabilityRef property.
     *
     * @return possible object is
     * {@link CapabilityReference }
     */
    public CapabilityReference getCapabilityRef() {
        return capabilityRef;
    }

    /**
     * Sets the value of the capabilityRef property.
     *
     * @param value allowed object is
     *              {@link CapabilityReference }
     */
    public void setCapabilityRef(CapabilityReference value) {
        this.capabilityRef = value;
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
        // Also compares the BaseMsg fields. The mixed filter list is compared in order, so
        // reordered filters make requests unequal.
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

}
