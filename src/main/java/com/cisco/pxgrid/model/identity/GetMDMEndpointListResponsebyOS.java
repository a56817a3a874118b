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
 * <p>Java class for GetMDMEndpointListResponseByOS complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetMDMEndpointListResponseByOS">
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
@XmlType(name = "GetMDMEndpointListResponseByOS", propOrder = {
    "mdmEndpoints"
})
@XmlRootElement(name = "getMDMEndpointListResponsebyOS")
public class GetMDMEndpointListResponsebyOS extends BaseObjectMsg {

    // The root element is getMDMEndpointListResponsebyOS with a lowercase b, while the type name
    // uses ByOS, and each must match the XML exactly. Items are mdmEndpoint elements in an
    // mdmEndpoints wrapper, and propOrder names this field.
    @XmlElementWrapper(name = "mdmEndpoints", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpoints;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(GetMDMEndpointListResponsebyOS.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // Reflection compares inherited fields too, so a null list and an empty list are unequal.
        // Calling the getter on one side alone can change the result.
        return EqualsBuilder.reflectionEquals(this, that);
    }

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
     * @return mdmEndpoints list of mdm endpoints
     */
    public List<MDMEndpoint> getMdmEndpoints() {
        // JAXB bypasses this getter under field access, so the field may be null until the first
        // call here.
        if (mdmEndpoints == null) {
            mdmEndpoints = new ArrayList<MDMEndpoint>();
        }
        return this.mdmEndpoints;
    }

    /**
     * Set the mdm endpoints
     * @param mdmEndpoints mdm endpoint
     */
    public void setMdmEndpoints(final List<MDMEndpoint> mdmEndpoints) {
        // Keeps the caller's reference rather than a copy. Null is accepted and later replaced by
        // the getter.
        this.mdmEndpoints = mdmEndpoints;
    }
}
