/*
 * Maps schema type GridControllerAdminServiceCapability onto Capability, adding no fields of its
 * own and declaring no XML root element.
 */
package com.cisco.pxgrid.model.admin;

import com.cisco.pxgrid.model.core.Capability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GridControllerAdminServiceCapability")
public class GridControllerAdminServiceCapability extends Capability {
}
