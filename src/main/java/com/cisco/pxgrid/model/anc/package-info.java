/**
 * Puts every type in this package into the ANC namespace, with namespace-qualified elements.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/anc", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
