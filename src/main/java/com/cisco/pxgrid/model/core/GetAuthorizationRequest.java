package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Obtain authorization to a service for a node.
 * <p>
 * <p>Java class for GetAuthorizationRequest complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * <complexType name="GetAuthorizationRequest">
 *   <complexContent>
 *     <extension base="{http://www.cisco.com/pxgrid}BaseMsg">
 *       <sequence>
 *         <element name="requestNode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="serviceName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="resource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAuthorizationRequest", propOrder = {
        "requestNode",
        "serviceName",
        "resource"
})
@XmlRootElement(name = "getAuthorizationRequest")
public class GetAuthorizationRequest
        extends BaseMsg {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Inherited BaseMsg fields such as reqId also take part in equality.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // requestNode and serviceName are required by the schema, while resource is optional. None of
    // them is checked here, so a null value is just omitted when the request is written.
    @XmlElement(required = true)
    protected String requestNode;
    @XmlElement(required = true)
    protected String serviceName;
    @XmlElement
    protected String resource;

    public String getRequestNode() {
        return requestNode;
    }

    public void setRequestNode(String value) {
        this.requestNode = value;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String value) {
        this.serviceName = value;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String value) {
        this.resource = value;
    }

}
