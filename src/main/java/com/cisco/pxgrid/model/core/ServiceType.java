/*
 * Carries name, node and context as XML elements in that order. JAXB fills them straight into the
 * fields, because the class has getters but no setters. equals, hashCode and toString all reflect
 * over the fields, so a field added later is covered without edits, though it must also be listed
 * in propOrder.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceType", propOrder = {
        "name",
        "node",
        "context"
})
public class ServiceType {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String node;
    // Has no annotation, yet field access still maps it as an optional element; name and node are
    // required only in the schema, with no null check here.
    protected String context;

    public String getName() {
        return name;
    }

    public String getNode() {
        return node;
    }

    public String getContext() {
        return context;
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
