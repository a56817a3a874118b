/*
 * Builds the IQ stanza that carries a BaseMsg reply inside a "grid" child element. The no-argument
 * constructor makes an empty response to be filled through setMessage; the parser constructor
 * unmarshals the first child element with JAXB and wraps any failure in a GCLException. The
 * child-element builder writes the namespace, a response type and, when a message is set, its
 * marshalled form.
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

public class GridResponseIQ extends IQ {

	private static final Logger log = LoggerFactory.getLogger(GridResponseIQ.class);

	private BaseMsg message;

	public GridResponseIQ() {
		super("grid");
	}

	public GridResponseIQ(XmlPullParser parser) throws GCLException {
		super("grid");
		try {
			parser.next();
			// If the next event is not a start tag, the reply had no payload and the message stays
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
			// The text continues the opening tag that the builder has already begun: it adds the
			// attributes and closes the tag with '>'.
			wr.write(" xmlns='xgrid' type='response'>");
			// A response without a message is allowed and produces an empty grid element.
			if (message != null) {
				GridJAXBContext.getInstance().marshal(message, wr);
			}
			xml.append(wr.toString());
			return xml;
		} catch (JAXBException e) {
			// On a JAXB failure the error is logged and null is returned instead of the builder.
			log.error("getChildElementXML", e);
		}

		return null;
	}
}
