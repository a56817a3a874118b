/*
 * JAXB message bound to root element sendCaptureActionRequest; it adds no fields, so its content,
 * like that of UpdateCaptureActionRequest, comes from BaseCaptureActionRequest.
 */
package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendCaptureActionRequest")
@XmlRootElement(name = "sendCaptureActionRequest")
public class SendCaptureActionRequest extends BaseCaptureActionRequest {
}
