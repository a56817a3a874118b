/*
 * Bound as root element getObjectClassRequest; it adds no fields, so its content comes from
 * BaseMsg alone.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetObjectClassRequest")
@XmlRootElement(name = "getObjectClassRequest")
public class GetObjectClassRequest extends BaseMsg {
}
