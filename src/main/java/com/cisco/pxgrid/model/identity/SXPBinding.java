package com.cisco.pxgrid.model.identity;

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
 * <p>Java class for SXPBinding complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SXPBinding", propOrder = {
    "ipPrefix",
    "tag",
    "source",
    "peerSequence"
})
public class SXPBinding extends BaseObject {

    // The schema marks this element required, as it does source and peerSequence, yet the setters
    // accept null without any check.
    @XmlElement(required = true)
    protected String ipPrefix;
    // Being primitive, an unset tag reads as 0 and cannot be told apart from a tag that really is
    // 0.
    protected int tag;
    @XmlElement(required = true)
    protected String source;
    @XmlElement(required = true)
    protected String peerSequence;

    /**
     * Gets the value of the ipPrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIpPrefix() {
        return ipPrefix;
    }

    /**
     * Sets the value of the ipPrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIpPrefix(String value) {
        this.ipPrefix = value;
    }

    /**
     * Gets the value of the tag property.
     * 
     */
    public int getTag() {
        return tag;
    }

    /**
     * Sets the value of the tag property.
     * 
     */
    public void setTag(int value) {
        this.tag = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Gets the value of the peerSequence property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPeerSequence() {
        return peerSequence;
    }

    /**
     * Sets the value of the peerSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPeerSequence(String value) {
        this.peerSequence = value;
    }

    @Override
    public String toString() {
        // Every field is printed on its own line, which suits logs but is not a stable format to
        // parse.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Every non-transient field is compared by reflection, inherited ones included, and null gives
    // false. A field added later takes part automatically, and hashCode uses the same fields, so
    // the two stay consistent.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
