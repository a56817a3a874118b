package com.cisco.pxgrid.model.netcapture;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.core.IPInterfaceIdentifier;
import com.cisco.pxgrid.model.net.Flow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Field access makes JAXB read and write the fields directly, not the getters. propOrder fixes the
 * element order on output, so a renamed or added field must be updated there as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseCaptureActionRequest", propOrder = {
    "captureState",
    "flowSpecification",
    "repeatCapture",
    "captureTimeInSecs",
    "captureMode",
    "captureId",
    "captureDstIP",
    "captureDstPort"
})
@XmlSeeAlso({
    // Registering the subclasses lets a context built from this class also marshal and unmarshal
    // the delete, send and update requests.
    DeleteCaptureActionRequest.class,
    SendCaptureActionRequest.class,
    UpdateCaptureActionRequest.class
})
public class BaseCaptureActionRequest
    extends BaseObjectMsg
{

    protected CaptureActionState captureState;
    protected Flow flowSpecification;
    // The default lives only in the schema metadata and is never assigned to the field. An
    // instance built in Java holds null until it is set.
    @XmlElement(defaultValue = "true")
    protected Boolean repeatCapture;
    // This is a String despite the name, and nothing here checks that it holds a number of
    // seconds.
    @XmlElement(defaultValue = "360")
    protected String captureTimeInSecs;
    @XmlElement(defaultValue = "directCopy")
    protected CaptureMode captureMode;
    // required only marks the schema; the setter accepts null. The adapter writes the bytes as
    // uppercase hex, e.g. {0x0A, (byte) 0xFF} becomes "0AFF".
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] captureId;
    protected IPInterfaceIdentifier captureDstIP;
    // An unsignedInt runs from 0 to 4294967295, which overflows an int, hence Long. Neither the
    // range nor a port limit is checked on set.
    @XmlSchemaType(name = "unsignedInt")
    protected Long captureDstPort;

    /**
     * Gets the value of the captureState property.
     * 
     * @return
     *     possible object is
     *     {@link CaptureActionState }
     *     
     */
    public CaptureActionState getCaptureState() {
        return captureState;
    }

    /**
     * Sets the value of the captureState property.
     * 
     * @param value
     *     allowed object is
     *     {@link CaptureActionState }
     *     
     */
    public void setCaptureState(CaptureActionState value) {
        this.captureState = value;
    }

    /**
     * Gets the value of the flowSpecification property.
     * 
     * @return
     *     possible object is
     *     {@link Flow }
     *     
     */
    public Flow getFlowSpecification() {
        return flowSpecification;
    }

    /**
     * Sets the value of the flowSpecification property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flow }
     *     
     */
    public void setFlowSpecification(Flow value) {
        this.flowSpecification = value;
    }

    /**
     * Gets the value of the repeatCapture property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRepeatCapture() {
        return repeatCapture;
    }

    /**
     * Sets the value of the repeatCapture property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRepeatCapture(Boolean value) {
        this.repeatCapture = value;
    }

    /**
     * Gets the value of the captureTimeInSecs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaptureTimeInSecs() {
        return captureTimeInSecs;
    }

    /**
     * Sets the value of the captureTimeInSecs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaptureTimeInSecs(String value) {
        this.captureTimeInSecs = value;
    }

    /**
     * Gets the value of the captureMode property.
     * 
     * @return
     *     possible object is
     *     {@link CaptureMode }
     *     
     */
    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    /**
     * Sets the value of the captureMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link CaptureMode }
     *     
     */
    public void setCaptureMode(CaptureMode value) {
        this.captureMode = value;
    }

    /**
     * Gets the value of the captureId property.
     * 
     */
    public byte[] getCaptureId() {
        // Returns the stored array itself, so a change by the caller alters this object.
        return captureId;
    }

    /**
     * Sets the value of the captureId property.
     * 
     */
    public void setCaptureId(byte[] value) {
        // Stores the caller's array without copying it.
        this.captureId = value;
    }

    /**
     * Gets the value of the captureDstIP property.
     * 
     * @return
     *     possible object is
     *     {@link IPInterfaceIdentifier }
     *     
     */
    public IPInterfaceIdentifier getCaptureDstIP() {
        return captureDstIP;
    }

    /**
     * Sets the value of the captureDstIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPInterfaceIdentifier }
     *     
     */
    public void setCaptureDstIP(IPInterfaceIdentifier value) {
        this.captureDstIP = value;
    }

    /**
     * Gets the value of the captureDstPort property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCaptureDstPort() {
        return captureDstPort;
    }

    /**
     * Sets the value of the captureDstPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCaptureDstPort(Long value) {
        this.captureDstPort = value;
    }

    @Override
    public String toString() {
        // Reflection picks up every field, so new fields show up without editing this.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Compares every non-transient field, including inherited ones. Arrays such as captureId
        // are compared by content.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, so equal objects hash alike. Changing a field
        // after adding the object to a hash set changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
