package com.cisco.pxgrid.api.message;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A service registered with the controller: its name, the node that offers it and its context (JSON text).
 */
@XmlRootElement
public class Service {
	private String name;
	private String nodeName;
	private String context;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
