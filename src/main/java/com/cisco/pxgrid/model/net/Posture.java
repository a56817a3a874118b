/*
 * Groups user lists and session lists on top of BaseObject, serialized as repeated userList
 * elements followed by sessionList elements. There are no setters: JAXB fills the fields directly,
 * and callers add to the live lists that the getters return.
 */
package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Posture", propOrder = {
    "userLists",
    "sessionLists"
})
public class Posture extends BaseObject
{

    @XmlElement(name = "userList")
    protected List<UserListEntry> userLists;
    @XmlElement(name = "sessionList")
    protected List<SessionListEntry> sessionLists;

    // Creates the list on the first call and returns the stored list itself, so changes to it go
    // straight into the object.
    public List<UserListEntry> getUserLists()
    {
        if (userLists == null)
        {
            userLists = new ArrayList<UserListEntry>();
        }
        return userLists;
    }

    public List<SessionListEntry> getSessionLists()
    {
        if (sessionLists == null)
        {
            sessionLists = new ArrayList<SessionListEntry>();
        }
        return sessionLists;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Reflection also reaches fields declared in BaseObject. A Posture whose getters were never
    // called holds null lists, and one whose getters were called holds empty lists. The two are
    // not equal, even though both serialize to no list elements.
    @Override
    public boolean equals(Object that)
    {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
