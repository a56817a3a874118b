/*
 * Streams sessions within a time window from a session directory over HTTPS, one Session at a
 * time. The constructor only stores parameters. open() tries each hostname in list order and posts
 * a getSessionListByTime request with the stored TLS settings. On the first host that answers, it
 * keeps the response stream, a StAX event reader over it and a JAXB unmarshaller. next() then
 * reads forward on that shared reader and unmarshals one session element per call, returning null
 * at end of input, and close() releases the reader and stream; calls must go open, next
 * repeatedly, then close.
 */
package com.cisco.pxgrid.stub.identity.impl;

import com.cisco.pxgrid.model.core.SubnetContentFilter;
import com.cisco.pxgrid.model.core.TimeWindow;
import com.cisco.pxgrid.model.identity.GetSessionListByTimeRequest;
import com.cisco.pxgrid.model.identity.GetSessionListByTimeResponse;
import com.cisco.pxgrid.model.identity.ObjectFactory;
import com.cisco.pxgrid.model.net.Session;
import com.cisco.pxgrid.stub.identity.SessionIterator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.transport.http.HTTPConduit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the SessionIterator interface. It depends on
 * CXF jar files.
 */
public class SessionIteratorImpl implements SessionIterator {
	protected static final Logger log = LoggerFactory.getLogger(SessionIteratorImpl.class);
	/**
	 * Namespace that, with SESSION_XML_TAG, forms the qualified name next() matches to find each
	 * session element.
	 */
	public static final String XGRIDNET_NS = "http://www.cisco.com/pxgrid/net";
	public static final String SESSION_XML_TAG = "session";
	
	/**
	 * Request parameters kept from construction and used only when open() builds the HTTP request.
	 */
	private List<String> hostnames;
	private String user;
	private KeyManager[] keyManagers;
	private TrustManager trustManager;
	private Calendar begin;
	private Calendar end;
	private SubnetContentFilter filter;
	
	/**
	 * Streaming state set by a successful open() and consumed by next(); null before open and
	 * after close.
	 */
	private XMLEventReader reader;
	private InputStream stream;
	private Unmarshaller unmarshaller;
	
	/**
	 * Constructor 
	 */
	public SessionIteratorImpl(List<String> hostnames, String user, KeyManager[] keyManagers, TrustManager trustManager, Calendar begin, Calendar end, SubnetContentFilter filter) {
		this.hostnames = hostnames;
		this.user = user;
		// Copies the array so the caller cannot swap entries later; the KeyManager objects
		// themselves are shared.
		this.keyManagers = keyManagers == null ? null : keyManagers.clone();
		this.trustManager = trustManager;
		this.begin = begin;
		this.end = end;
		this.filter = filter;
	}

	@Override
	public void open() throws IOException {
		// An empty list would skip the loop and fall through to the generic failure, so it is
		// reported separately with a clearer message.
		if (this.hostnames.size() == 0) {
			throw new IOException("no hostname to send request to");
		}
		boolean success = false;
		for (String hostname : this.hostnames) {
			try {
				WebClient client = WebClient.create("https://" + hostname + "/pxgrid/mnt/sd");
				HTTPConduit conduit = WebClient.getConfig(client).getHttpConduit();
				conduit.getClient().setAllowChunking(true);
				// In CXF a timeout of 0 means no limit, so a slow or long-lived session stream is
				// not cut off.
				conduit.getClient().setConnectionTimeout(0);
				conduit.getClient().setReceiveTimeout(0);
			
				TLSClientParameters tlsParams = new TLSClientParameters();
				// TLS parameters are filled only with what was supplied; with both null, an empty
				// TLSClientParameters is still set.
				if (trustManager != null) {
					tlsParams.setTrustManagers(new TrustManager[] { trustManager });
				}
				if (keyManagers != null) {
					tlsParams.setKeyManagers(keyManagers);
				}
				conduit.setTlsClientParameters(tlsParams);
				// The header value is the stored user with a fixed domain suffix appended.
				client.header("user", this.user+"@xgrid.cisco.com");
			
				ObjectFactory fac = new ObjectFactory();
				com.cisco.pxgrid.model.core.ObjectFactory coreFac = new com.cisco.pxgrid.model.core.ObjectFactory();
				GetSessionListByTimeRequest timeRequest = fac.createGetSessionListByTimeRequest();
			
				TimeWindow timeWindow = coreFac.createTimeWindow();
				timeWindow.setBegin(this.begin);
				timeWindow.setEnd(this.end);
				timeRequest.setTimeWindow(timeWindow);
			
				timeRequest.setContentFilter(this.filter);

				// The response body is taken as a raw InputStream so sessions can be parsed
				// incrementally rather than loaded all at once.
				InputStream is = client.path("getSessionListByTime").accept("application/xml")
					.post(timeRequest, InputStream.class);
				this.stream = is;
				XMLInputFactory xif = XMLInputFactory.newInstance();
				// the response must not pull in DTDs or external entities
				xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				this.reader = xif.createXMLEventReader(is);
				JAXBContext jaxbCtx = JAXBContext.newInstance(GetSessionListByTimeResponse.class);
				this.unmarshaller = jaxbCtx.createUnmarshaller();

				// first unmarshall must be on GetSessionListByTimeResponse object
				QName qName = new QName(XGRIDNET_NS, SESSION_XML_TAG);
				// The unmarshalled value is discarded; the call runs for its effect on the shared
				// reader, which next() later continues from.
				unmarshaller.unmarshal(new PartialXMLEventReader(this.reader, qName), GetSessionListByTimeResponse.class).getValue();
			
				success = true;
				// Stops at the first host that succeeds; the remaining hostnames are never
				// contacted.
				break;
			} catch (Exception e) {
				log.warn("unsuccessful attempt made to session directory {}", hostname, e);
				// the response of a host that failed is closed before the next host is tried
				if (this.stream != null) {
					try {
						this.stream.close();
					} catch (IOException ce) {
						log.warn("unable to close the response of {}", hostname, ce);
					}
				}
				// A failure at any step, from client setup to the first unmarshal, moves on to the
				// next hostname.
				continue;
			}
		}
		// Reached only if every hostname raised an exception.
		if (!success) {
			throw new IOException("unsuccessful attempts made to all session directories");
		}
	}
	
	@Override
	public void close() throws IOException {
		// Before open(), or after a previous close(), reader is null; the resulting
		// NullPointerException is caught and rethrown as IOException.
		try {
			this.reader.close();
			this.stream.close();
			this.reader = null;
			this.unmarshaller = null;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
	
	@Override
	public Session next() throws IOException {
		try {
			// Matching uses both namespace and local name, so a "session" element in another
			// namespace is skipped.
			QName qName = new QName(XGRIDNET_NS, SESSION_XML_TAG);
			XMLEvent e = null;
			// peek() leaves the matching start element unread so that the unmarshaller can consume
			// the whole element from its start.
			while ((e = this.reader.peek()) != null) {
				if (e.isStartElement() && (((StartElement)e).getName().equals(qName))) {
					// Unmarshalling consumes the element through its end tag, so the next call
					// resumes after this session. For example, from a whitespace event followed by
					// a session start, one skip happens and then that session is returned.
					return unmarshaller.unmarshal(reader, Session.class).getValue();
				}
				this.reader.next();
			}
			// Running out of events means no more sessions; null is the end-of-iteration signal.
			return null;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/**
	 * Reads the whole stream as UTF-8 text in chunks of bufferSize characters and closes it.
	 * Encoding or read errors are swallowed, so whatever was read before the failure is returned.
	 */
	public static String print(InputStream is, int bufferSize) {
	    final char[] buffer = new char[bufferSize];
	    final StringBuilder out = new StringBuilder();
	    try {
	    	final Reader in = new InputStreamReader(is, "UTF-8");
	        try {
	            for (;;) {
	                // A return of -1 marks end of stream; any other count is appended as that many
	                // characters from the buffer.
	                int rsz = in.read(buffer, 0, buffer.length);
	                if (rsz < 0)
	                    break;
	                out.append(buffer, 0, rsz);
	            }
	        }
	        finally {
	            in.close();
	        }
	    } catch (UnsupportedEncodingException ex) {
	    } catch (IOException ex) {
	    }
	    return out.toString();
	}
}
