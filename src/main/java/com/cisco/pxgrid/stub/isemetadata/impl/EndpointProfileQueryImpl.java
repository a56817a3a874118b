/*
 * Fetches the full list of ISE endpoint profiles over a pxGrid connection: the constructor
 * subscribes a version 1.0 endpoint profile capability, and each getEndpointProfiles call sends a
 * new list request against that same capability and returns the profiles from the response.
 */
package com.cisco.pxgrid.stub.isemetadata.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.ise.metadata.EndpointProfile;
import com.cisco.pxgrid.model.ise.metadata.EndpointProfileMetaDataCapability;
import com.cisco.pxgrid.model.ise.metadata.GetEndpointProfileListRequest;
import com.cisco.pxgrid.model.ise.metadata.GetEndpointProfileListResponse;
import com.cisco.pxgrid.stub.isemetadata.EndpointProfileQuery;

import java.util.List;

/**
 * ISE endpoint profile query implementation.
 * 
 */
public class EndpointProfileQueryImpl implements EndpointProfileQuery {
	private final transient GridConnection grid;
	/**
	 * Set once in the constructor and reused by every query, so each request goes out under the
	 * capability that was subscribed.
	 */
	private final transient EndpointProfileMetaDataCapability cap;

	/**
	 * Create ISE endpoint profile metadata query.
	 * 
	 * @param grid
	 *            pxGrid connection
	 * @throws GCLException
	 */
	public EndpointProfileQueryImpl(GridConnection grid) throws GCLException {
		this.grid = grid;
		cap = new EndpointProfileMetaDataCapability();
		cap.setVersion("1.0");
		grid.subscribeCapability(cap);
	}

	@Override
	public List<EndpointProfile> getEndpointProfiles() throws GCLException {
		// create request
		GetEndpointProfileListRequest req = new GetEndpointProfileListRequest();
		// send
		GetEndpointProfileListResponse res = (GetEndpointProfileListResponse) grid
				.query(cap, req);
		// An error in the response is thrown as a GCLException with its description instead of a
		// list being returned.
		if (res.getError() != null) {
			throw new GCLException("Error received : "
					+ res.getError().getDescription());
		}
		return res.getEndpointProfiles();
	}
}
