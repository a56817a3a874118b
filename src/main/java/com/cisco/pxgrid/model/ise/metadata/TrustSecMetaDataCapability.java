/*
 * Capability subtype with no added fields, mapped as a named type extending Capability, so it
 * serializes identically to the parent.
 */
package com.cisco.pxgrid.model.ise.metadata;

import com.cisco.pxgrid.model.core.Capability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrustSecMetaDataCapability")
public class TrustSecMetaDataCapability extends Capability {
}
