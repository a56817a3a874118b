/*
 * Common header shared by the message types that are bound to XML through JAXB. The class is
 * abstract and each concrete message extends it with its own elements. JAXB reads and writes the
 * fields directly, in the fixed order given below. Every subclass named in the see-also list is
 * added to any JAXB context built from this class, so one context made for BaseMsg can marshal and
 * unmarshal all of them. String form, equality and hash code are all computed by reflection over
 * field values, so they pick up whatever fields a subclass adds without further code.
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
 * <p>Java class for BaseMsg complex type.
 *
 *<p>The following schema fragment specifies the expected content contained within this class.
 *
 *<pre>
 * <complexType name="BaseMsg">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="protVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="schemaVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="reqId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="error" type="{http://www.cisco.com/pxgrid}BaseError" minOccurs="0"/>
 *         <element name="iid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="gridSessionID" type="{http://www.w3.org/2001/XMLSchema}hexBinary" minOccurs="0"/>
 *         <element name="sender" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="extraAttributes" minOccurs="0">
 *           <complexType>
 *             <complexContent>
 *               <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 <sequence>
 *                   <element name="attribute" type="{http://www.cisco.com/pxgrid}GenericAttribute" maxOccurs="unbounded"/>
 *                 </sequence>
 *               </restriction>
 *             </complexContent>
 *           </complexType>
 *         </element>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 *</pre>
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
        // A message subclass must be listed here, or be handed to the context some other way, for
        // a context built only from BaseMsg to recognise it when unmarshalling.
        GetAuthorizationResponse.class,
        UpdatePublishRequest.class,
        SubscribeResponse.class,
        GetAuthorizationRequest.class,
        RegisterServiceResponse.class,
        GetObjectClassRequest.class,
        UpdateSubscribeRequest.class,
        GetAccessSecretResponse.class,
        PublishResponse.class,
        GetObjectClassCountResponse.class,
        ConnectRequest.class,
        SubscribeRequest.class,
        UnSubscribeRequest.class,
        GetRegisteredCapabilitiesResponse.class,
        GetCapabilityListRequest.class,
        RegisterServiceRequest.class,
        GetAccessSecretRequest.class,
        GetCapabilityStatusResponse.class,
        LookupServiceResponse.class,
        BaseObjectMsg.class,
        UnPublishResponse.class,
        RegisteredCapabilityUpdateNotification.class,
        GetObjectClassCountRequest.class,
        LookupServiceRequest.class,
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

    @Override
    public String toString() {
        // The reflective walk covers inherited fields too, so each subclass gets a multi-line dump
        // of the header plus its own fields, lists and byte arrays included.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Compares every non-transient field of both objects, including those of superclasses.
        // Arrays such as the session ID are compared element by element. A null list is not equal
        // to an empty one.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal messages hash alike. Every setter therefore
        // changes the hash, so a message used as a map key must not be changed afterwards.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // With field access, these annotations decide the XML, not the getters. Every header element
    // is optional, so any of these fields can be null after unmarshalling.
    @XmlElement
    protected String protVersion;
    @XmlElement
    protected String schemaVersion;
    @XmlElement
    protected String reqId;
    @XmlElement
    protected BaseError error;
    @XmlElement
    protected String iid;
    // The adapter writes the bytes as a hexadecimal string and parses that text back into bytes on
    // input, so Java code works with raw bytes while the XML carries text. For example, bytes 0x0A
    // and 0xFF are written as "0AFF".
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    protected byte[] gridSessionID;
    @XmlElement
    protected String sender;
    // Items are written as attribute elements inside one extraAttributes wrapper. A null list
    // writes no wrapper at all, while an empty list writes an empty wrapper.
    @XmlElement(name = "attribute")
    @XmlElementWrapper(name = "extraAttributes")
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

    // Returns the stored array itself, so changing its bytes changes this message. The setter
    // below likewise keeps the caller's array as given.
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

    // Creates the list on the first call and hands back the live list, so callers add attributes
    // through it. After this call the field is no longer null. That changes both equals, since
    // null and empty differ, and the XML, which gains an empty wrapper.
    public List<GenericAttribute> getExtraAttributes() {
        if (extraAttributes == null) {
            extraAttributes = new ArrayList<>();
        }
        return this.extraAttributes;
    }

    public void setExtraAttributes(List<GenericAttribute> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

}
