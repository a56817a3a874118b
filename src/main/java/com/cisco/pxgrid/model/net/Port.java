/*
 * Describes one network port: an identifier, one type value and one parameter block for each of
 * the virtual, wifi, enet and ATM kinds, and an administrative state. JAXB reads and writes the
 * fields directly and emits them as child elements in propOrder sequence. The getters and setters
 * are plain pass-throughs with no checks. Nothing ties a type field to its parameter block, so any
 * mix can be set and serialized, including all nulls. Equality, hashing and printing all reflect
 * over the same fields.
 */
package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.AdminState;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * With field access JAXB ignores the getters and setters. Every name in propOrder must match a
 * mapped field, or creating the context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Port", propOrder = {
    "portId",
    "virtualType",
    "wifiType",
    "enetType",
    "atmType",
    "virtualParams",
    "wifiParams",
    "enetParams",
    "atmParams",
    "adminState"
})
public class Port
{

    // When a field is null, JAXB leaves its element out of the XML instead of writing an empty
    // one.
    protected String portId;
    protected VirtualInterfaceType virtualType;
    // On unmarshal, CollapsedStringAdapter trims leading and trailing whitespace and squeezes
    // inner runs to one space, so " a  b " arrives as "a b". The enetType field is handled the
    // same way.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wifiType;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String enetType;
    protected L2ATMInterfaceType atmType;
    // The propOrder puts all four type fields before all four parameter blocks, so a block is not
    // written next to its type.
    protected VirtualParams virtualParams;
    protected L280211Params wifiParams;
    protected L28023Params enetParams;
    protected L2ATMParams atmParams;
    protected AdminState adminState;

    public String getPortId()
    {
        return portId;
    }

    public void setPortId(String value)
    {
        portId = value;
    }

    public VirtualInterfaceType getVirtualType()
    {
        return virtualType;
    }

    public void setVirtualType(VirtualInterfaceType value)
    {
        virtualType = value;
    }

    public String getWifiType()
    {
        return wifiType;
    }

    public void setWifiType(String value)
    {
        wifiType = value;
    }

    public String getEnetType()
    {
        return enetType;
    }

    public void setEnetType(String value)
    {
        enetType = value;
    }

    public L2ATMInterfaceType getAtmType()
    {
        return atmType;
    }

    public void setAtmType(L2ATMInterfaceType value)
    {
        atmType = value;
    }

    public VirtualParams getVirtualParams()
    {
        return virtualParams;
    }

    public void setVirtualParams(VirtualParams value)
    {
        virtualParams = value;
    }

    public L280211Params getWifiParams()
    {
        return wifiParams;
    }

    public void setWifiParams(L280211Params value)
    {
        wifiParams = value;
    }

    public L28023Params getEnetParams()
    {
        return enetParams;
    }

    public void setEnetParams(L28023Params value)
    {
        enetParams = value;
    }

    public L2ATMParams getAtmParams()
    {
        return atmParams;
    }

    public void setAtmParams(L2ATMParams value)
    {
        atmParams = value;
    }

    public AdminState getAdminState()
    {
        return adminState;
    }

    public void setAdminState(AdminState value)
    {
        adminState = value;
    }

    // Prints one line per field, and nested parameter blocks appear through their own toString.
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares the two objects field by field through reflection. A port equals another only if
    // all ten fields match under their own equals, and two nulls count as a match.
    @Override
    public boolean equals(Object that)
    {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Hashes the same fields that equals compares, which keeps the two consistent. If a field
    // changes after the port is placed in a hash-based collection, its hash changes and lookups
    // can no longer find it.
    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
