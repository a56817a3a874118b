/*
 * Fetches the list of capabilities registered on the grid through the core capability. The
 * constructor subscribes that capability on the connection if it is not already subscribed. Each
 * call to getRegisteredCapabilitiesList then sends a fresh request through query on the capability
 * and unwraps the response.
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

public class CoreCapabilityQueryImpl implements CoreCapabilityQuery 
{
    private final transient GridConnection grid;
    /**
     * Built once per instance and used for both the subscription check and every query.
     */
    private final transient CapabilityRef capRef = CapabilityRef.fromCapability(new CoreCapability());
    
    
    public CoreCapabilityQueryImpl(GridConnection grid) throws GCLException 
    {
        this.grid = grid;
        if (!grid.isCapabilitySubscribed(capRef)) {
            grid.subscribeCapability(capRef);
        }
    }

    @Override
    public List<RegisteredCapability> getRegisteredCapabilitiesList() throws GCLException 
    {
        GetRegisteredCapabilitiesRequest req = new GetRegisteredCapabilitiesRequest();
        GetRegisteredCapabilitiesResponse resp = (GetRegisteredCapabilitiesResponse)grid.query(capRef, req);
        // An error in the response becomes a GCLException carrying its description; otherwise the
        // capability list is returned as received.
        if (resp.getError() != null) {
            throw new GCLException("Error received : " + 
                    resp.getError().getDescription());
        } 
        
        return resp.getCapabilities();
    }

}
