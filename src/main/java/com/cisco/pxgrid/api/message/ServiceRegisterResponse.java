/*
 * A JAXB root element class with no fields, so it marshals to an empty element.
 */
package com.cisco.pxgrid.api.message;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ServiceRegisterResponse {}
