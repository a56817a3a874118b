package com.cisco.pxgrid.stub.isemetadata;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.ise.metadata.SecurityGroupChangeNotification;
import com.cisco.pxgrid.model.ise.metadata.TrustSecMetaDataCapability;

/**
 * ISE security group change notification implementation.
 */
public class SecurityGroupNotificationImpl {
	private final transient SecurityGroupNotification callback;

	/**
	 * Subscribe ISE security group change notification.
	 * 
	 * @param grid
	 *            pxgrid connection.
	 * @param callback
	 *            processed when a security group is added or updated.
	 * @throws GCLException
	 */
	public SecurityGroupNotificationImpl(GridConnection grid,
			SecurityGroupNotification callback) throws GCLException {
		// Assigned before the handler is registered, so a notification that arrives right away
		// already has a callback to reach.
		this.callback = callback;
		// subscribe capability
		final TrustSecMetaDataCapability cap = new TrustSecMetaDataCapability();
		// The same cap object is used for both the subscription and the handler registration
		// below.
		cap.setVersion("1.0");
		grid.subscribeCapability(cap);

		// notification handler
		grid.registerNotificationHandler(cap,
				SecurityGroupChangeNotification.class,
				new SecurityGroupChangeNotificationHandler());
	}

	private class SecurityGroupChangeNotificationHandler implements
			NotificationCallback {
		@SuppressWarnings("unchecked")
		@Override
		public void handle(BaseMsg notification) {
			// Any other message type, and null, fails this check and is dropped without reaching
			// the callback.
			if (notification instanceof SecurityGroupChangeNotification) {
				callback.handle((SecurityGroupChangeNotification) notification);
			}
		}
	}
}
