/*
 * Dispatches an incoming query to the callback registered for its exact runtime class and returns
 * that callback's reply. register and unregister add, replace or drop one callback per class.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryHandler {

	protected static final Logger log = LoggerFactory.getLogger(QueryHandler.class);

	private Map<Class<? extends BaseMsg>, QueryCallback> mapOfClassToHandler;

	public QueryHandler() {
		mapOfClassToHandler = new ConcurrentHashMap<Class<? extends BaseMsg>, QueryCallback>();
	}

	public synchronized void register(Class<? extends BaseMsg> clazz, QueryCallback handler) {
		mapOfClassToHandler.put(clazz, handler);
	}

	public synchronized void unregister(Class<? extends BaseMsg> clazz) {
		mapOfClassToHandler.remove(clazz);
	}

	public final BaseMsg invoke(BaseMsg req) {
		// The lookup uses the exact runtime class, so a subclass of a registered class finds no
		// callback.
		QueryCallback handler = mapOfClassToHandler.get(req.getClass());
		if (handler == null) {
			log.warn("Callback not found: " + req);
			// Callers receive null when no callback matches and must handle that themselves.
			return null;
		}

		return handler.handle(req);
	}

	/**
	 * Does nothing here; it is a connection hook that a subclass can override.
	 */
	public void onConnected() throws GCLException {
	}
}
