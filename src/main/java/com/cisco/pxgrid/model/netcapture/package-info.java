/**
 * Places this package's XML-bound types in one namespace, with element names namespace-qualified.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/netcap", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
