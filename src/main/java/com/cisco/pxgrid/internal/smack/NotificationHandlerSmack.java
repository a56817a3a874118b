/*
 * Delivers XMPP publish-subscribe notifications to callbacks and keeps the registrations across
 * reconnects. Each registration records a capability in one of two sets, plus either a callback
 * for that capability or a callback for one payload class. onConnected builds a new
 * ConnectionState and replays every recorded capability onto it. While connected, register calls
 * also subscribe at once. ConnectionState keeps one listener per topic: the listener gives each
 * decoded BaseMsg to its topic callback if one is set, and otherwise to every callback filed under
 * the message's class name in both class maps. onDisconnected drops the state, so later
 * registrations are only recorded until the next onConnected.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.CapabilityRef;
import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.internal.CapabilityManager;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.pubsub.ItemPublishEvent;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubNode;
import org.jivesoftware.smackx.pubsub.listener.ItemEventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationHandlerSmack {
	protected static final Logger log = LoggerFactory.getLogger(NotificationHandlerSmack.class);

	private CapabilityManager capabilityManager;
	// set of capabilities for notifications
	private Set<CapabilityRef> capabilities;
	// set of capabilities for notifications subscription meta
	private Set<CapabilityRef> capabilitiesMeta;
	// classname to set of handlers
	private Map<String,Set<NotificationCallback>> classnameToHandlers;
	// classname to set of handlers for meta notifications
	private Map<String,Set<NotificationCallback>> classnameToHandlersMeta;
	/**
	 * Null while disconnected. Readers copy it into a local first, so a check and the use that
	 * follows see the same instance even if another thread swaps it.
	 */
	private volatile ConnectionState connectionState;
	// capability to topic handler mapping
	private Map<CapabilityRef,NotificationCallback> handlersPerCapability;
	// capability to topic meta handler mapping
	private Map<CapabilityRef,NotificationCallback> handlersPerCapabilityMeta;
	
	
	public NotificationHandlerSmack(CapabilityManager capabilityManager)  {
		this.capabilityManager = capabilityManager;
		capabilities = new CopyOnWriteArraySet<CapabilityRef>();
		capabilitiesMeta = new CopyOnWriteArraySet<CapabilityRef>();
		classnameToHandlers = new ConcurrentHashMap<String, Set<NotificationCallback>>();
		classnameToHandlersMeta = new ConcurrentHashMap<String, Set<NotificationCallback>>();
		handlersPerCapability = new ConcurrentHashMap<CapabilityRef, NotificationCallback>();
		handlersPerCapabilityMeta = new ConcurrentHashMap<CapabilityRef, NotificationCallback>();
	}
	
	
	public void onConnected(XMPPConnection xmpp) throws GCLException {
		log.debug("refreshing connection state...");
		// The state is published before the replay loops run, so a concurrent register call may
		// reach it too; ConnectionState.register is synchronized and reuses the listener per
		// topic, so a topic reached both ways gets one listener.
		ConnectionState state = new ConnectionState(xmpp);
		connectionState = state;
		
		try {
			for (CapabilityRef capRef: capabilities) {				
				String topic = capabilityManager.getTopicForSubscribe(capRef);				
				// Null when the capability came only from the class-based register; the listener
				// then falls back to class-name dispatch.
				NotificationCallback topicHandler = handlersPerCapability.get(capRef);
				state.register(topic, topicHandler);
			}
			
			for (CapabilityRef capRef: capabilitiesMeta) {				
				String topic = capabilityManager.getTopicForSubscribeMeta(capRef);				
				NotificationCallback topicHandler = handlersPerCapabilityMeta.get(capRef);
				state.register(topic, topicHandler);
			}
		} catch (XMPPException xmppEx) {
			// The first failing topic ends the replay, so capabilities after it in the set get no
			// listener on this state, which stays installed.
			throw new GCLException("unable to register topic", xmppEx);
		}
		log.debug("done refreshing connection state.");
	}


    public void onDisconnected() {
        connectionState = null;
    }


    /**
     * A null handler leaves any earlier callback for this capability in the map, and
     * ConnectionState.register never clears a listener's callback with null.
     */
    public void register(CapabilityRef capRef, NotificationCallback topicHandler) throws XMPPException {
		capabilities.add(capRef);
		if (topicHandler != null) {
			handlersPerCapability.put(capRef, topicHandler);
		}

		ConnectionState state = connectionState;
		if (state != null) {
			String topic = capabilityManager.getTopicForSubscribe(capRef);			
			state.register(topic, topicHandler);
		}
    }

    
	/**
	 * Registers local handler that shall only receive notifications for the given payload type.
	 */
	public void register(CapabilityRef capRef, Class<? extends BaseMsg> clazz, NotificationCallback handler) throws XMPPException {
		// The lock makes get-then-put atomic, so two threads adding handlers for the same class
		// cannot each create a set and lose one handler.
		synchronized (classnameToHandlers) {
			Set<NotificationCallback> handlers = classnameToHandlers.get(clazz.getName());
			if (handlers == null) {
				handlers = new CopyOnWriteArraySet<NotificationCallback>();
				classnameToHandlers.put(clazz.getName(), handlers);
			}			
			handlers.add(handler);
		}
		
		// Passing null records and subscribes the capability without replacing its per-capability
		// callback; class handlers run only while the topic listener has no callback.
		register(capRef, null);
	}


    /**
     * Same as the class-based register, but it files the capability in the meta set and builds the
     * topic with getTopicForSubscribeMeta.
     */
    public void registerMeta(CapabilityRef capRef,
                             Class<? extends BaseMsg> clazz,
                             NotificationCallback handler) throws XMPPException {
        capabilitiesMeta.add(capRef);
        synchronized (classnameToHandlersMeta) {
            Set<NotificationCallback> handlers = classnameToHandlersMeta.get(clazz.getName());
            if (handlers == null) {
                handlers = new CopyOnWriteArraySet<NotificationCallback>();
                classnameToHandlersMeta.put(clazz.getName(), handlers);
            }
            handlers.add(handler);
        }

        ConnectionState state = connectionState;
        if (state != null) {
            String topic = capabilityManager.getTopicForSubscribeMeta(capRef);
            state.register(topic, null);
        }
    }


    /**
     * Holds the listeners for one connection; the HashMap is touched only inside the synchronized
     * register.
     */
    class ConnectionState {
		private Map<String,TopicItemEventListener> topicItemEventListeners;
		private XMPPConnection xmpp;

		public ConnectionState(XMPPConnection xmpp) {
			topicItemEventListeners = new HashMap<String,TopicItemEventListener>();
			this.xmpp = xmpp;
		}
		
		
		/**
		 * The first call for a topic creates the node and a listener with the given callback,
		 * which may be null; later calls replace the callback only when theirs is non-null.
		 * Example: register(capA, h1) followed by register(capA, SomeMsg.class, h2) leaves the
		 * listener with h1, so h2 is never called for that topic.
		 */
		public synchronized void register(String topic, NotificationCallback topicNotificationHandler) throws XMPPException {
			if (topic == null) {
				log.warn("Topic is null for pub sub node register");
				return ;
			}
			// search for existing listener
			TopicItemEventListener topicListener = topicItemEventListeners.get(topic);
			if (topicListener == null) {
				// create new node
				PubSubNode node = new PubSubNode(xmpp, topic);
				// For service name example.com, the node is addressed to pubsub.example.com.
				node.setTo("pubsub." + xmpp.getServiceName()); 
				topicListener = new TopicItemEventListener(topic, node, topicNotificationHandler);
				node.addItemEventListener(topicListener);
				// add topic listener to map
				topicItemEventListeners.put(topic, topicListener);
			} else {
				if (topicNotificationHandler != null) {
					topicListener.setTopicNotificationHandler(topicNotificationHandler);
				}
			}
		}
		
	}
	
	/**
	 * Listener for a particular topic
	 */
	class TopicItemEventListener implements ItemEventListener<PayloadItem<?>> {
		private String topicName;
		private PubSubNode pubSubNode;
		/**
		 * When non-null, this takes every message on the topic and the class maps are skipped.
		 */
		private NotificationCallback topicNotificationHandler;
		
		
		
		TopicItemEventListener(String topicName, PubSubNode pubSubNode, NotificationCallback topicNotificationHandler) {
			this.topicName = topicName;
			this.pubSubNode = pubSubNode;
			this.topicNotificationHandler = topicNotificationHandler;
		}
		
		
		public NotificationCallback getTopicNotificationHandler() {
			return topicNotificationHandler;
		}
		
		public void setTopicNotificationHandler(
				NotificationCallback topicNotificationHandler) {
			this.topicNotificationHandler = topicNotificationHandler;
		}
		
		
		public String getTopicName() {
			return topicName;
		}

		public PubSubNode getPubSubNode() {
			return pubSubNode;
		}
		

		/**
		 * Payloads that are not a GridNotificationPacketExtension are ignored without logging; an
		 * extension whose message is null is logged at debug level with its parse exception.
		 */
		@Override
		public void handlePublishedItems(ItemPublishEvent<PayloadItem<?>> event) {
			for (PayloadItem<?> item: event.getItems()) {
				Object obj = item.getPayload();
				if (obj instanceof GridNotificationPacketExtension) {
					GridNotificationPacketExtension ext = (GridNotificationPacketExtension) obj;					
					BaseMsg message = ext.getMessage();
					if (message != null) {
						// Class lookups use the message's runtime class name, so a handler
						// registered for a superclass does not match a subclass message.
						if (topicNotificationHandler != null) {
							topicNotificationHandler.handle(message);
						} else {
							// check for local handlers
							Set<NotificationCallback> handlers = classnameToHandlers.get(message.getClass().getName());
							if (handlers != null) {					
								for (NotificationCallback handler : handlers) {
									handler.handle(message);
								}
							}
							// check for local meta handlers
							Set<NotificationCallback> handlersMeta = classnameToHandlersMeta.get(message.getClass().getName());
							if (handlersMeta != null) {					
								for (NotificationCallback handler : handlersMeta) {
									handler.handle(message);
								}
							}
						}						
					} else {
						log.debug("Unable to parse message", ext.getException());
					}

				}
			}
		}
	}

}
