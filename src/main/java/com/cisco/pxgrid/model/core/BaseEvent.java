/*
 * Event object that adds a source interface, a source identifier, free-text notes and a string
 * reference to a following related event to the common object fields. JAXB binds these straight
 * from the fields in propOrder sequence, after the inherited ones. ChangeEvent is registered as a
 * subclass, so a context built from this class can bind it too.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseEvent", propOrder = {
        "eventSourceIP",
        "eventSourceGID",
        "eventNotes",
        "nextRelatedEvent"
    })
@XmlSeeAlso({
    ChangeEvent.class
})
public class BaseEvent
    extends BaseObject
{

    // namespace = "" places each of these four elements in no namespace, whatever namespace the
    // inherited elements use, so readers must match them unqualified.
    @XmlElement(namespace = "")
    protected IPInterfaceIdentifier eventSourceIP;
    @XmlElement(namespace = "")
    protected String eventSourceGID;
    @XmlElement(namespace = "")
    protected String eventNotes;
    @XmlElement(namespace = "")
    protected String nextRelatedEvent;

    public IPInterfaceIdentifier getEventSourceIP() {
        return eventSourceIP;
    }

    public void setEventSourceIP(IPInterfaceIdentifier value) {
        this.eventSourceIP = value;
    }

    public String getEventSourceGID() {
        return eventSourceGID;
    }

    public void setEventSourceGID(String value) {
        this.eventSourceGID = value;
    }

    public String getEventNotes() {
        return eventNotes;
    }

    public void setEventNotes(String value) {
        this.eventNotes = value;
    }

    public String getNextRelatedEvent() {
        return nextRelatedEvent;
    }

    public void setNextRelatedEvent(String value) {
        this.nextRelatedEvent = value;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Reflection also covers the inherited object fields, so two events with the same notes but a
    // different gid are not equal.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
