/*
 * Named JAXB type extending BaseObject with no fields of its own, so its XML content is exactly
 * BaseObject's.
 */
package com.cisco.pxgrid.model.net;

import com.cisco.pxgrid.model.core.BaseObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Role")
public class Role extends BaseObject {
}
