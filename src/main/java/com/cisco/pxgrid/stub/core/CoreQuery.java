/*
 * Contract for managing a capability on the grid: propose a new one or update one from its name,
 * version, query and action method names, description and vendor platform.
 */
package com.cisco.pxgrid.stub.core;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.stub.core.exception.IllegalCapabilityException;

import java.util.List;

public interface CoreQuery {
    //Capability management 
    public void proposeCapability(String name, String version, List<String> queries, List<String> actions, String description, String vendorPlatform) throws GCLException, IllegalCapabilityException;   
    
    public void updateCapability(String name, String version, List<String> queries, List<String> actions, String description, String vendorPlatform) throws GCLException, IllegalCapabilityException;
    
}
