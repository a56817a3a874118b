/*
 * Asks the controller whether a user may perform an operation on a capability, with one blocking
 * query per call. An error in the reply is thrown as a GCLException rather than treated as a
 * denial. That lets callers such as the generic request handler tell "not authorized" apart from
 * "could not check".
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.Grid;
import com.cisco.pxgrid.model.admin.GetAuthorizedByUserRequest;
import com.cisco.pxgrid.model.admin.GetAuthorizedByUserResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorizationManager {

	protected static final Logger log = LoggerFactory.getLogger(AuthorizationManager.class);

	public static boolean isAuthorized(GridConnection connection, String user, String capability, String operation)
			throws GCLException {

		GetAuthorizedByUserRequest req = new GetAuthorizedByUserRequest();
		req.setCapabilityName(capability);
		req.setOperationName(operation);
		req.setUser(user);

		GetAuthorizedByUserResponse resp = (GetAuthorizedByUserResponse) connection.query(req, Grid.CONTROLLER_JID);
		if (resp.getError() != null) {
			throw new GCLException(resp.getError().getDescription());
		}

		return resp.isAuthorized();
	}

}
