/*
 * Relays policy-deletion notifications: the constructor records the user handler and registers an
 * inner callback for DeletePolicyNotification under the given capability, and the callback
 * forwards each message's policy to onChange.
 */
package com.cisco.pxgrid.anc.impl;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.anc.DeletePolicyNotifHandler;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.anc.AdaptiveNetworkControlCapability;
import com.cisco.pxgrid.model.anc.DeletePolicyNotification;
import com.cisco.pxgrid.model.core.BaseMsg;

public class DeletePolicyNotifHandlerImpl {
	private DeletePolicyNotifHandler callback;

	public DeletePolicyNotifHandlerImpl(GridConnection grid,
						DeletePolicyNotifHandler callback,
						AdaptiveNetworkControlCapability cap) throws GCLException {
		this.callback = callback;
		// Registration is the constructor's only call on the grid; a GCLException raised here
		// propagates out of the constructor.
		grid.registerNotificationHandler(cap, DeletePolicyNotification.class, new DeletePolicyNotificationCallback());
	}

	private class DeletePolicyNotificationCallback implements NotificationCallback {
		@Override
		public void handle(BaseMsg message) {
			DeletePolicyNotification notf = (DeletePolicyNotification)message;
			callback.onChange(notf.getAncPolicy());
		}
	}
}
