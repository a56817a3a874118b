/*
 * Sends capability proposal and update requests to the grid controller target over a
 * GridConnection. Both methods build the same request from the name, version, description, vendor
 * platform and one list of method entries. Each action becomes a WRITE_ONLY entry and each query a
 * READ_ONLY entry. The reply to connection.query is cast to the matching response type, and an
 * error in it is rethrown as IllegalCapabilityException with its numeric code.
 */
package com.cisco.pxgrid.stub.core.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.model.core.BaseMsgReference;
import com.cisco.pxgrid.model.core.MethodPermissions;
import com.cisco.pxgrid.model.core.ProposeCapabilityRequest;
import com.cisco.pxgrid.model.core.ProposeCapabilityResponse;
import com.cisco.pxgrid.model.core.UpdateCapabilityRequest;
import com.cisco.pxgrid.model.core.UpdateCapabilityResponse;
import com.cisco.pxgrid.stub.core.CoreQuery;
import com.cisco.pxgrid.stub.core.exception.IllegalCapabilityException;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBException;

public class CoreQueryImpl implements CoreQuery {
    private GridConnection connection;
         
    /**
     * Only stores the connection; unlike the capability stubs, no subscription is made here.
     */
    public CoreQueryImpl(GridConnection connection) throws GCLException, JAXBException {
        this.connection = connection;
    }
    
    @Override
    public void proposeCapability(String name, String version, List<String> queries, List<String> actions,
    		String description, String vendorPlatform)
    		throws GCLException, IllegalCapabilityException {
		ProposeCapabilityRequest req = new ProposeCapabilityRequest();
		req.setName(name);
		req.setVersion(version);
		req.setDescription(description);
		req.setVendorPlatform(vendorPlatform);
		// The list must be set before the loops, since they append through req.getQueryMethods().
		req.setQueryMethods(new LinkedList<BaseMsgReference>());
		
		// Actions are added before queries: actions ["a"] with queries ["q1","q2"] give a
		// (WRITE_ONLY), q1 (READ_ONLY), q2 (READ_ONLY). A null list makes the for-each throw
		// NullPointerException.
		for (String action : actions) {
			BaseMsgReference msg = new BaseMsgReference();
			msg.setMethodName(action);
			msg.setMethodPermissions(MethodPermissions.WRITE_ONLY);
			req.getQueryMethods().add(msg);
		}
		
		for (String query : queries) {
			BaseMsgReference msg = new BaseMsgReference();
			msg.setMethodName(query);
			msg.setMethodPermissions(MethodPermissions.READ_ONLY);
			req.getQueryMethods().add(msg);
		}
		
		// The request is addressed by the fixed controller name rather than a capability
		// reference. A reply of another type fails the cast with ClassCastException.
		ProposeCapabilityResponse resp = 
				(ProposeCapabilityResponse)connection.query(req, "grid_controller.xgrid.cisco.com"/*target*/);
		
		
		
        if (resp.getError() != null) {
            // The error code is unboxed to an int so the exception carries it together with the
            // description.
            int code = resp.getError().getCode().intValue();
            throw new IllegalCapabilityException(code, resp.getError().getDescription());
        } 
    }
    
    @Override
    public void updateCapability(String name, String version, List<String> queries, List<String> actions,
    		String description, String vendorPlatform)
    		throws GCLException, IllegalCapabilityException {
		// Mirrors proposeCapability step for step and differs only in its request and response
		// types.
		UpdateCapabilityRequest req = new UpdateCapabilityRequest();
		req.setName(name);
		req.setVersion(version);
		req.setDescription(description);
		req.setVendorPlatform(vendorPlatform);
		req.setQueryMethods(new LinkedList<BaseMsgReference>());
		
		for (String action : actions) {
			BaseMsgReference msg = new BaseMsgReference();
			msg.setMethodName(action);
			msg.setMethodPermissions(MethodPermissions.WRITE_ONLY);
			req.getQueryMethods().add(msg);
		}
		
		for (String query : queries) {
			BaseMsgReference msg = new BaseMsgReference();
			msg.setMethodName(query);
			msg.setMethodPermissions(MethodPermissions.READ_ONLY);
			req.getQueryMethods().add(msg);
		}
		
		
		UpdateCapabilityResponse resp = 
				(UpdateCapabilityResponse)connection.query(req, "grid_controller.xgrid.cisco.com"/*target*/);
		
        if (resp.getError() != null) {
            int code = resp.getError().getCode().intValue();
            throw new IllegalCapabilityException(code, resp.getError().getDescription());
        } 
    }    
}
