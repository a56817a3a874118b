/*
 * Sends a list of grid node states in one request, as a gridNodeStates wrapper with one
 * gridNodeState element per GINodeState. Field access lets JAXB fill the list without the getter,
 * which otherwise creates the list when it is first read.
 */
package com.cisco.pxgrid.model.admin;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.core.GINodeState;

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
@XmlType(name = "SetGridNodeStateListRequest", propOrder = {
    "gridNodeStates"
})
@XmlRootElement(name = "setGridNodeStateListRequest")
public class SetGridNodeStateListRequest
    extends BaseObjectMsg
{

    @XmlElementWrapper(name = "gridNodeStates", required = true)
    @XmlElement(name = "gridNodeState")
    protected List<GINodeState> gridNodeStates;

    // Reads fields by reflection, so toString shows a null list until the getter has been called,
    // and it does not create the list.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
            ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Returns the live list, so callers add states to it directly rather than through a setter.
    public List<GINodeState> getGridNodeStates() {
        if (gridNodeStates == null) {
            gridNodeStates = new ArrayList<GINodeState>();
        }
        return gridNodeStates;
    }

    public void setGridNodeStates(List<GINodeState> gridNodeStates) {
        this.gridNodeStates = gridNodeStates;
    }

}
