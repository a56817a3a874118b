/*
 * Carries two optional response fields, a NodeState and a version string, both exposed read-only
 * because JAXB writes the fields directly. The string form, equality and hash are built by
 * reflection, so they cover these fields together with fields inherited from BaseMsg.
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
 * The controller's answer to a ConnectRequest: the account state of the node and the controller's version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectResponse", propOrder = {
        "nodeState",
        "controllerVersion"
})
@XmlRootElement(name = "connectResponse")
public class ConnectResponse
        extends BaseMsg {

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

    // The fields sit after the methods, but the propOrder list, not declaration order, puts
    // nodeState before controllerVersion in the XML.
    @XmlElement
    protected NodeState nodeState;
    @XmlElement
    protected String controllerVersion;

    // Null when the element was absent from the unmarshalled XML.
    public NodeState getNodeState() {
        return nodeState;
    }

    public String getControllerVersion() {
        return controllerVersion;
    }

}
