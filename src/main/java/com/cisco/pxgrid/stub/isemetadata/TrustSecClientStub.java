package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.stub.isemetadata.impl.TrustSecQueryImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ISE security group metadata client.
 */
@SuppressWarnings("PMD")

public class TrustSecClientStub {
    /** for logging. **/
    protected static final Logger LOG = LoggerFactory
            .getLogger(TrustSecClientStub.class);

    private final transient GridConnection grid;

    /**
     * Constructor.
     *
     * @param pGrid
     *            pxgrid connection.
     */
    public TrustSecClientStub(GridConnection pGrid) {
        grid = pGrid;
    }

    /**
     * Create query to get ISE security group metadata.
     *
     * @return query.
     * @throws GCLException
     */
    public TrustSecQuery createTrustSecQuery() throws GCLException {
        // Each call builds a new query whose constructor subscribes the TrustSec capability on the
        // grid, so this can throw before any request is sent.
        return new TrustSecQueryImpl(grid);
    }

    /**
     * Register callback to detect ISE security group change.
     *
     * @param callback
     *            called when an security group is changed.
     * @throws GCLException
     */
    public void registerNotification(SecurityGroupNotification callback)
            throws GCLException {
        // The instance is not kept. Its constructor subscribes and registers, so repeated calls
        // subscribe and register again.
        new SecurityGroupNotificationImpl(grid, callback);
    }

}
