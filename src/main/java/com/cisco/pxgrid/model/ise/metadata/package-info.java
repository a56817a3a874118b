/**
 * Puts every JAXB-mapped element in this package into one namespace, child elements included.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/identity", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.ise.metadata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
