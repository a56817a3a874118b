package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.ise.metadata.SecurityGroup;

import java.util.List;

/**
 * Retrieve ISE security group metadata.
 */
public interface TrustSecQuery {

    /**
     * Get all known ISE security group metadata.
     *
     * @return list of ISE security groups
     * @throws GCLException communicate with server error.
     */
    List<SecurityGroup> getSecurityGroupList() throws GCLException;
}
