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
 * <p>Java class for GetNonCompliantMDMEndpointListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetNonCompliantMDMEndpointListResponse">
 *   &lt;complexContent>
 *     &lt;extension base="BaseObjectMsg">
 *       &lt;sequence>
 *         &lt;element ref="mdmEndpoints"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetNonCompliantMDMEndpointListResponse", propOrder = {
    "mdmEndpoints"
})
@XmlRootElement(name = "getNonCompliantMDMEndpointListResponse")
public class GetNonCompliantMDMEndpointListResponse extends BaseObjectMsg {

    // The XML names are set here rather than taken from the field: mdmEndpoint items in an
    // mdmEndpoints wrapper. propOrder refers to this field name, so keep them in step.
    @XmlElementWrapper(name = "mdmEndpoints", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpoints;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(GetNonCompliantMDMEndpointListResponse.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // Every field, inherited ones included, takes part by reflection. A still-null list and an
        // empty list make two otherwise equal objects unequal.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // The hash follows the list contents and changes as entries are added or removed.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Gets the value of the mdmEndpoints property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <p>
     * <pre>
     *    getMdmEndpoints().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MDMEndpoint }
     * 
     * @return list of mdm endpoints
     */
    public List<MDMEndpoint> getMdmEndpoints() {
        // Field access lets JAXB skip this getter, so the field can be null after reading. The
        // first call here supplies an empty list.
        if (mdmEndpoints == null) {
            mdmEndpoints = new ArrayList<MDMEndpoint>();
        }
        return this.mdmEndpoints;
    }

    /**
     * Set the mdm endpoints
     * @param mdmEndpoints mdm endppoints
     */
    public void setMdmEndpoints(final List<MDMEndpoint> mdmEndpoints) {
        // Stores the caller's list itself, so later outside changes are visible here. Null is
        // allowed.
        this.mdmEndpoints = mdmEndpoints;
    }
}
