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
 * <p>Java class for GetRegisteredMDMEndpointListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetRegisteredMDMEndpointListResponse">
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
@XmlType(name = "GetRegisteredMDMEndpointListResponse", propOrder = {
    "mdmEndpoints"
})
@XmlRootElement(name = "getRegisteredMDMEndpointListResponse")
public class GetRegisteredMDMEndpointListResponse extends BaseObjectMsg {

    // Items are written as mdmEndpoint elements inside an mdmEndpoints wrapper, whatever the field
    // is called. The propOrder entry must be renamed along with the field.
    @XmlElementWrapper(name = "mdmEndpoints", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpoints;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(GetRegisteredMDMEndpointListResponse.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // Reflection-based over all fields, inherited ones included. A null list is not equal to
        // an empty list, and the getter turns null into empty.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // The hash is computed from current field values, so it changes whenever the list is
        // modified.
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
     * @return the mdmEndpoints
     */
    public List<MDMEndpoint> getMdmEndpoints() {
        // JAXB accesses the field, not this getter, so the field may be null after unmarshalling.
        // The list is created here on first use.
        if (mdmEndpoints == null) {
            mdmEndpoints = new ArrayList<MDMEndpoint>();
        }
        return this.mdmEndpoints;
    }

    /**
     * Set the mdmEndpoints
     * @param mdmEndpoints list of endpoints
     */
    public void setMdmEndpoints(final List<MDMEndpoint> mdmEndpoints) {
        // The given list is kept by reference, not copied. Null is accepted, and the next getter
        // call replaces it.
        this.mdmEndpoints = mdmEndpoints;
    }

}
