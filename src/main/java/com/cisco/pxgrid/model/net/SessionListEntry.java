/*
 * Holds repeated gid strings followed by repeated object elements carrying Session values. Each
 * list stays null until its getter first runs. JAXB fills the fields without setters.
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
@XmlType(name = "SessionListEntry", propOrder = {
    "gids",
    "objects"
})
public class SessionListEntry
{

    @XmlElement(name = "gid")
    protected List<String> gids;
    @XmlElement(name = "object")
    protected List<Session> objects;

    public List<String> getGids()
    {
        if (gids == null)
        {
            gids = new ArrayList<String>();
        }
        return gids;
    }

    // Returns the live list. Callers add sessions to it directly, because there is no setter.
    public List<Session> getObjects()
    {
        if (objects == null)
        {
            objects = new ArrayList<Session>();
        }
        return objects;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // Reflective comparison treats a never-read list (null) and an empty one as different, so
    // merely calling a getter can change the result of equals and hashCode.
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
