/*
 * Reads SXP bindings one at a time from a streamed session directory reply over HTTPS. The
 * constructor tries each hostname in list order and posts a get-all-bindings request. On the first
 * host that answers, it leaves a StAX reader positioned just past the reply's opening part. Each
 * next() call then unmarshals one binding from that shared reader and returns null once the stream
 * ends. Callers read with next() until they get null or choose to stop, then call close(), which
 * releases the reader and the HTTP response stream.
 */
package com.cisco.pxgrid.client.identity.sxp;

import com.cisco.pxgrid.GCLException;
import com.cisco.pxgrid.model.identity.ObjectFactory;
import com.cisco.pxgrid.model.identity.SXPBinding;
import com.cisco.pxgrid.model.identity.SXPGetAllLocalAndLearnedBindingsRequest;
import com.cisco.pxgrid.model.identity.SXPGetAllLocalAndLearnedBindingsResponse;
import com.cisco.pxgrid.stub.identity.impl.PartialXMLEventReader;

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
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.transport.http.HTTPConduit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SXPBindingIterator {
    protected static final Logger log = LoggerFactory.getLogger(SXPBindingIterator.class);

    public static final String IDENTITY_NS = "http://www.cisco.com/pxgrid/identity";
    public static final String BINDING_XML_TAG = "binding";

    private List<String> hostnames;
    private String user;
    private KeyManager[] keyManagers;
    private TrustManager trustManager;

    /**
     * These hold the state of the last host attempted; after the constructor returns they belong
     * to the host that answered, and next() and close() share them.
     */
    private XMLEventReader reader;
    private InputStream stream;
    private Unmarshaller unmarshaller;

    /**
     * Throws GCLException when the list is empty or when every host fails; a null list throws
     * NullPointerException at the size check, before any request is made.
     */
    public SXPBindingIterator(List<String> hostnames, String user, KeyManager[] keyManagers, TrustManager trustManager) throws GCLException {
        this.hostnames = hostnames;
        this.user = user;
        // The array is copied, so later changes to the caller's array do not reach the TLS
        // settings; the KeyManager objects themselves are shared, not copied.
        this.keyManagers = keyManagers == null ? null : keyManagers.clone();
        this.trustManager = trustManager;

        if (this.hostnames.size() == 0) {
            throw new GCLException("no hostname to send request to");
        }

        boolean success = false;
        // The first host whose request and opening parse both succeed ends the loop; any exception
        // moves on to the next hostname.
        for (String hostname: hostnames) {
            try {
                WebClient client = WebClient.create("https://"+hostname+"/pxgrid/service/identity/sxp");
                HTTPConduit conduit = WebClient.getConfig(client).getHttpConduit();
                conduit.getClient().setAllowChunking(true);
                // In CXF a timeout of zero means no limit, so both connecting and receiving wait
                // indefinitely for a slow or long reply.
                conduit.getClient().setConnectionTimeout(0);
                conduit.getClient().setReceiveTimeout(0);

                TLSClientParameters tlsParams = new TLSClientParameters();

                // When the trust manager or key manager is null, that side of the TLS parameters
                // keeps its defaults.
                if (this.trustManager != null) {
                    tlsParams.setTrustManagers(new TrustManager[] {this.trustManager});
                }

                if (this.keyManagers != null) {
                    tlsParams.setKeyManagers(this.keyManagers);
                }

                conduit.setTlsClientParameters(tlsParams);

                client.header("user", this.user+"@xgrid.cisco.com");

                ObjectFactory fac = new ObjectFactory();
                SXPGetAllLocalAndLearnedBindingsRequest request = fac.createSXPGetAllLocalAndLearnedBindingsRequest();

                InputStream is = client.path("getAllLocalAndLearnedBindings").accept("application/xml").post(request, InputStream.class);
                // Stored in a field so that close() and the failure path below can close the HTTP
                // response.
                this.stream = is;

                XMLInputFactory xif = XMLInputFactory.newInstance();
                // DTD support and external entity resolution are turned off before the reply is
                // parsed.
                xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                reader = xif.createXMLEventReader(is);

                JAXBContext jaxbCtx = JAXBContext.newInstance(SXPGetAllLocalAndLearnedBindingsResponse.class);
                unmarshaller = jaxbCtx.createUnmarshaller();

                // consume the response envelope up to the first binding element; bindings are then read one by one in next()
                QName qName = new QName(IDENTITY_NS, BINDING_XML_TAG);
                // The returned response object is discarded; only the reader's position after this
                // call matters to next().
                unmarshaller.unmarshal(new PartialXMLEventReader(reader, qName), SXPGetAllLocalAndLearnedBindingsResponse.class).getValue();

                success = true;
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
            }
        }
        // Reached with success still false only when every hostname threw.
        if (!success) {
            throw new GCLException("unsuccessful attempts made to all session directories");
        }
    }

    /**
     * Closes the reader first and then the response; if closing the reader throws, the stream is
     * left open and the error is wrapped in GCLException.
     */
    public void close() throws GCLException {
        try {
            reader.close();
            stream.close();
        } catch (XMLStreamException | IOException e) {
            throw new GCLException(e);
        }
    }

    /**
     * Returns the next binding, or null once peek reports no more events. Each call skips events
     * until it reaches a start tag named binding in the identity namespace, and any parse or
     * unmarshal error is wrapped in GCLException.
     */
    public SXPBinding next() throws GCLException {
        try {
            QName qName = new QName(IDENTITY_NS, BINDING_XML_TAG);

            XMLEvent e = null;
            while ((e = reader.peek()) != null) {
                if (e.isStartElement() && ((StartElement)e).getName().equals(qName)) {
                    // Unmarshalling from the reader consumes the whole binding element, so the
                    // following call resumes after it.
                    return unmarshaller.unmarshal(reader, SXPBinding.class).getValue();
                }

                reader.next();
            }
            return null;
        } catch (Exception e) {
            throw new GCLException(e);
        }
    }
}
