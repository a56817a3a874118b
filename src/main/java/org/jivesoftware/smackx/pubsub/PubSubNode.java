/*
 * Leaf pubsub node whose inherited to field callers can set after construction.
 */
package org.jivesoftware.smackx.pubsub;

import org.jivesoftware.smack.XMPPConnection;

public class PubSubNode extends LeafNode {
	public PubSubNode(XMPPConnection connection, String nodeName) {
		super(connection, nodeName);
	}
	
	public void setTo(String to) {
		this.to = to;
	}
}
