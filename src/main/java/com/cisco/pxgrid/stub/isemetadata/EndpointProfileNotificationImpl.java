package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.ise.metadata.EndpointProfileChangedNotification;
import com.cisco.pxgrid.model.ise.metadata.EndpointProfileMetaDataCapability;

/**
 * ISE endpoint profile change notification implementation.
 */
public class EndpointProfileNotificationImpl {
	private final transient EndpointProfileNotification callback;

	/**
	 * Subscribe ISE endpoint profile change notification.
	 * 
	 * @param grid
	 *            pxGrid connection.
	 * @param callback
	 *            processed when an endpoint profile is added or updated.
	 * @throws GCLException
	 */
	public EndpointProfileNotificationImpl(GridConnection grid,
			EndpointProfileNotification callback) throws GCLException {
		// Assigned before the handler is registered, so a notification that arrives right away
		// already has a callback to reach.
		this.callback = callback;
		// subscribe capability
		final EndpointProfileMetaDataCapability cap = new EndpointProfileMetaDataCapability();
		// The same cap object is used for both the subscription and the handler registration
		// below.
		cap.setVersion("1.0");
		grid.subscribeCapability(cap);

		// notification handler
		grid.registerNotificationHandler(cap,
				EndpointProfileChangedNotification.class,
				new EndpointProfileNotificationHandler());
	}

	private class EndpointProfileNotificationHandler implements
			NotificationCallback {
		@SuppressWarnings("unchecked")
		@Override
		public void handle(BaseMsg notification) {
			// Any other message type, and null, fails this check and is dropped without reaching
			// the callback.
			if (notification instanceof EndpointProfileChangedNotification) {
				callback.handle((EndpointProfileChangedNotification) notification);
			}
		}
	}

}
