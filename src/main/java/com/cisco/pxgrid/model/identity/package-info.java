/**
 * Puts this package's JAXB types and their local elements in the identity XML namespace.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/identity", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
