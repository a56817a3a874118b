/*
 * Read side of the core capability: returns the capabilities registered on the grid, or fails with
 * GCLException.
 */
package com.cisco.pxgrid.stub.core;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.core.RegisteredCapability;

import java.util.List;

public interface CoreCapabilityQuery 
{
    public List<RegisteredCapability> getRegisteredCapabilitiesList() throws GCLException;
}
