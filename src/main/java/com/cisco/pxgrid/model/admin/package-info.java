/**
 * Places this package's XML types in the admin namespace and qualifies their local elements.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/admin", elementFormDefault = XmlNsForm.QUALIFIED)
package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
