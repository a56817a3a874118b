package com.cisco.pxgrid.stub.identity.impl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Passes the events of a reader on up to the first start of the named element, then closes the
 * elements still open with end events of its own, so that JAXB can unmarshal the envelope. The
 * named element is left unread in the underlying reader, for the caller to unmarshal one by one.
 */
public class PartialXMLEventReader implements XMLEventReader {
	private final XMLEventReader reader;
	private final QName name;
	private final Deque<StartElement> open = new ArrayDeque<StartElement>();
	private final XMLEventFactory factory = XMLEventFactory.newInstance();
	private boolean stopped;

	public PartialXMLEventReader(XMLEventReader reader, QName name) {
		this.reader = reader;
		this.name = name;
	}

	@Override
	public XMLEvent peek() throws XMLStreamException {
		if (!stopped) {
			XMLEvent e = reader.peek();
			if (e != null && !(e.isStartElement() && e.asStartElement().getName().equals(name))) {
				return e;
			}
			stopped = true;
		}
		StartElement start = open.peek();
		return start == null ? null : factory.createEndElement(start.getName(), start.getNamespaces());
	}

	@Override
	public XMLEvent nextEvent() throws XMLStreamException {
		XMLEvent e = peek();
		if (e == null) {
			throw new NoSuchElementException();
		}
		if (stopped) {
			open.pop();
			return e;
		}
		reader.nextEvent();
		if (e.isStartElement()) {
			open.push(e.asStartElement());
		} else if (e.isEndElement()) {
			open.pop();
		}
		return e;
	}

	@Override
	public boolean hasNext() {
		try {
			return peek() != null;
		} catch (XMLStreamException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object next() {
		try {
			return nextEvent();
		} catch (XMLStreamException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getElementText() throws XMLStreamException {
		StringBuilder text = new StringBuilder();
		for (XMLEvent e = nextEvent(); !e.isEndElement(); e = nextEvent()) {
			if (e.isCharacters()) {
				text.append(e.asCharacters().getData());
			}
		}
		return text.toString();
	}

	@Override
	public XMLEvent nextTag() throws XMLStreamException {
		XMLEvent e = nextEvent();
		while (!e.isStartElement() && !e.isEndElement()) {
			e = nextEvent();
		}
		return e;
	}

	@Override
	public Object getProperty(String property) {
		return reader.getProperty(property);
	}

	@Override
	public void close() {
		// the underlying reader stays open: the caller reads the rest of the stream from it
	}
}
