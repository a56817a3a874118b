package com.cisco.pxgrid.model.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GroupOrigin.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="GroupOrigin">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="pre-created"/>
 *     &lt;enumeration value="auto-created"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "GroupOrigin")
@XmlEnum
public enum GroupOrigin {

    /**
     * The wire values are hyphenated, as in "pre-created"; the constant names use underscores
     * instead.
     */
    @XmlEnumValue("pre-created")
    PRE_CREATED("pre-created"),
    @XmlEnumValue("auto-created")
    AUTO_CREATED("auto-created");
    private final String value;

    GroupOrigin(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact hyphenated, lower-case string matches. "PRE_CREATED" or "precreated" throws
     * IllegalArgumentException, as does null.
     */
    public static GroupOrigin fromValue(String v) {
        for (GroupOrigin c: GroupOrigin.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
