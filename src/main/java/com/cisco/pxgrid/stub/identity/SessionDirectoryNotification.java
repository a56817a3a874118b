/*
 * Single-method callback that takes one Session per change.
 */
package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.net.Session;

public interface SessionDirectoryNotification {
  public void onChange(Session session);
}
