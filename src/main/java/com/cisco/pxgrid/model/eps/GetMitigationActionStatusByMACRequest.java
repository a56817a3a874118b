/*
 * Binds root element getMitigationActionStatusByMACRequest to a BaseObjectMsg subclass without
 * fields, so it carries exactly what BaseObjectMsg carries.
 */
package com.cisco.pxgrid.model.eps;

import com.cisco.pxgrid.model.core.BaseObjectMsg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMitigationActionStatusByMACRequest")
@XmlRootElement(name = "getMitigationActionStatusByMACRequest")
public class GetMitigationActionStatusByMACRequest extends BaseObjectMsg {
}
