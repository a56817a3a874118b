/*
 * GCLException subtype holding just a message, handed unchanged to the parent constructor.
 */
package com.cisco.pxgrid;

public class TimeoutException extends GCLException {
	private static final long serialVersionUID = 1L;

	public TimeoutException(String msg) {
		super(msg);
	}
	
	
}
