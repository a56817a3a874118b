package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>Java class for ObjectSchemaFilterElement complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectSchemaFilterElement"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="attrElement" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="relnElement" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="matchElement" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="expandElement" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectSchemaFilterElement", propOrder = {
    "attrElement",
    "relnElement",
    "matchElement",
    "expandElement"
})
public class ObjectSchemaFilterElement {

    // Field access binds by field name, and propOrder fixes the element order in the output, so
    // renames must be applied in both places.
    protected String attrElement;
    protected String relnElement;
    // Primitive because the schema makes this element required. It can never be absent: an unset
    // value is written as false, and an element missing on input leaves it false.
    protected boolean matchElement;
    // Boxed because the element is optional. Null omits it from the XML, which is different from
    // an explicit false.
    protected Boolean expandElement;

    /**
     * Gets the value of the attrElement property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttrElement() {
        return attrElement;
    }

    /**
     * Sets the value of the attrElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttrElement(String value) {
        this.attrElement = value;
    }

    /**
     * Gets the value of the relnElement property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelnElement() {
        return relnElement;
    }

    /**
     * Sets the value of the relnElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelnElement(String value) {
        this.relnElement = value;
    }

    /**
     * Gets the value of the matchElement property.
     * 
     */
    public boolean isMatchElement() {
        // Returns false both when false was set and when it was never set. The two cases cannot be
        // told apart.
        return matchElement;
    }

    /**
     * Sets the value of the matchElement property.
     * 
     */
    public void setMatchElement(boolean value) {
        this.matchElement = value;
    }

    /**
     * Gets the value of the expandElement property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExpandElement() {
        return expandElement;
    }

    /**
     * Sets the value of the expandElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExpandElement(Boolean value) {
        this.expandElement = value;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares all four fields by reflection, so a null expandElement and Boolean.FALSE make two
    // instances unequal.
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Reflective over the same fields as equals, so it stays consistent with equals when fields
    // are added.
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
