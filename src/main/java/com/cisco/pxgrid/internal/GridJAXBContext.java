/*
 * Holds one shared JAXB marshaller and unmarshaller, built eagerly when the class loads from a
 * fixed colon-separated list of model packages, and routes all XML conversion through them. Each
 * marshal or unmarshal call locks the marshaller or unmarshaller it uses. Concurrent writers
 * therefore run one at a time, as do concurrent readers, but a read and a write can overlap. The
 * pull-parser overload wraps the parser in a reader, so streamed input goes through the same
 * unmarshaller.
 */
package com.cisco.pxgrid.internal;

import java.io.Reader;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;

/**
 * This class is a singleton consisting of a JAXBContext that allows you to
 * unmarshal and marshal JAXB objects (XSD generated code)
 * 
 */
public final class GridJAXBContext {
    protected static final Logger log = LoggerFactory.getLogger(GridJAXBContext.class);
    private static GridJAXBContext instance  = new GridJAXBContext();
    private Marshaller marshaller;
    private Unmarshaller unmarshaller;
    /**
     * JAXBContext.newInstance takes this as a colon-separated list of packages, and each package
     * must contain JAXB-generated model classes.
     */
    private String contextPath = "com.cisco.pxgrid.model.core:com.cisco.pxgrid.model.net:com.cisco.pxgrid.model.admin:com.cisco.pxgrid.model.identity:" +
	                             "com.cisco.pxgrid.model.eps:com.cisco.pxgrid.model.netcapture:com.cisco.pxgrid.model.tdanalysis:com.cisco.pxgrid.model.ise.metadata:" 
	                             + "com.cisco.pxgrid.model.anc";

    public static GridJAXBContext getInstance() {
        return instance;
    }

    private GridJAXBContext() {
        try {
            refresh();
        } catch (JAXBException e) {
            log.error("Refresh error", e);
        }
    }

    private void refresh() throws JAXBException {
        JAXBContext jc = JAXBContext.newInstance(contextPath);
        Marshaller ms = jc.createMarshaller();
        // Fragment mode suppresses the XML declaration, so the marshalled output can be embedded
        // inside a larger document or stream.
        ms.setProperty("jaxb.fragment", true);
        marshaller = ms;
        unmarshaller = jc.createUnmarshaller();
    }

    /**
     * Currently does nothing; the context path is fixed.
     * 
     * @param path
     * @throws JAXBException
     */
    public void addContextPath(String path) throws JAXBException {
    }

    public Object unmarshal(Reader reader) throws JAXBException {
        Object o = null;
        synchronized (unmarshaller) {
            o = unmarshaller.unmarshal(reader);
        }
        return o;
    }

    public void marshal(Object obj, Writer writer) throws JAXBException {
        synchronized (marshaller) {
            marshaller.marshal(obj, writer);
        }
    }

    public void marshal(String tagName, Object obj, Writer writer) throws JAXBException {
        synchronized (marshaller) {
            // The empty namespace and the Object declared type let any object be written under an
            // arbitrary root tag, even one without a root-element annotation.
            JAXBElement<?> element = new JAXBElement(new QName("", tagName), Object.class, obj);
            marshaller.marshal(element, writer);
        }
    }

    public Object unmarshal(XmlPullParser parser) throws JAXBException {
        Object o = null;
        synchronized (unmarshaller) {
            o = unmarshaller.unmarshal(new XmlPullParserReader(parser));
        }
        return o;
    }
}
