package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseObjectMsg;
import com.cisco.pxgrid.model.net.MDMEndpoint;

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

/**
 * <p>Java class for GetMDMEndpointListResponseFilterMultipleAttrs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetMDMEndpointListResponseFilterMultipleAttrs">
 *   &lt;complexContent>
 *     &lt;extension base="BaseObjectMsg">
 *       &lt;sequence>
 *         &lt;element ref="mdmEndpointList"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMDMEndpointListResponseFilterMultipleAttrs", propOrder = {
    "mdmEndpointList"
})
@XmlRootElement(name = "getMDMEndpointListResponseFilterMultipleAttrs")
public class GetMDMEndpointListResponseFilterMultipleAttrs extends BaseObjectMsg {

    // Unlike the other endpoint responses, the wrapper here is mdmEndpointList, with mdmEndpoint
    // items inside. The propOrder entry names this field, so rename both together.
    @XmlElementWrapper(name = "mdmEndpointList", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpointList;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(GetMDMEndpointListResponseFilterMultipleAttrs.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // Compares all fields by reflection, inherited ones included. A null list and an empty
        // list count as different, and the getter turns the one into the other.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Gets the value of the mdmEndpointList property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getMdmEndpointList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MDMEndpoint }
     * 
     * 
     * @return mdmEndpointList list of mdm endpnts
     */
    public List<MDMEndpoint> getMdmEndpointList() {
        // JAXB uses the field directly, so it can be null after unmarshalling. This creates the
        // list on first access.
        if (mdmEndpointList == null) {
            mdmEndpointList = new ArrayList<MDMEndpoint>();
        }
        return this.mdmEndpointList;
    }

    /**
     * Set the mdm endpoint list
     * @param mdmEndpointList mdm list
     */
    public void setMdmEndpointList(final List<MDMEndpoint> mdmEndpointList) {
        // The caller's list is stored as is, so changes made through either reference are shared.
        // Null is accepted and replaced on the next getter call.
        this.mdmEndpointList = mdmEndpointList;
    }
}
