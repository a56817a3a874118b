/*
 * Callback contract whose implementers receive an id string and boolean status via update.
 */
package com.cisco.pxgrid.internal;

public interface AssociateListener {
	public void update(String id, boolean status);
}
