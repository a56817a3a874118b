/*
 * Describes a change in a topic's status as an XML notification carrying the topic name, new
 * status, requester ID, requested version, a description and the vendor platform, written as
 * elements in the propOrder sequence. Each field is a plain property with no validation, and
 * equality, hashing and text form are computed by reflection over the fields.
 */
package com.cisco.pxgrid.model.admin;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.core.GridTopicStatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TopicStatusChangeNotification", propOrder = {
    "topicName",
    "topicStatus",
    "requesterJID",
    "reqVersion",
    "description",
    "vendorPlatform"
})
@XmlRootElement(name = "topicStatusChangeNotification")
public class TopicStatusChangeNotification extends BaseObjectMsg {
    // required marks each element as mandatory in the generated schema only; the setters accept
    // null and nothing here checks it.
    @XmlElement(required = true)
    protected String topicName;
    @XmlElement(required = true)
    protected GridTopicStatus topicStatus;
    @XmlElement(required = true)
    protected String requesterJID;
    @XmlElement(required = true)
    protected String reqVersion;
    @XmlElement(required = true)
    protected String description;
    @XmlElement(required = true)
    protected String vendorPlatform;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String value) {
        this.topicName = value;
    }

    public GridTopicStatus getTopicStatus() {
        return topicStatus;
    }

    public void setTopicStatus(GridTopicStatus value) {
        this.topicStatus = value;
    }

    public String getRequesterJID() {
        return requesterJID;
    }

    public void setRequesterJID(String value) {
        this.requesterJID = value;
    }

    public String getReqVersion() {
        return reqVersion;
    }

    public void setReqVersion(String value) {
        this.reqVersion = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getVendorPlatform() {
        return vendorPlatform;
    }

    public void setVendorPlatform(String value) {
        this.vendorPlatform = value;
    }

    // Multi-line style prints every field, including nulls, on its own line.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Two notifications are equal only when every field matches by reflection, so adding a field
    // changes equality without editing this method.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    // Also reflection-based, so it stays consistent with equals over the same fields.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
