/**
 * Gives every JAXB-mapped type declared in this package one shared XML namespace.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid")
package com.cisco.pxgrid.api.message;

import javax.xml.bind.annotation.XmlSchema;
