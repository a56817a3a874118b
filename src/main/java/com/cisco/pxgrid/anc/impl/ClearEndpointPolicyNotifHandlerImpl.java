/*
 * Relays clear-policy notifications to a user handler: the constructor ties a private inner
 * callback to ClearEndpointPolicyNotification for the given capability, and the callback hands
 * each message's endpoint to onChange.
 */
package com.cisco.pxgrid.anc.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.anc.ClearEndpointPolicyNotifHandler;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.anc.ClearEndpointPolicyNotification;
import com.cisco.pxgrid.model.core.BaseMsg;

public class ClearEndpointPolicyNotifHandlerImpl {
	private ClearEndpointPolicyNotifHandler callback;

	public ClearEndpointPolicyNotifHandlerImpl(GridConnection grid,
						ClearEndpointPolicyNotifHandler callback,
						AdaptiveNetworkControlCapability cap) throws GCLException {
		this.callback = callback;
		grid.registerNotificationHandler(cap, ClearEndpointPolicyNotification.class, new ClearEndpointPolicyNotificationCallback());
	}

	private class ClearEndpointPolicyNotificationCallback implements NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
			// The cast assumes only messages of the registered class arrive here; a message of any
			// other type would throw ClassCastException.
			ClearEndpointPolicyNotification notf = (ClearEndpointPolicyNotification)message;
			callback.onChange(notf.getAncEndpoint());
		}
	}
}
