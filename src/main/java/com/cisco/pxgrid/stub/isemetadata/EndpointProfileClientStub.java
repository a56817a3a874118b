package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.stub.isemetadata.impl.EndpointProfileQueryImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ISE metadata client.
 */
@SuppressWarnings("PMD")

public class EndpointProfileClientStub {
    /** for logging. **/
    protected static final Logger LOG = LoggerFactory
            .getLogger(EndpointProfileClientStub.class);

    private final transient GridConnection grid;

    /**
     * Constructor.
     * 
     * @param grid
     *            pxgrid connection.
     */
    public EndpointProfileClientStub(GridConnection grid) {
        this.grid = grid;
    }

    /**
     * Create query to get ISE endpoint profile metadata.
     * 
     * @return query.
     * @throws GCLException
     */
    public EndpointProfileQueryImpl createEndpointProfileQuery()
            throws GCLException {
        // Each call builds a new query whose constructor subscribes the endpoint profile
        // capability on the grid, so this can throw before any request is sent.
        return new EndpointProfileQueryImpl(grid);
    }

    /**
     * Register callback to detect ISE endpoint profile change.
     * 
     * @param callback
     *            called when an endpoint profile is changed.
     * @throws GCLException
     */
    public void registerNotification(EndpointProfileNotification callback)
            throws GCLException {
        // The instance is not kept. Its constructor does the subscription and handler
        // registration, so every call subscribes and registers again.
        new EndpointProfileNotificationImpl(grid, callback);
    }

}
