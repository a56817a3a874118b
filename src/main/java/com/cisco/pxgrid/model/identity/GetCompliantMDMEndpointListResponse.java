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
 * <p>Java class for GetCompliantMDMEndpointListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetCompliantMDMEndpointListResponse">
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
@XmlType(name = "GetCompliantMDMEndpointListResponse", propOrder = {
    "mdmEndpoints"
})
@XmlRootElement(name = "getCompliantMDMEndpointListResponse")
public class GetCompliantMDMEndpointListResponse extends BaseObjectMsg {

    // Element names are fixed here: each entry is an mdmEndpoint inside the mdmEndpoints wrapper.
    // The propOrder entry names this field, so the two must be renamed together.
    @XmlElementWrapper(name = "mdmEndpoints", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpoints;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(GetCompliantMDMEndpointListResponse.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // This is reflection-based and covers inherited fields too. An instance whose list is
        // still null is not equal to one holding an empty list, and reading the list through the
        // getter turns the first into the second.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // The hash covers the list contents, so it changes whenever the list changes.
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
     * @return mdmEndpoints
     *     list of mdmEndpoint
     */
    public List<MDMEndpoint> getMdmEndpoints() {
        // With field access JAXB never runs this getter. The null check gives callers a list even
        // when no wrapper was read.
        if (mdmEndpoints == null) {
            mdmEndpoints = new ArrayList<MDMEndpoint>();
        }
        return this.mdmEndpoints;
    }

    /**
     * Set the mdm endpoints
     * @param mdmEndpoints mdm endpoints
     */
    public void setMdmEndpoints(final List<MDMEndpoint> mdmEndpoints) {
        // Stores the given reference without copying. Null is allowed, and the next getter call
        // creates a new empty list.
        this.mdmEndpoints = mdmEndpoints;
    }
}
