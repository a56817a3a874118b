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
 * <p>Java class for MDMEndpointNotification complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MDMEndpointNotification">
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
@XmlType(name = "MDMEndpointNotification", propOrder = {
    "mdmEndpoints"
})
@XmlRootElement(name = "MDMEndpointNotification")
public class MDMEndpointNotification extends BaseObjectMsg {

    // The root element is MDMEndpointNotification, starting with uppercase letters unlike the
    // response roots in this package, and incoming documents must use that exact name. Items are
    // mdmEndpoint elements in an mdmEndpoints wrapper.
    @XmlElementWrapper(name = "mdmEndpoints", required = true)
    @XmlElement(name = "mdmEndpoint")
    protected List<MDMEndpoint> mdmEndpoints;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(MDMEndpointNotification.this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public boolean equals(final Object that) {
        // Reflection compares inherited fields too. A notification whose list is still null
        // differs from one with an empty list, and calling the getter changes that.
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
     * @return mdmEndpoints containing reference to mdm endpoints
     */
    public List<MDMEndpoint> getMdmEndpoints() {
        // Under field access JAXB never calls this getter. The null check supplies a list when
        // none was read.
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
        // Keeps the caller's reference, so later changes made through it appear here. Null is
        // accepted.
        this.mdmEndpoints = mdmEndpoints;
    }

}
