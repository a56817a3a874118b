/*
 * Holds one named, typed attribute whose value is raw bytes, with all three elements required and
 * written in name, type, value order. The fields are read through getters only; JAXB sets them
 * directly.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

// The value is written as base64Binary; a STRING attribute holds UTF-8 bytes.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericAttribute", propOrder = {
        "name",
        "type",
        "value"
})
public class GenericAttribute {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected GenericAttributeValueType type;
    // Equality and hashing compare this array by content through the reflection builders, so two
    // attributes holding equal bytes in separate arrays are equal.
    @XmlElement(required = true)
    protected byte[] value;

    public String getName() {
        return name;
    }

    public GenericAttributeValueType getType() {
        return type;
    }

    // Returns the stored array itself, so changes made through it alter this attribute.
    public byte[] getValue() {
        return value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
