/**
 * Puts every element of this package in the EPS namespace, with local elements qualified as well.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/eps", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
