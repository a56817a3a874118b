/*
 * Streams the identity group list, as User objects, from a session directory host over HTTPS.
 * open() tries each hostname in turn, posting a list request with the caller's TLS managers and
 * user header, and keeps the first host whose response can be read up to its first user element;
 * if every host fails it throws. next() then unmarshals one user element at a time from the shared
 * reader, returning null when none remain, and close() releases the reader and stream. Calls must
 * go open, next repeatedly, then close.
 */
package com.cisco.pxgrid.stub.identity.impl;

import com.cisco.pxgrid.model.identity.GetIdentityGroupListRequest;
import com.cisco.pxgrid.model.identity.GetIdentityGroupListResponse;
import com.cisco.pxgrid.model.identity.ObjectFactory;
import com.cisco.pxgrid.model.net.User;
import com.cisco.pxgrid.stub.identity.Iterator;

import java.io.IOException;
import java.io.InputStream;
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

public class IdentityGroupIteratorImpl implements
	Iterator<User>
{
    protected static final Logger log = LoggerFactory.getLogger(IdentityGroupIteratorImpl.class);
    public static final String XGRIDNET_NS = "http://www.cisco.com/pxgrid/net";
    public static final String USER_XML_TAG = "user";

	/**
	 * Candidate hosts, tried in list order by open(); an empty list fails at once.
	 */
	private List<String> hostnames;
	private String user;
	private KeyManager[] keyManagers;
	private TrustManager trustManager;
	/**
	 * reader, stream and unmarshaller are set by a successful open() and shared by next() and
	 * close().
	 */
	private XMLEventReader reader;
	private InputStream stream;
    private Unmarshaller unmarshaller;

	public IdentityGroupIteratorImpl(List<String> hostnames, String user,
			KeyManager[] keyManagers, TrustManager trustManager)
    {
		this.hostnames = hostnames;
		this.user = user;
		this.keyManagers = keyManagers.clone();
		this.trustManager = trustManager;
	}

	@Override
	public void open() throws IOException
    {
        if (hostnames.size() == 0)
        {
            throw new IOException("no hostname to send request to");
        }
        boolean success = false;
        for (String hostname : hostnames)
        {
            try
            {
                WebClient client = WebClient.create("https://" + hostname + "/pxgrid/mnt/sd");
                HTTPConduit conduit = WebClient.getConfig(client).getHttpConduit();
                conduit.getClient().setAllowChunking(true);
                // Zero disables both the connection and receive timeouts, so a slow host or a long
                // response stream can block open() and next() without limit.
                conduit.getClient().setConnectionTimeout(0);
                conduit.getClient().setReceiveTimeout(0);
                TLSClientParameters tlsParams = new TLSClientParameters();
                if (trustManager != null)
                {
                    tlsParams.setTrustManagers(new TrustManager[] { trustManager });
                }
                if (keyManagers != null)
                {
                    tlsParams.setKeyManagers(keyManagers);
                }
                conduit.setTlsClientParameters(tlsParams);
                // The user header carries the caller name with a fixed domain suffix appended.
                client.header("user", user + "@xgrid.cisco.com");

                ObjectFactory fac = new ObjectFactory();

                GetIdentityGroupListRequest req = fac
                        .createGetIdentityGroupListRequest();

                // The response is taken as a raw InputStream so users can be parsed one at a time
                // instead of loading the whole list at once.
                InputStream is = client.path("getIdentityGroups").accept("application/xml")
                        .post(req, InputStream.class);
                this.stream = is;
                XMLInputFactory xif = XMLInputFactory.newInstance();
                this.reader = xif.createXMLEventReader(is);
                JAXBContext jaxbCtx = JAXBContext
                        .newInstance(GetIdentityGroupListResponse.class);
                this.unmarshaller = jaxbCtx.createUnmarshaller();

                // consume the response envelope up to the first user element
                QName qName = new QName(XGRIDNET_NS, USER_XML_TAG);
                // The returned envelope value is discarded; the call only positions the reader so
                // the first next() starts at a user element.
                unmarshaller.unmarshal(
                        new PartialXMLEventReader(reader, qName),
                        GetIdentityGroupListResponse.class).getValue();
                success = true;
                // Stopping at the first success means later hosts are never contacted.
                break;
            }
            catch (Exception e)
            {
                log.warn("attempt to session directory unsuccessful (hostname={})", hostname, e);
                // the response of a host that failed is closed before the next host is tried
                if (this.stream != null)
                {
                    try
                    {
                        this.stream.close();
                    }
                    catch (IOException ce)
                    {
                        log.warn("unable to close the response of {}", hostname, ce);
                    }
                }
            }
        }
        // Reached only when every host threw; each failure was logged with its hostname.
        if (success == false)
        {
            throw new IOException("attempts to all session directories unsuccessful");
        }
    }

	@Override
	public void close() throws IOException
	{
	    try
        {
            this.reader.close();
            this.stream.close();
            this.reader = null;
            this.unmarshaller = null;
        }
        catch (Exception exc)
        {
            throw new IOException(exc);
        }
    }

	@Override
	public User next() throws IOException
	{
	    try
	    {
	        QName qName = new QName(XGRIDNET_NS, USER_XML_TAG);

	        XMLEvent e = null;
	        // Events are peeked, not consumed, so when a user start element is found the
	        // unmarshaller still sees it and reads that whole element, leaving the reader past its
	        // end tag for the next call.
	        while ((e = reader.peek()) != null)
	        {
	            if (e.isStartElement())
	            {
	                StartElement se = (StartElement) e;
	                if (se.getName().equals(qName))
	                {
	                    return this.unmarshaller.unmarshal(reader, User.class).getValue();
	                }
	            }
	            // Any other event, including the envelope's closing tags, is skipped.
	            reader.next();
	        }
	        return null;
	    }
	    catch (Exception exc)
	    {
	        // Parsing and stream errors are wrapped so callers handle only IOException.
	        throw new IOException(exc);
	    }
	}
}
