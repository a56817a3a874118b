/*
 * Routes incoming grid notification stanzas to a callback chosen by the exact runtime class of the
 * unmarshalled message. register can be called at any time, since the map is concurrent and is
 * read on each stanza. onConnected adds a listener to the given XMPP connection that receives,
 * asynchronously, stanzas carrying a grid extension in Grid.NAMESPACE. Each call adds a further
 * listener.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.internal.Grid;
import com.cisco.pxgrid.internal.NotificationCallback;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageHandlerSmack {

	protected static final Logger log = LoggerFactory.getLogger(MessageHandlerSmack.class);

	private Map<Class<?>, NotificationCallback> mapOfClassToCallback;

	public MessageHandlerSmack() {
		this.mapOfClassToCallback = new ConcurrentHashMap<Class<?>, NotificationCallback>();
	}

	public void register(Class<?> clazz, NotificationCallback handler) {
		mapOfClassToCallback.put(clazz, handler);
	}

	public void onConnected(XMPPConnection xmpp) {
		xmpp.addAsyncStanzaListener(new MessageListener(), new StanzaExtensionFilter("grid",
				Grid.NAMESPACE));
	}

	private class MessageListener implements StanzaListener {
		@Override
		public void processPacket(Stanza packet) {

			// Process the packet
			GridNotificationPacketExtension ext = (GridNotificationPacketExtension) packet
					.getExtension("grid", Grid.NAMESPACE);
			BaseMsg message = ext.getMessage();
			// A null message means either unmarshalling failed (the exception is logged) or the
			// element had no payload; the stanza is dropped.
			if (message == null) {
				log.debug("Unable to parse message", ext.getException());
				return;
			}

			// Uses an exact class match; a message with no registered callback is silently
			// ignored.
			NotificationCallback callback = mapOfClassToCallback.get(message.getClass());
			if (callback != null) {
				callback.handle(message);
			}
		}
	};
}
