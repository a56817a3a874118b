/*
 * Root element getMDMEndpointResponseByMacAddress on a BaseMsg subclass without fields; the
 * element name is its only addition.
 */
package com.cisco.pxgrid.model.identity;

import com.cisco.pxgrid.model.core.BaseMsg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMDMEndpointResponseByMacAddress")
@XmlRootElement(name = "getMDMEndpointResponseByMacAddress")
public class GetMDMEndpointResponseByMacAddress extends BaseMsg {
}
