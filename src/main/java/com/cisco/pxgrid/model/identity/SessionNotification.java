/*
 * Notification message bound to a top-level sessionNotification element carrying a list of Session
 * objects. Producers add sessions through the live list from getSessions, and reflection-based
 * equals, hashCode and toString include that list and inherited fields.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.net.Session;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionNotification", propOrder = {
    "sessions"
})
@XmlRootElement(name = "sessionNotification")
public class SessionNotification extends BaseMsg {

    // Output is one sessions wrapper holding one session element per entry in the net namespace. A
    // null list drops the wrapper, and an empty list writes it empty.
    @XmlElementWrapper(name = "sessions")
    @XmlElement(name = "session", namespace = "http://www.cisco.com/pxgrid/net")
    protected List<Session> sessions;

    public List<Session> getSessions() {
        // The list is built on first access, so callers can add without a null check. For example,
        // three add calls on a new notification yield three session elements in insertion order.
        if (sessions == null) {
            sessions = new ArrayList<Session>();
        }
        return this.sessions;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        // Session order matters and null differs from empty, so notifications with the same
        // sessions in another order, or a null versus empty list, are unequal.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
