/*
 * Abstract header shared by every request, response and notification message. It holds protocol
 * and schema version strings, a request id, an error, an iid, a hex-encoded session id, the sender
 * and a list of extra attributes. JAXB reads and writes the fields directly, in propOrder
 * sequence. The @XmlSeeAlso list lets a context built from this class also bind each listed
 * message subclass. Equality, hashing and printing are reflection-based, so fields declared here
 * and in subclasses all take part.
 */
package com.cisco.pxgrid.model.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Field access means JAXB bypasses the getters and setters when marshalling and unmarshalling, so
 * the lazy list creation in getExtraAttributes does not run when a message is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseMsg", propOrder = {
        "protVersion",
        "schemaVersion",
        "reqId",
        "error",
        "iid",
        "gridSessionID",
        "sender",
        "extraAttributes"
    })
@XmlSeeAlso({
    UpdatePublishRequest.class,
    SubscribeResponse.class,
    GetObjectClassRequest.class,
    UpdateSubscribeRequest.class,
    PublishResponse.class,
    GetObjectClassCountResponse.class,
    ConnectRequest.class,
    SubscribeRequest.class,
    UnSubscribeRequest.class,
    GetRegisteredCapabilitiesResponse.class,
    GetCapabilityListRequest.class,
    GetCapabilityStatusResponse.class,
    BaseObjectMsg.class,
    UnPublishResponse.class,
    RegisteredCapabilityUpdateNotification.class,
    GetObjectClassCountRequest.class,
    InitPublishRequest.class,
    ConnectResponse.class,
    GetCapabilityStatusRequest.class,
    GenericMessage.class,
    UnPublishRequest.class,
    GetAllPublishersResponse.class,
    GetRegisteredCapabilitiesRequest.class,
    GetAllPublishersRequest.class,
    GetCapabilityListResponse.class
})
public abstract class BaseMsg {

    protected String protVersion;
    protected String schemaVersion;
    protected String reqId;
    protected BaseError error;
    protected String iid;
    // The bytes travel as a hex string through HexBinaryAdapter: the two bytes 0x0A and 0xFF are
    // written as the four characters 0AFF. The getter and setter pass the array reference itself,
    // so changes made through either reference are shared.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] gridSessionID;
    protected String sender;

    // Written as one extraAttributes element that wraps one attribute element per entry. A null
    // list leaves the wrapper out, while an empty list left behind by getExtraAttributes still
    // writes an empty wrapper.
    @XmlElementWrapper(name = "extraAttributes")
    @XmlElement(name = "attribute")
    protected List<GenericAttribute> extraAttributes;

    public String getProtVersion() {
        return protVersion;
    }

    public void setProtVersion(String value) {
        this.protVersion = value;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String value) {
        this.reqId = value;
    }

    public BaseError getError() {
        return error;
    }

    public void setError(BaseError value) {
        this.error = value;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String value) {
        this.iid = value;
    }

    public byte[] getGridSessionID() {
        return gridSessionID;
    }

    public void setGridSessionID(byte[] value) {
        this.gridSessionID = value;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String value) {
        this.sender = value;
    }

    // Prints the fields of the runtime class and its superclasses, one field per line.
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Compares field by field through reflection, and compares arrays such as gridSessionID by
    // content. A null list does not equal an empty one, so calling getExtraAttributes on only one
    // of two otherwise identical messages makes them unequal.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Uses the same fields as equals, so equal messages hash alike. Changing a field after the
    // message is stored in a hash-based set changes its hash.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Creates the list on the first call and returns the live list, so callers can add attributes
    // to it directly instead of building a list and calling the setter.
    public List<GenericAttribute> getExtraAttributes() {
        if (extraAttributes == null) {
            extraAttributes = new ArrayList<GenericAttribute>();
        }
        return this.extraAttributes;
    }

    public void setExtraAttributes(List<GenericAttribute> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

}
