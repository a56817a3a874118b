/*
 * Streams Session records from the first session directory host that answers a
 * getSessionListByTime request for the stored time window and subnet filter. The constructor only
 * stores its arguments, and open() must succeed before next() or close() is called. open() sets
 * the shared reader, stream and unmarshaller, and leaves the reader just before the first session
 * element. next() then returns one session per call and null once the stream is used up.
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

public class SessionIteratorImpl implements SessionIterator
{
    protected static final Logger log = LoggerFactory.getLogger(SessionIteratorImpl.class);
    public static final String XGRIDNET_NS = "http://www.cisco.com/pxgrid/net";
    public static final String SESSION_XML_TAG = "session";

	private List<String> hostnames;
	private String user;
	private KeyManager[] keyManagers;
	private TrustManager trustManager;
	private Calendar begin;
	private Calendar end;
	private SubnetContentFilter filter;
	private XMLEventReader reader;
	private InputStream stream;
    private Unmarshaller unmarshaller;

	public SessionIteratorImpl(List<String> hostnames, String user, KeyManager[] keyManagers,
			TrustManager trustManager, Calendar begin, Calendar end, SubnetContentFilter filter)
    {
		this.hostnames = hostnames;
		this.user = user;
		// Cloning means later changes to the caller's array don't reach the TLS setup; a null
		// array throws NullPointerException here.
		this.keyManagers = keyManagers.clone();
		this.trustManager = trustManager;
		this.begin = begin;
		this.end = end;
		this.filter = filter;
	}

	@Override
	public void open() throws IOException
    {
        // An empty host list fails at once with its own message rather than the later
        // all-hosts-failed one.
        if (hostnames.size() == 0)
        {
            throw new IOException("no hostname to send request to");
        }
        boolean success = false;
        // Hosts are tried in list order; any exception moves on to the next host, and the first
        // full success ends the loop.
        for (String hostname : hostnames)
        {
            try
            {
                WebClient client = WebClient.create("https://" + hostname + "/pxgrid/mnt/sd");
                HTTPConduit conduit = WebClient.getConfig(client).getHttpConduit();
                conduit.getClient().setAllowChunking(true);
                // Zero means no limit for either timeout, so a long session listing is never cut
                // off and a stalled host is waited on without end.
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

                client.header("user", user + "@xgrid.cisco.com");

                ObjectFactory fac = new ObjectFactory();
                com.cisco.pxgrid.model.core.ObjectFactory coreFac = new com.cisco.pxgrid.model.core.ObjectFactory();

                GetSessionListByTimeRequest timeRequest = fac.createGetSessionListByTimeRequest();

                TimeWindow timeWindow = coreFac.createTimeWindow();
                timeWindow.setBegin(begin);
                timeWindow.setEnd(end);
                timeRequest.setTimeWindow(timeWindow);

                // The filter and both window ends are sent as given, with no null check here.
                timeRequest.setContentFilter(filter);


                InputStream is = client.path("getSessionListByTime").accept("application/xml")
                        .post(timeRequest, InputStream.class);
                this.stream = is;
                XMLInputFactory xif = XMLInputFactory.newInstance();
                this.reader = xif.createXMLEventReader(is);
                JAXBContext jaxbCtx = JAXBContext
                        .newInstance(GetSessionListByTimeResponse.class);
                this.unmarshaller = jaxbCtx.createUnmarshaller();

                // consume the response envelope up to the first session element
                QName qName = new QName(XGRIDNET_NS, SESSION_XML_TAG);
                // The unwrapped value is discarded; this call only has to succeed for the host to
                // count, and the reader it leaves behind serves next().
                unmarshaller.unmarshal(
                        new PartialXMLEventReader(reader, qName),
                        GetSessionListByTimeResponse.class).getValue();
                success = true;
                break;
            }
            catch (Exception e)
            {
                log.warn("unsuccessful attempt made to session directory {}", hostname, e);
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
        if (success == false)
        {
            throw new IOException("unsuccessful attempts made to all session directories");
        }
    }

	@Override
	public void close() throws IOException
	{
	    try
        {
            // If open() never succeeded, reader is null and the NullPointerException comes back
            // wrapped in IOException.
            reader.close();
            stream.close();
            // With the reader cleared, a later next() fails with IOException rather than reading a
            // closed reader.
            reader = null;
            unmarshaller = null;
        }
        catch (Exception exc)
        {
            throw new IOException(exc);
        }
    }

	@Override
	public Session next() throws IOException
	{
	    try
        {
            QName qName = new QName(XGRIDNET_NS, SESSION_XML_TAG);
            XMLEvent e = null;
            // peek does not advance, so the unmarshaller receives the reader still on the session
            // start element and consumes that whole element.
            while ((e = reader.peek()) != null)
            {
                if (e.isStartElement())
                {
                    StartElement se = (StartElement) e;
                    if (se.getName().equals(qName))
                    {
                        return this.unmarshaller.unmarshal(reader, Session.class).getValue();
                    }
                }
                // Every other event is skipped, including session elements from another namespace.
                reader.next();
            }
            // Once the reader is exhausted, peek keeps returning null, so repeated calls keep
            // returning null.
            return null;
        }
        catch (Exception exc)
        {
            throw new IOException(exc);
        }
    }

	/**
	 * Reads the whole stream as UTF-8 into a string and closes the reader. If reading fails, the
	 * text gathered so far is returned. bufferSize must be at least 1, because a zero-length read
	 * returns 0 and never -1, so the loop would not end.
	 */
	public static String print(InputStream is, int bufferSize)
    {
        char buffer[] = new char[bufferSize];
        StringBuilder out = new StringBuilder();
        Reader in;
        try
        {
            in = new InputStreamReader(is, "UTF-8");
            try
            {
                for (;;)
                {
                    // With bufferSize 4 and 10 characters, reads return 4, 4, 2 and then -1, which
                    // ends the loop.
                    int rsz = in.read(buffer, 0, buffer.length);
                    if (rsz < 0)
                        break;
                    out.append(buffer, 0, rsz);
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (UnsupportedEncodingException ex)
        {
        }
        catch (IOException ex)
        {
        }
        return out.toString();
    }

}
