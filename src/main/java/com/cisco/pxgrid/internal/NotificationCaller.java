package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.Capability;

public abstract class NotificationCaller {

	/**
	 * Publish Notification
	 * 
	 * @param message
	 * @param cap
	 * @throws GCLException
	 */
	public abstract void publish(BaseMsg message, Capability cap) throws GCLException;

}
