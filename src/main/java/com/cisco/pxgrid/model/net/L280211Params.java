/*
 * Named JAXB type with no fields or parent, so it binds as an empty type.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "L280211Params")
public class L280211Params {
}
