/*
 * Publishes BaseMsg notifications to XMPP pubsub nodes named by topic. onConnected builds a fresh
 * ConnectionState for the connection, and onDisconnected clears it. publish fails with a
 * GCLException while no state is set. Node objects are cached per topic inside a connection state,
 * so each new connection starts with an empty cache.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationCallerSmack {

	protected static final Logger log = LoggerFactory.getLogger(NotificationCallerSmack.class);

	private ConnectionState connectionState;

	public NotificationCallerSmack() {
	}

	public void onConnected(XMPPConnection xmpp) {
		connectionState = new ConnectionState(xmpp);
	}

	public void onDisconnected() {
		connectionState = null;
	}

	public void publish(BaseMsg message, String topic) throws GCLException {
		// The field is read once into a local, so a disconnect between the null check and the call
		// cannot make the call use null.
		ConnectionState state = connectionState;
		if (state != null) {
			state.publish(message, topic);
		} else {
			throw new GCLException("cannot publish: not connected");
		}
	}

	private static class ConnectionState {

		private XMPPConnection xmpp;
		private Map<String, PubSubNode> mapOfNameToPubsubNode;

		public ConnectionState(XMPPConnection xmpp) {
			this.xmpp = xmpp;
			mapOfNameToPubsubNode = new HashMap<String, PubSubNode>();
		}

		public void publish(BaseMsg message, String topic) throws GCLException {
			GridNotificationPacketExtension ext = new GridNotificationPacketExtension(message);
			PayloadItem<GridNotificationPacketExtension> item = new PayloadItem<GridNotificationPacketExtension>(ext);
			PubSubNode node;
			// The map is a plain HashMap, so lookup and creation are guarded by its lock. The
			// network publish happens after the lock is released.
			synchronized (mapOfNameToPubsubNode) {
				node = mapOfNameToPubsubNode.get(topic);
				if (node == null) {
					node = new PubSubNode(xmpp, topic);
					// Each node is addressed to the pubsub subdomain of the connection's service
					// name, that is "pubsub." followed by the service name.
					node.setTo("pubsub." + xmpp.getServiceName());

					mapOfNameToPubsubNode.put(topic, node);
				}
			}
			try {
				node.publish(item);
			} catch (Exception e) {
				// Any failure from the publish call is wrapped in a GCLException, and the debug
				// line below is skipped.
				throw new GCLException(e);
			}
			log.debug("published");
		}
	}

}
