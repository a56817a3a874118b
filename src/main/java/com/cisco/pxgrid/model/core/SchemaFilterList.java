package com.cisco.pxgrid.model.core;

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
 * <p>Java class for SchemaFilterList complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SchemaFilterList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="elementFilter" type="SchemaFilterDefinition" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="exampleFilter" type="SchemaFilterObjectByExampleDefinition" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SchemaFilterList", propOrder = {
        "elementFilters",
        "exampleFilters"
})
public class SchemaFilterList {

    // Both lists are optional and repeat without wrapper elements. propOrder writes every
    // elementFilter before any exampleFilter, whatever order they were added in. This type has no
    // @XmlRootElement, so marshalling it on its own needs a JAXBElement wrapper.
    @XmlElement(name = "elementFilter")
    protected List<SchemaFilterDefinition> elementFilters;
    @XmlElement(name = "exampleFilter")
    protected List<SchemaFilterObjectByExampleDefinition> exampleFilters;

    /**
     * Gets the value of the elementFilters property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elementFilters property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElementFilters().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SchemaFilterDefinition }
     */
    public List<SchemaFilterDefinition> getElementFilters() {
        // Created on first access. A null list and an empty one compare unequal, so calling this
        // getter affects equals and hashCode.
        if (elementFilters == null) {
            elementFilters = new ArrayList<SchemaFilterDefinition>();
        }
        return this.elementFilters;
    }

    /**
     * Gets the value of the exampleFilters property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the exampleFilters property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExampleFilters().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SchemaFilterObjectByExampleDefinition }
     */
    public List<SchemaFilterObjectByExampleDefinition> getExampleFilters() {
        // Same lazy creation as the elementFilters list, with the same effect on equals and
        // hashCode.
        if (exampleFilters == null) {
            exampleFilters = new ArrayList<SchemaFilterObjectByExampleDefinition>();
        }
        return this.exampleFilters;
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
        // Lists are compared element by element in order. The same filters added in a different
        // order give unequal objects.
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
