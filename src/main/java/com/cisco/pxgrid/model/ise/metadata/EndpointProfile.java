/*
 * Named JAXB type with no fields or parent, so it maps to an empty complex type.
 */
package com.cisco.pxgrid.model.ise.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointProfile")
public class EndpointProfile {
}
