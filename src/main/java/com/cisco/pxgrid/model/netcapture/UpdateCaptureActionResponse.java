/*
 * JAXB message bound to root element updateCaptureActionResponse; it adds no fields, so its
 * content, like that of SendCaptureActionResponse, comes from BaseCaptureActionResponse.
 */
package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateCaptureActionResponse")
@XmlRootElement(name = "updateCaptureActionResponse")
public class UpdateCaptureActionResponse extends BaseCaptureActionResponse {
}
