/*
 * Empty JAXB type ANCPolicy: field access, no fields, no root element declared.
 */
package com.cisco.pxgrid.model.anc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANCPolicy")
public class ANCPolicy {
}
