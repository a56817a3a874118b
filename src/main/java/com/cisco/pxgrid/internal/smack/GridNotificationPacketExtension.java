/*
 * Wraps a BaseMsg as the "grid" extension element of an XMPP stanza, so notifications can be
 * published and read back. The message constructor and toXML serve the sending side: they marshal
 * the message with JAXB inside a grid element typed as a notification. The parser constructor
 * serves the receiving side. When it cannot unmarshal the payload, it records the JAXB exception
 * and leaves the message null instead of failing, so listeners can skip that stanza.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.internal.Grid;
import com.cisco.pxgrid.internal.GridJAXBContext;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBException;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GridNotificationPacketExtension implements ExtensionElement {

	private static final Logger log = LoggerFactory.getLogger(GridNotificationPacketExtension.class);

	private BaseMsg message;
	/**
	 * Set only by the parser constructor when JAXB unmarshalling fails; otherwise null.
	 */
	private Exception exception;

	public GridNotificationPacketExtension() {
	}

	public GridNotificationPacketExtension(BaseMsg message) {
		this.message = message;
	}

	public GridNotificationPacketExtension(XmlPullParser parser) throws GCLException {
		// The starting depth is recorded so that, after a JAXB failure, the parser can be advanced
		// back to this level, past the unreadable payload.
		int originalParserDepth = parser.getDepth();
		try {
			parser.next();
			// If the next event is not a start tag, the element has no payload, and both the
			// message and the exception stay null.
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				message = (BaseMsg) GridJAXBContext.getInstance().unmarshal(parser);
			}
		} catch (XmlPullParserException e) {
			// XML and I/O errors from the parser are wrapped and thrown; only JAXB failures are
			// absorbed.
			throw new GCLException(e);
		} catch (IOException e) {
			throw new GCLException(e);
		} catch (JAXBException e) {
			// Consumes events until the depth returns to where parsing began, so the stanza's
			// remaining content can still be read.
			while (parser.getDepth() > originalParserDepth) {
				try {
					parser.next();
				} catch (XmlPullParserException e1) {
					throw new GCLException(e1);
				} catch (IOException e1) {
					throw new GCLException(e1);
				}
			}
			exception = e;
		}
	}

	@Override
	public String getElementName() {
		return "grid";
	}

	@Override
	public String getNamespace() {
		return Grid.NAMESPACE;
	}

	@Override
	public String toXML() {
		// With no message there is nothing to serialize, and null is returned.
		if (message == null) {
			return null;
		}

		try {
			StringWriter wr = new StringWriter();
			// The marshalled message is written between hand-written opening and closing grid
			// tags.
			wr.write("<grid xmlns='xgrid' type='notification'>");
			GridJAXBContext.getInstance().marshal(message, wr);
			wr.write("</grid>");

			return wr.toString();
		} catch (Exception e) {
			log.error("toXML", e);
		}

		return null;
	}

	public BaseMsg getMessage() {
		return message;
	}

	public void setMessage(BaseMsg message) {
		this.message = message;
	}

	public Exception getException() {
		return exception;
	}

}
