/*
 * Carries a list of grid node states as an XML reply message, with the list nested under a
 * gridNodeStates wrapper element holding one gridNodeState element per entry. Equality, hashing
 * and text form are all derived by reflection over the fields.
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
@XmlType(name = "SetGridNodeStateListResponse", propOrder = {
    "gridNodeStates"
})
@XmlRootElement(name = "setGridNodeStateListResponse")
public class SetGridNodeStateListResponse extends BaseObjectMsg {
    // With field access, JAXB reads and writes this list directly rather than through the lazy
    // getter, so the field can stay null after unmarshalling when the wrapper is absent.
    @XmlElementWrapper(name = "gridNodeStates", required = true)
    @XmlElement(name = "gridNodeState")
    protected List<GINodeState> gridNodeStates;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public List<GINodeState> getGridNodeStates() {
        // Lazily creates the list so callers never get null; the live list is returned, so adding
        // to it changes this message.
        if (gridNodeStates == null) {
            gridNodeStates = new ArrayList<>();
        }
        return this.gridNodeStates;
    }

    public void setGridNodeStates(List<GINodeState> value) {
        this.gridNodeStates = value;
    }
}
