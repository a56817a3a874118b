/*
 * Forwards apply-policy notifications from a grid connection to a user handler: the constructor
 * keeps the handler, then registers a private inner callback for ApplyEndpointPolicyNotification
 * under the given capability, and that callback passes each message's endpoint to onChange.
 */
package com.cisco.pxgrid.anc.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.anc.ApplyEndpointPolicyNotifHandler;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.anc.ApplyEndpointPolicyNotification;
import com.cisco.pxgrid.model.core.BaseMsg;

public class ApplyEndpointPolicyNotifHandlerImpl {
	private ApplyEndpointPolicyNotifHandler callback;

	public ApplyEndpointPolicyNotifHandlerImpl(GridConnection grid,
						ApplyEndpointPolicyNotifHandler callback,
						AdaptiveNetworkControlCapability cap) throws GCLException {
		this.callback = callback;
		// The callback field is assigned before this registration, so an inner callback invoked
		// right after registering never finds it unset.
		grid.registerNotificationHandler(cap, ApplyEndpointPolicyNotification.class, new ApplyEndpointPolicyNotificationCallback());
	}

	private class ApplyEndpointPolicyNotificationCallback implements NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
			ApplyEndpointPolicyNotification notf = (ApplyEndpointPolicyNotification)message;
			callback.onChange(notf.getAncEndpoint());
		}
	}
}
