/*
 * Factory over one GridConnection for the core capability stubs. createCoreCapabilityQuery returns
 * a new query object on each call. registerNotification wires a callback through a notification
 * object whose constructor does all the registration.
 */
package com.cisco.pxgrid.stub.core;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.stub.core.impl.CoreCapabilityNotificationImpl;
import com.cisco.pxgrid.stub.core.impl.CoreCapabilityQueryImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreCapabilityClientStub {
    protected final static Logger LOG = LoggerFactory.getLogger(CoreCapabilityClientStub.class);
    
    private final transient GridConnection grid;
    
    public CoreCapabilityClientStub(GridConnection grid) {
        this.grid = grid;
    }

    public CoreCapabilityQuery createCoreCapabilityQuery() throws GCLException {
        return new CoreCapabilityQueryImpl(grid);      
    }

    public void registerNotification(CoreCapabilityNotification callback) throws GCLException {
        // The new instance is not kept; the registrations its constructor makes on the connection
        // are its only effect.
        new CoreCapabilityNotificationImpl(grid, callback);
    }
}
