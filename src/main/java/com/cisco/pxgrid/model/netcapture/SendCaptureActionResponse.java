/*
 * JAXB message bound to root element sendCaptureActionResponse; it adds no fields, so only the
 * element name sets it apart from UpdateCaptureActionResponse on the wire.
 */
package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendCaptureActionResponse")
@XmlRootElement(name = "sendCaptureActionResponse")
public class SendCaptureActionResponse extends BaseCaptureActionResponse {
}
