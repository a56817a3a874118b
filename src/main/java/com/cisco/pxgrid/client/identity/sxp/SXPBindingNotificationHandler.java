/*
 * Callbacks that each take a single SXP binding, one for an addition and one for a deletion.
 */
package com.cisco.pxgrid.client.identity.sxp;

import com.cisco.pxgrid.model.identity.SXPBinding;

public interface SXPBindingNotificationHandler {
  void add(SXPBinding binding);

  void delete(SXPBinding binding);
}
