/*
 * Shared constants for the grid code: controller and domain addresses, reply timeout, XML
 * namespace and topic version; never instantiated.
 */
package com.cisco.pxgrid.internal;

public final class Grid {
	public static final String CONTROLLER_JID = "grid_controller.xgrid.cisco.com";
	public static final String DOMAIN_NAME = "xgrid.cisco.com";
	/**
	 * Reply timeout in milliseconds; 60000 is one minute.
	 */
	public static final int REPLY_TIMEOUT = 60000;
	public static final String NAMESPACE = "xgrid";
	public static final String TOPIC_VERSION = "1.0";

	private Grid() {
	}
}
