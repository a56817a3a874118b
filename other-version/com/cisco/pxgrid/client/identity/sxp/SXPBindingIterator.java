/*
 * Streams the SXP bindings of a session directory host one at a time instead of loading the whole
 * response. The constructor posts a get-all-bindings request to each hostname in turn, stops at
 * the first that answers and parses, and keeps that host's response stream, StAX reader and JAXB
 * unmarshaller as shared state. next() then walks the same reader, returning one binding per call
 * and null once the reader is exhausted. close() releases the reader and then the stream, so
 * callers should call it when they are finished.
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
  protected final static Logger log = LoggerFactory.getLogger(SXPBindingIterator.class);

  /**
   * Together with BINDING_XML_TAG this forms the QName of each binding element that next() looks
   * for.
   */
  public final static String IDENTITY_NS = "http://www.cisco.com/pxgrid/identity";
  public final static String BINDING_XML_TAG = "binding";

  private List<String> hostnames;
  private String user;
  private KeyManager[] keyManagers;
  private TrustManager trustManager;
  private XMLEventReader reader;
  private InputStream stream;
  private Unmarshaller unmarshaller;

  public SXPBindingIterator(List<String> hostnames, String user, KeyManager[] keyManagers, TrustManager trustManager)
      throws GCLException {
    this.hostnames = hostnames;
    this.user = user;
    // The array is copied, so changes the caller makes to its own array afterwards do not reach
    // this object.
    this.keyManagers = keyManagers.clone();
    this.trustManager = trustManager;
    // An empty list fails at once, before any connection is attempted.
    if (this.hostnames.size() == 0) {
      throw new GCLException("no hostname to send request to");
    }
    boolean success = false;
    // Hosts are tried in list order, and the first success breaks out of the loop, so the
    // remaining hosts are never contacted.
    for (String hostname: hostnames) {
      try {
        WebClient client = WebClient.create("https://"+hostname+"/pxgrid/service/identity/sxp");
        HTTPConduit conduit = WebClient.getConfig(client).getHttpConduit();
        conduit.getClient().setAllowChunking(true);
        // In CXF a timeout of zero means no limit, so a slow or very long response is waited on
        // indefinitely.
        conduit.getClient().setConnectionTimeout(0);
        conduit.getClient().setReceiveTimeout(0);
        TLSClientParameters tlsParams = new TLSClientParameters();
        // Without a trust manager or key managers, the matching TLS setting is simply left unset.
        if (this.trustManager != null) {
          tlsParams.setTrustManagers(new TrustManager[] {this.trustManager});
        }
        if (this.keyManagers != null) {
          tlsParams.setKeyManagers(this.keyManagers);
        }
        conduit.setTlsClientParameters(tlsParams);
        // add user to header
        client.header("user", this.user + "@xgrid.cisco.com");
        ObjectFactory fac = new ObjectFactory();
        SXPGetAllLocalAndLearnedBindingsRequest request = fac.createSXPGetAllLocalAndLearnedBindingsRequest();
        InputStream is = client.path("getAllLocalAndLearnedBindings").accept("application/xml")
            .post(request, InputStream.class);
        // Stored before parsing so the catch block below can close it if a later step fails.
        this.stream = is;
        XMLInputFactory xif = XMLInputFactory.newInstance();
        // no DTDs or external entities in the server response
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        reader = xif.createXMLEventReader(is);
        JAXBContext jaxbCtx = JAXBContext.newInstance(SXPGetAllLocalAndLearnedBindingsResponse.class);
        unmarshaller = jaxbCtx.createUnmarshaller();
        QName qName = new QName(IDENTITY_NS, BINDING_XML_TAG);
        // Parses the response through a reader wrapped with the binding QName, and the returned
        // value is discarded. Only the position this leaves the shared reader in matters to
        // next().
        unmarshaller.unmarshal(new PartialXMLEventReader(reader, qName), SXPGetAllLocalAndLearnedBindingsResponse.class).getValue();
        success = true;
        break;
      }
      catch (Exception e) {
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
    // Reached when every host threw, for example with two hosts where one refuses the connection
    // and the other returns XML that cannot be parsed.
    if (!success) {
      throw new GCLException("unsuccessful attempts made to all session directories");
    }
  }

  public void close()
    throws GCLException {
    try {
      // The reader is closed before the underlying stream it reads from.
      reader.close();
      stream.close();
    }
    catch (XMLStreamException | IOException e) {
      throw new GCLException(e);
    }
  }

  public SXPBinding next()
    throws GCLException {
    try {
      QName qName = new QName(IDENTITY_NS, BINDING_XML_TAG);
      XMLEvent e = null;
      // the reader is lazy and only moves to the next event, when next() is called.
      while ((e = reader.peek()) != null) {
        // Any event other than a matching start element, such as text or another tag, is skipped
        // by advancing the reader one event.
        if (e.isStartElement() && ((StartElement)e).getName().equals(qName)) {
          // Unmarshalling from the reader consumes the whole binding element, so the next call
          // resumes after it.
          return unmarshaller.unmarshal(reader, SXPBinding.class).getValue();
        }
        reader.next();
      }
    }
    catch (Exception e) {
      throw new GCLException(e);
    }
    // Null signals that the reader has no more events, and callers loop until they receive it.
    return null;
  }
}
