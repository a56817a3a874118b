/*
 * Builds the IQ stanza that carries a BaseMsg as a request inside a "grid" child element. One
 * constructor wraps an outgoing message; the parser constructor unmarshals the first child element
 * with JAXB and wraps any XML, I/O or JAXB failure in a GCLException. The child-element builder
 * writes the namespace and a request type, then the marshalled message.
 */
package com.cisco.pxgrid.internal.smack;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.internal.GridJAXBContext;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBException;

import org.jivesoftware.smack.packet.IQ;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GridRequestIQ extends IQ {

	private static final Logger log = LoggerFactory.getLogger(GridRequestIQ.class);

	private BaseMsg message;

	public GridRequestIQ(BaseMsg message) {
		super("grid");
		this.message = message;
	}

	public GridRequestIQ(XmlPullParser parser) throws GCLException {
		super("grid");
		try {
			parser.next();
			// If the next event is not a start tag, no payload is present and the message stays
			// null.
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				message = (BaseMsg) GridJAXBContext.getInstance().unmarshal(parser);
			}
		} catch (XmlPullParserException e) {
			throw new GCLException(e);
		} catch (IOException e) {
			throw new GCLException(e);
		} catch (JAXBException e) {
			throw new GCLException(e);
		}
	}

	public BaseMsg getMessage() {
		return message;
	}

	public void setMessage(BaseMsg message) {
		this.message = message;
	}

	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
		try {
			StringWriter wr = new StringWriter();
			// The text starts with a space and ends with '>' because it continues the opening tag
			// that the builder has already begun, adding its attributes and closing it.
			wr.write(" xmlns='xgrid' type='request'>");
			// The marshalled message follows the opening tag as the element's content.
			GridJAXBContext.getInstance().marshal(message, wr);
			xml.append(wr.toString());
			return xml;
		} catch (JAXBException e) {
			log.error("getChildElementXML", e);
		}

		return null;
	}
}
