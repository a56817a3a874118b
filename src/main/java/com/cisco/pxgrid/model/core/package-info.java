/**
 * Puts this package's JAXB types in one XML namespace, with namespace-qualified elements.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
