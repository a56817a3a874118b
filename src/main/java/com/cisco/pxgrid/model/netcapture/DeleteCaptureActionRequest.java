/*
 * Top-level deleteCaptureActionRequest element that adds no fields, so its XML content is what its
 * parent request type binds.
 */
package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteCaptureActionRequest")
@XmlRootElement(name = "deleteCaptureActionRequest")
public class DeleteCaptureActionRequest extends BaseCaptureActionRequest {
}
