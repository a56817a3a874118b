/*
 * Handler that takes a query message and returns the response message.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.model.core.BaseMsg;

public interface QueryCallback {
  BaseMsg handle(BaseMsg message);
}
