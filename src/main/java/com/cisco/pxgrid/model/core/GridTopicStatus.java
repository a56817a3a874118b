/*
 * XML-bound enum with no constants, so no value exists for it.
 */
package com.cisco.pxgrid.model.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GridTopicStatus")
@XmlEnum
public enum GridTopicStatus {
}
