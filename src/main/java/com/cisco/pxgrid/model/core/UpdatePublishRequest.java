/*
 * Gives updatePublishRequest its root element and type name while declaring no fields, so BaseMsg
 * supplies all of its content.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdatePublishRequest")
@XmlRootElement(name = "updatePublishRequest")
public class UpdatePublishRequest extends BaseMsg {
}
