/*
 * Holds repeated gid strings followed by repeated object elements carrying Role values. Both lists
 * start null and are created by their getters on first use. JAXB writes the fields directly, so no
 * setters are needed.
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
@XmlType(name = "RoleListEntry", propOrder = {
    "gids",
    "objects"
})
public class RoleListEntry
{

    @XmlElement(name = "gid")
    protected List<String> gids;
    @XmlElement(name = "object")
    protected List<Role> objects;

    // Returns the stored list, not a copy, and adding to it is the only way to set gids.
    public List<String> getGids()
    {
        if (gids == null)
        {
            gids = new ArrayList<String>();
        }
        return gids;
    }

    public List<Role> getObjects()
    {
        if (objects == null)
        {
            objects = new ArrayList<Role>();
        }
        return objects;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // A null list and an empty list compare unequal, so calling getGids on only one of two
    // otherwise equal entries makes them differ.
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
