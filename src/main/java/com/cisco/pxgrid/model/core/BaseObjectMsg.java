/*
 * Abstract message that adds an object filter, given by name and by definition, and a sender
 * timestamp to the common message header. The subclasses listed in @XmlSeeAlso are the capability
 * proposal, update and notification messages. JAXB writes the inherited header fields first, then
 * these three fields in propOrder sequence.
 */
package com.cisco.pxgrid.model.core;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseObjectMsg", propOrder = {
        "objectFilterName",
        "objectFilter",
        "senderTime"
    })
@XmlSeeAlso({
    ProposeCapabilityResponse.class,
    PublisherUpdateNotification.class,
    ProposeCapabilityRequest.class,
    GetObjectClassResponse.class,
    EventNotification.class,
    ConnectionUpdateNotification.class,
    UpdateCapabilityResponse.class,
    SubtopicUpdateNotification.class,
    UpdateCapabilityRequest.class
})
public abstract class BaseObjectMsg
    extends BaseMsg
{

    // The two filter fields are optional and independent. Nothing here requires either one or
    // checks that they agree.
    protected String objectFilterName;
    protected SchemaFilterDefinition objectFilter;
    // Converted to text through Adapter1 and typed as dateTime. A null value leaves the element
    // out.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar senderTime;

    public String getObjectFilterName() {
        return objectFilterName;
    }

    public void setObjectFilterName(String value) {
        this.objectFilterName = value;
    }

    public SchemaFilterDefinition getObjectFilter() {
        return objectFilter;
    }

    public void setObjectFilter(SchemaFilterDefinition value) {
        this.objectFilter = value;
    }

    public Calendar getSenderTime() {
        return senderTime;
    }

    public void setSenderTime(Calendar value) {
        this.senderTime = value;
    }

    public String toString(){
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Reflection also includes the header fields from BaseMsg, so two messages with the same
    // filter but a different reqId are not equal.
    @Override
    public boolean equals(Object that){
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode(){
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
