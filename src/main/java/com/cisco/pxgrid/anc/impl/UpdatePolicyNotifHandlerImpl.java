/*
 * Relays policy-update notifications: the constructor stores the user handler and registers an
 * inner callback for UpdatePolicyNotification under the given capability.
 */
package com.cisco.pxgrid.anc.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.anc.UpdatePolicyNotifHandler;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.anc.UpdatePolicyNotification;
import com.cisco.pxgrid.model.core.BaseMsg;

public class UpdatePolicyNotifHandlerImpl {
	private UpdatePolicyNotifHandler callback;

	public UpdatePolicyNotifHandlerImpl(GridConnection grid,
						UpdatePolicyNotifHandler callback,
						AdaptiveNetworkControlCapability cap) throws GCLException {
		this.callback = callback;
		grid.registerNotificationHandler(cap, UpdatePolicyNotification.class, new UpdatePolicyNotificationCallback());
	}

	private class UpdatePolicyNotificationCallback implements NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
			UpdatePolicyNotification notf = (UpdatePolicyNotification)message;
			// Unlike the create and delete relays, this passes two values, the policy before and
			// after the change, in that order.
			callback.onChange(notf.getAncOldPolicy(),notf.getAncNewPolicy());
		}
	}
}
