/*
 * Named JAXB type with no fields and no declared parent, so it maps to an empty complex type.
 */
package com.cisco.pxgrid.model.identity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SXPBindingEvent")
public class SXPBindingEvent {
}
