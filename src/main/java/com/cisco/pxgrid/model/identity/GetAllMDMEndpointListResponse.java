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
 * <p>Java class for GetAllMDMEndpointListResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetAllMDMEndpointListResponse">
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
@XmlType(name = "GetAllMDMEndpointListResponse", propOrder = {
    "mdmEndpoints"
})
@XmlRootElement(name = "getAllMDMEndpointListResponse")
public class GetAllMDMEndpointListResponse extends BaseObjectMsg {

    // The XML names come from these annotations, not from the field: mdmEndpoint items inside an
    // mdmEndpoints wrapper. The propOrder entry names this field, so renaming it means changing
    // both.
    @XmlElementWrapper(name = "mdmEndpoints", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpoints;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(GetAllMDMEndpointListResponse.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // Reflection compares every non-transient field, inherited ones included, so a null list
        // differs from an empty one. Calling getMdmEndpoints() on only one side can flip the
        // result.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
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
        // JAXB reads and writes the field directly, so the field may still be null after
        // unmarshalling. The list is created here on first access instead.
        if (mdmEndpoints == null) {
            mdmEndpoints = new ArrayList<MDMEndpoint>();
        }
        return this.mdmEndpoints;
    }

    /**
     * Set the mdm endpoints
     * @param mdmEndpoints list
     */
    public void setMdmEndpoints(final List<MDMEndpoint> mdmEndpoints) {
        // Keeps the caller's list, not a copy, so later outside changes show here. Null is
        // accepted, and the getter then replaces it with a new empty list.
        this.mdmEndpoints = mdmEndpoints;
    }
}
