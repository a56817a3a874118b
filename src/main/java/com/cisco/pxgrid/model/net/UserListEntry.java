/*
 * Holds repeated gid strings followed by repeated object elements carrying User values. Both lists
 * are created lazily by their getters. JAXB writes the fields directly.
 */
package com.cisco.pxgrid.model.net;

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
@XmlType(name = "UserListEntry", propOrder = {
    "gids",
    "objects"
})
public class UserListEntry
{

    @XmlElement(name = "gid")
    protected List<String> gids;
    @XmlElement(name = "object")
    protected List<User> objects;

    public List<String> getGids()
    {
        if (gids == null)
        {
            gids = new ArrayList<String>();
        }
        return gids;
    }

    // Returns the stored list rather than a copy, so users added here are serialized with the
    // entry.
    public List<User> getObjects()
    {
        if (objects == null)
        {
            objects = new ArrayList<User>();
        }
        return objects;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Two entries whose lists hold the same items are equal, but a null list against an empty one
    // is not, so equality depends on whether a getter has been called.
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
