/*
 * Fetches the full list of ISE security groups over a pxGrid connection: the constructor
 * subscribes a version 1.0 TrustSec metadata capability, and each getSecurityGroupList call sends
 * a new list request against that capability and returns the groups from the response.
 */
package com.cisco.pxgrid.stub.isemetadata.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.ise.metadata.GetSecurityGroupListRequest;
import com.cisco.pxgrid.model.ise.metadata.GetSecurityGroupListResponse;
import com.cisco.pxgrid.model.ise.metadata.SecurityGroup;
import com.cisco.pxgrid.model.ise.metadata.TrustSecMetaDataCapability;
import com.cisco.pxgrid.stub.isemetadata.TrustSecQuery;

import java.util.List;

/**
 * ISE security group metadata query implementation.
 */
public class TrustSecQueryImpl implements TrustSecQuery {
    private final transient GridConnection grid;
    private final transient TrustSecMetaDataCapability cap;

    /**
     * Create ISE security group metadata query.
     *
     * @param grid
     *            pxGrid connection
     * @throws GCLException
     */
    public TrustSecQueryImpl(GridConnection grid) throws GCLException {
        this.grid = grid;
        cap = new TrustSecMetaDataCapability();
        cap.setVersion("1.0");
        // The subscription is made here, so a GCLException can come from creating the query and
        // not only from running it.
        grid.subscribeCapability(cap);
    }

    @Override
    public List<SecurityGroup> getSecurityGroupList() throws GCLException {
        // create request
        GetSecurityGroupListRequest req = new GetSecurityGroupListRequest();
        // send request
        GetSecurityGroupListResponse res = (GetSecurityGroupListResponse) grid
                .query(cap, req);
        // An error in the response becomes a GCLException carrying its description, so no list is
        // returned from a failed query.
        if (res.getError() != null) {
            throw new GCLException("Error received : "
                    + res.getError().getDescription());
        }
        // process response
        return res.getSecurityGroups();
    }
}
