package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.ise.metadata.EndpointProfile;

import java.util.List;

/**
 * Retrieve ISE endpoint profile metadata.
 */
public interface EndpointProfileQuery {
    /**
     * Get all known ISE endpoint profile metadata.
     *
     * @return list of ISE endpoint profile.
     * @throws GCLException communicate with server error.
     */
    List<EndpointProfile> getEndpointProfiles() throws GCLException;
}
