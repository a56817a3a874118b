/*
 * Routes generic messages that arrive on a grid connection to callbacks registered per capability.
 * The constructor registers two inner handlers with the connection: one for notifications and one
 * for queries of the GenericMessage class. Each handler builds a CapabilityRef from the message's
 * capability name and looks up a callback in the matching map. Callers add and remove callbacks at
 * any time through the register and unregister methods, and the inner handlers read those same
 * concurrent maps on delivery threads. Requests are first checked with the controller's
 * authorization query; a denial or a GCLException is returned as an error on the reply rather than
 * thrown.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.GridConnection;
import com.cisco.pxgrid.internal.smack.AuthorizationManager;
import com.cisco.pxgrid.model.core.BaseError;
import com.cisco.pxgrid.model.core.BaseMsg;
import com.cisco.pxgrid.model.core.GenericMessage;
import com.cisco.pxgrid.model.core.GenericMessageType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericMessageDispatcher {

	protected static final Logger logger = LoggerFactory.getLogger(GenericMessageDispatcher.class);

	private GridConnection gridConnection;
	/**
	 * One callback per capability: registering again for the same CapabilityRef replaces the
	 * earlier callback.
	 */
	private Map<CapabilityRef, QueryCallback> requestHandlers;
	private Map<CapabilityRef, NotificationCallback> notificationHandlers;

	/**
	 * The connection is wired to this dispatcher as soon as it is constructed, so callbacks
	 * registered later apply to messages received after their registration.
	 */
	public GenericMessageDispatcher(GridConnection gridConnection) {
		this.gridConnection = gridConnection;

		requestHandlers = new ConcurrentHashMap<CapabilityRef, QueryCallback>();
		notificationHandlers = new ConcurrentHashMap<CapabilityRef, NotificationCallback>();

		// add the internal message and request handlers for generic messages
		gridConnection.registerMessageHandler(GenericMessage.class, new GenericMessageHandler());
		gridConnection.registerQueryHandler(GenericMessage.class, new GenericRequestHandler());
	}

	public void registerNotificationHandler(CapabilityRef capRef, NotificationCallback handler) {
		notificationHandlers.put(capRef, handler);
	}

	public void registerRequestHandler(CapabilityRef capRef, QueryCallback handler) {
		requestHandlers.put(capRef, handler);
	}

	/**
	 * Returns the callback that was removed, or null if none was registered for that capability.
	 */
	public NotificationCallback unregisterNotificationHandler(CapabilityRef capRef) {
		return notificationHandlers.remove(capRef);
	}

	public QueryCallback unregisterRequestHandler(CapabilityRef capRef) {
		return requestHandlers.remove(capRef);
	}

	//
	// internal message handler for generic notifications

	class GenericMessageHandler implements NotificationCallback {

		@Override
		public void handle(BaseMsg message) {
			if (message instanceof GenericMessage) {
				GenericMessage genericMessage = (GenericMessage) message;
				logger.debug("Received generic message: {}", genericMessage);

				// A new CapabilityRef is built for each message, so a registered callback is found
				// only when CapabilityRef compares equal by capability name.
				CapabilityRef capRef = new CapabilityRef(genericMessage.getCapabilityName());
				NotificationCallback notifHandler = notificationHandlers.get(capRef);

				// A notification whose capability has no callback is dropped, with only the debug
				// line above as a trace.
				if (notifHandler != null) {
					logger.debug("dispatching to {} NOTIF handler {}", capRef, notifHandler);
					notifHandler.handle(genericMessage);
				}
			}
		}

	};

	//
	// internal request handler for generic requests

	class GenericRequestHandler implements QueryCallback {

		@Override
		public BaseMsg handle(BaseMsg message) {
			// Default reply is an empty RESPONSE message; it is returned unchanged when the input
			// is not a GenericMessage or when no request callback is registered for the
			// capability.
			BaseMsg resp = new GenericMessage();
			((GenericMessage) resp).setMessageType(GenericMessageType.RESPONSE);

			if (message instanceof GenericMessage) {
				GenericMessage request = (GenericMessage) message;
				logger.debug("Received generic request: {}", request);

				// A GenericMessage sent as a query with any type other than REQUEST, for example
				// RESPONSE, gets the "invalid message type for request" error below.
				if (request.getMessageType() == GenericMessageType.REQUEST) {
					try {
						// Each request costs one blocking query to the controller before dispatch;
						// a GCLException from that query is caught below and turned into an error
						// reply.
						if (AuthorizationManager.isAuthorized(gridConnection, request.getSender(),
								request.getCapabilityName(), request.getOperationName())) {

							CapabilityRef capRef = new CapabilityRef(request.getCapabilityName());
							QueryCallback requestHandler = requestHandlers.get(capRef);

							if (requestHandler != null) {
								logger.debug("dispatching to {} REQ handler {}", capRef, requestHandler);
								// The callback's reply replaces the default entirely, so its
								// message type and any error are whatever the callback sets.
								resp = requestHandler.handle(request);
							}
						} else {
							logger.info(
									"Returning error - Authorization failed for sender: {}, capability: {}, operation: {}",
									request.getSender(), request.getCapabilityName(), request.getOperationName());
							BaseError error = new BaseError();
							error.setDescription("not authorized");
							resp.setError(error);
						}
					} catch (GCLException e) {
						logger.info("Returning error - exception while checking authorization", e);
						BaseError error = new BaseError();
						error.setDescription("unable to check authorization: " + e.getMessage());
						resp.setError(error);
					}
				} else {
					logger.info("Returning error - invalid message type for request");
					BaseError error = new BaseError();
					error.setDescription("invalid message type for request");
					resp.setError(error);
				}
			}

			return resp;
		}
	};

}
