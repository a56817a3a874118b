/*
 * Connect message that can be marshalled on its own as a top-level connectRequest element. It
 * carries the inherited header elements first, then the node's description, its credentials and an
 * optional version string, in that order. Equality and hashing reflect over these fields together
 * with the inherited header fields.
 */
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
 * <p>Java class for ConnectRequest complex type.
 *
 *<p>The following schema fragment specifies the expected content contained within this class.
 *
 *<pre>
 * <complexType name="ConnectRequest">
 *   <complexContent>
 *     <extension base="{http://www.cisco.com/pxgrid}BaseMsg">
 *       <sequence>
 *         <element name="giNodeInfo" type="{http://www.cisco.com/pxgrid}GINodeInfo"/>
 *         <element name="giCredentials" type="{http://www.cisco.com/pxgrid}Credentials"/>
 *         <element name="pxGridVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 *</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectRequest", propOrder = {
        "giNodeInfo",
        "giCredentials",
        "pxGridVersion"
})
@XmlRootElement(name = "connectRequest")
public class ConnectRequest
        extends BaseMsg {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Uses the same reflective logic as the base class. The comparison still covers the inherited
    // header fields, not only the three declared here.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // The required flag affects only the schema. Nothing in this class stops node info or
    // credentials from being null when marshalled, so callers must set both themselves.
    @XmlElement(required = true)
    protected GINodeInfo giNodeInfo;
    @XmlElement(required = true)
    protected Credentials giCredentials;
    // Optional, so when it is null it is simply left out of the XML.
    @XmlElement
    protected String pxGridVersion;

    public GINodeInfo getGiNodeInfo() {
        return giNodeInfo;
    }

    public void setGiNodeInfo(GINodeInfo value) {
        this.giNodeInfo = value;
    }

    public Credentials getGiCredentials() {
        return giCredentials;
    }

    public void setGiCredentials(Credentials value) {
        this.giCredentials = value;
    }

    public String getPxGridVersion() {
        return pxGridVersion;
    }

    public void setPxGridVersion(String value) {
        this.pxGridVersion = value;
    }

}
