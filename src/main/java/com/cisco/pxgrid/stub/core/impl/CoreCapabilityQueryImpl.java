/*
 * Fetches the list of capabilities registered on the grid through the core capability.
 * Construction subscribes the connection to that capability if needed and keeps its reference.
 * Each later call then only builds a request, queries the grid with that reference, and turns an
 * error in the response into an exception.
 */
package com.cisco.pxgrid.stub.core.impl;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.core.CoreCapability;
import com.cisco.pxgrid.model.core.GetRegisteredCapabilitiesRequest;
import com.cisco.pxgrid.model.core.GetRegisteredCapabilitiesResponse;
import com.cisco.pxgrid.model.core.RegisteredCapability;
import com.cisco.pxgrid.stub.core.CoreCapabilityQuery;

import java.util.List;

public class CoreCapabilityQueryImpl implements CoreCapabilityQuery {
    private final transient GridConnection grid;
    private final transient CapabilityRef capRef;

    /**
     * construct core capability query instance, subscribing to the core capability if needed.
     * @param grid grid connection
     * @throws GCLException grid error
     */
    public CoreCapabilityQueryImpl(GridConnection grid) throws GCLException {
        this.capRef = CapabilityRef.fromCapability(new CoreCapability());
        this.grid = grid;

        // Checking first avoids a second subscription when this connection is already subscribed
        // to the core capability.
        if (!this.grid.isCapabilitySubscribed(capRef)) {
            this.grid.subscribeCapability(capRef);
        }
    }

    @Override
    public List<RegisteredCapability> getRegisteredCapabilitiesList() throws GCLException {
        GetRegisteredCapabilitiesRequest req = new GetRegisteredCapabilitiesRequest();
        GetRegisteredCapabilitiesResponse resp =
                (GetRegisteredCapabilitiesResponse) grid.query(this.capRef, req);
        // An error in the response becomes a GCLException carrying its description. Otherwise the
        // capability list from the response is returned as it is, without filtering.
        if (resp.getError() != null) {
            throw new GCLException("Error received : " + resp.getError().getDescription());
        }

        return resp.getCapabilities();
    }
}
