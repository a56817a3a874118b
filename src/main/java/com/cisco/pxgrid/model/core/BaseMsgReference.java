/*
 * Describes one callable operation or notification: its schema, method name and type, parameter
 * names, parameter types and permission level. The parameter names and types sit in two separate
 * lists, each written as repeated elements with no wrapper. A name is paired with its type only by
 * sharing the same position in both lists. Equality, hashing and the text form reflect over all
 * six fields.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseMsgReference", propOrder = {
        "schema",
        "methodName",
        "methodType",
        "methodParameterNames",
        "methodParameterTypes",
        "methodPermissions"
    })
public class BaseMsgReference {

    protected String schema;
    // required = true marks methodName and methodType as mandatory in the schema. Nothing in this
    // class checks them, so either can still be null.
    @XmlElement(required = true)
    protected String methodName;
    @XmlElement(required = true)
    protected String methodType;
    // Each entry becomes its own methodParameterName element. Nothing keeps this list the same
    // length as methodParameterTypes.
    @XmlElement(name = "methodParameterName")
    protected List<String> methodParameterNames;
    @XmlElement(name = "methodParameterType")
    protected List<String> methodParameterTypes;
    // The field starts as null. The readOnly default is schema metadata and this class never
    // assigns it.
    @XmlElement(defaultValue = "readOnly")
    protected MethodPermissions methodPermissions;

    public String getSchema() {
        return schema;
    }

    public void setSchema(String value) {
        this.schema = value;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String value) {
        this.methodName = value;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String value) {
        this.methodType = value;
    }

    // Lazily created and returned live. With no setter, adding to this list is the only way to
    // record parameter names; the same holds for the types list below.
    public List<String> getMethodParameterNames() {
        if (methodParameterNames == null) {
            methodParameterNames = new ArrayList<String>();
        }
        return this.methodParameterNames;
    }

    public List<String> getMethodParameterTypes() {
        if (methodParameterTypes == null) {
            methodParameterTypes = new ArrayList<String>();
        }
        return this.methodParameterTypes;
    }

    public MethodPermissions getMethodPermissions() {
        return methodPermissions;
    }

    public void setMethodPermissions(MethodPermissions value) {
        this.methodPermissions = value;
    }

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
