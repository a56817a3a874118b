/*
 * Callback contract: each Session passed in is handled; implementations may throw any exception.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.net.Session;

public interface SessionHandler {
    public void handleSession(Session session) throws Exception;
}
