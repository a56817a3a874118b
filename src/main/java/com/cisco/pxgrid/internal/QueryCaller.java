/*
 * Sends a query to one provider of a capability, failing over across the provider JIDs returned by
 * the capability manager. Subclasses supply the transport by implementing the abstract
 * single-target send. The capability-based send calls that method on each JID in turn, starting at
 * a per-capability sticky index, and stores the index of the target that answered so the next call
 * starts there. The overloads without a timeout use Grid.REPLY_TIMEOUT.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.RemoteException;
import com.cisco.pxgrid.TimeoutException;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class QueryCaller {

	private CapabilityManager capabilityManager;
	/**
	 * The stored index points into the JID list as it was at the last success; the list can shrink
	 * between calls, which is why the index is range-checked before use.
	 */
	private Map<CapabilityRef, Integer> mapOfCapabilityToStickyIndex;

	public QueryCaller(CapabilityManager capabilityManager) {
		this.capabilityManager = capabilityManager;
		mapOfCapabilityToStickyIndex = new ConcurrentHashMap<CapabilityRef, Integer>();
	}

	public abstract BaseMsg send(BaseMsg request, String targetJID, int replyTimeoutMillis) throws GCLException;

	public BaseMsg send(CapabilityRef capRef, BaseMsg message, int timeout) throws GCLException {
		List<String> jids = capabilityManager.getJids(capRef);
		if (jids == null || jids.isEmpty()) {
			throw new GCLException("No provider for this capability is available");
		}
		Integer stickyIndex = mapOfCapabilityToStickyIndex.get(capRef);
		if (stickyIndex == null) {
			stickyIndex = 0;
			mapOfCapabilityToStickyIndex.put(capRef, stickyIndex);
		}

		int currentIndex = stickyIndex;
		// Example: the stored index is 3 but only 2 JIDs remain, so the attempts start at 0.
		if (currentIndex >= jids.size()) {
			currentIndex = 0;
		}

		for (int i = 0; i < jids.size(); i++) {
			String targetJID = jids.get(currentIndex);
			// Only TimeoutException and RemoteException move on to the next target; any other
			// GCLException from the transport propagates at once.
			try {
				BaseMsg msg = send(message, targetJID, timeout);
				// Compares the boxed index with an int by unboxing; the map is written only when a
				// different target answered.
				if (stickyIndex != currentIndex) {
					mapOfCapabilityToStickyIndex.put(capRef, currentIndex);
				}
				return msg;
			} catch (TimeoutException e) {
				// Check if all targets are iterated
				currentIndex++;
				if (currentIndex >= jids.size()) {
					currentIndex = 0;
				}
				if (currentIndex == stickyIndex) {
					throw e;
				}
			} catch (RemoteException e) {
				// Check if all targets are iterated
				currentIndex++;
				if (currentIndex >= jids.size()) {
					currentIndex = 0;
				}
				if (currentIndex == stickyIndex) {
					throw e;
				}
			}
		}

		// Reached only when the stored index was out of range. The wrap then never matches it, so
		// the loop ends after one attempt per JID.
		throw new GCLException("No provider for this capability is available or No response from targets");
	}

	public BaseMsg send(CapabilityRef capRef, BaseMsg message) throws GCLException {
		return send(capRef, message, Grid.REPLY_TIMEOUT);
	}

	public BaseMsg send(BaseMsg request, String targetJID) throws GCLException {
		return send(request, targetJID, Grid.REPLY_TIMEOUT);
	}
}
