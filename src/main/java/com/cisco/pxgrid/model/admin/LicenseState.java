/*
 * Empty JAXB type LicenseState with field access and no root element or fields.
 */
package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LicenseState")
public class LicenseState {
}
