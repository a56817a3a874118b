package com.cisco.pxgrid.model.ise.metadata;

import com.cisco.pxgrid.model.core.BaseObjectMsg;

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

//--------------------------------------------------------------------
// # # #               GetEndpointProfileListResponse
//--------------------------------------------------------------------

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEndpointProfileListResponse",
	propOrder= {"endpointProfiles"})
@XmlRootElement(name = "getEndpointProfileListResponse")
public class GetEndpointProfileListResponse extends BaseObjectMsg {

	// JAXB nests the list in one EndpointProfiles wrapper, one EndpointProfile element per item.
	// With FIELD access it reads and writes this field directly, not through the getter.
	@XmlElementWrapper(name = "EndpointProfiles", required = true)
	@XmlElement(name = "EndpointProfile")
	protected List<EndpointProfile> endpointProfiles;

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

	@Override
	public boolean equals(Object that) {
		// Compares every field by reflection, including those inherited from BaseObjectMsg. So a
		// null list and an empty list make two objects unequal.
		return EqualsBuilder.reflectionEquals(this, that);
	}

	@Override
	public int hashCode() {
		// Reflection-based like equals, so the two stay consistent. Changing the list changes the
		// hash.
		return HashCodeBuilder.reflectionHashCode(this);
	}


    /**
     * Gets the value of the endpointProfiles property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEndpointProfiles().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EndpointProfile }
     * 
     * 
	 * @return
	 *     the list of endpoint profiles, never null
     */
    public List<EndpointProfile> getEndpointProfiles() {
        // Creating the list here lets callers add items without a null check. It also changes
        // equals and hashCode on an object that had a null list.
        if (endpointProfiles == null) {
            endpointProfiles = new ArrayList<EndpointProfile>();
        }
        return this.endpointProfiles;
    }

    public void setEndpointProfiles(List<EndpointProfile> endpointProfiles) {
        // Keeps the caller's list as is, so later changes to it show here. Passing null brings
        // back lazy creation.
        this.endpointProfiles = endpointProfiles;
}
}
