/*
 * Handler that consumes a notification message and returns nothing.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.model.core.BaseMsg;

public interface NotificationCallback {
  void handle(BaseMsg message);
}
