/*
 * Root binding for sendMitigationActionByMACRequest that inherits all content from
 * BaseMitigationActionRequest and declares nothing of its own.
 */
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendMitigationActionByMACRequest")
@XmlRootElement(name = "sendMitigationActionByMACRequest")
public class SendMitigationActionByMACRequest extends BaseMitigationActionRequest {
}
