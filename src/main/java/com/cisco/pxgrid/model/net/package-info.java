/**
 * Places every element of this package in one namespace, always qualified.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/net", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
