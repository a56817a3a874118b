/**
 * Sets the default XML namespace JAXB uses for this package's schema-derived classes.
 */
@XmlSchema(namespace = "http://www.cisco.com/pxgrid/tdanalysis")
package com.cisco.pxgrid.model.tdanalysis;

import javax.xml.bind.annotation.XmlSchema;
