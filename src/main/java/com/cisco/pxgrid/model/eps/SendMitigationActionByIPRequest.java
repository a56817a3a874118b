/*
 * Maps sendMitigationActionByIPRequest onto BaseMitigationActionRequest unchanged; no fields are
 * added, so it differs only in element and type name.
 */
package com.cisco.pxgrid.model.eps;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendMitigationActionByIPRequest")
@XmlRootElement(name = "sendMitigationActionByIPRequest")
public class SendMitigationActionByIPRequest extends BaseMitigationActionRequest {
}
