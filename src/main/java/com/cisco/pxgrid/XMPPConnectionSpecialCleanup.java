package com.cisco.pxgrid;

import java.util.Collection;
import java.util.Iterator;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

/**
 * This class overrides the disconnect() method 
 * to ensure that connectionClosed is called on all listeners 
 * after the disconnect() completes.
 */
public class XMPPConnectionSpecialCleanup extends XMPPConnection {

	public XMPPConnectionSpecialCleanup(ConnectionConfiguration config) {
		super(config);
	}

	@Override
	public void disconnect() {
		// disconnect as normal
		super.disconnect();
		
		// notify every listener that the connection is closed
		
		Collection<ConnectionListener> listeners = getConnectionListeners();
		// With no registered listeners the loop body never runs.
		Iterator<ConnectionListener> iter = listeners.iterator();

		// Runs only after super.disconnect() returns, so each listener hears connectionClosed once
		// the connection is already shut down.
		while (iter.hasNext()) {
			ConnectionListener listener = iter.next();
			listener.connectionClosed();
		}
	}
}
