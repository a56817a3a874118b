/*
 * Top-level deleteCaptureActionResponse element adding no fields. It is registered by the base
 * response's XmlSeeAlso list, and its content is the parent's.
 */
package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteCaptureActionResponse")
@XmlRootElement(name = "deleteCaptureActionResponse")
public class DeleteCaptureActionResponse extends BaseCaptureActionResponse {
}
