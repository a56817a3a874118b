package com.cisco.pxgrid;

import com.cisco.pxgrid.internal.CapabilityManager;
import com.cisco.pxgrid.model.core.Capability;
import com.cisco.pxgrid.model.core.CapabilityReference;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Names a capability. Two refs with the same name are equal, so a ref works as a map key whatever
 * capability object or reference it was made from.
 */
public class CapabilityRef {
	private String name;

	public CapabilityRef(String name) {
		this.name = name;
	}

	/**
	 * Uses the capability's name, or its class name without "Capability" when no name is set
	 * (CoreCapability gives "Core").
	 */
	public static CapabilityRef fromCapability(Capability cap) {
		return new CapabilityRef(CapabilityManager.deriveTopic(cap));
	}

	public static CapabilityRef fromCapabilityReference(CapabilityReference ref) {
		return new CapabilityRef(ref.getName());
	}

	public String getName() {
		return name;
	}

	public CapabilityReference toCapabilityReference() {
		CapabilityReference ref = new CapabilityReference();
		ref.setName(name);
		return ref;
	}

	@Override
	public boolean equals(Object that) {
		return EqualsBuilder.reflectionEquals(this, that);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}
}
