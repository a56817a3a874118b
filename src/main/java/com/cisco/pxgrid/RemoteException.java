/*
 * GCLException subtype that carries only a message, passed straight to its parent.
 */
package com.cisco.pxgrid;

public class RemoteException extends GCLException {
	private static final long serialVersionUID = 1L;

	public RemoteException(String msg) {
		super(msg);
	}
	
	
}
