/*
 * Binds the XML tokens undefined, committed and deployed to enum constants so JAXB reads and
 * writes them by their XmlEnumValue text, while value() and fromValue() convert between token and
 * constant by hand.
 */
package com.cisco.pxgrid.model.net;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConfigurationState")
@XmlEnum
public enum ConfigurationState {

    @XmlEnumValue("undefined")
    UNDEFINED("undefined"),
    @XmlEnumValue("committed")
    COMMITTED("committed"),
    @XmlEnumValue("deployed")
    DEPLOYED("deployed");
    private final String value;

    ConfigurationState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and compares exact, case-sensitive text, so "Deployed" or null match
     * nothing and throw IllegalArgumentException carrying the input.
     */
    public static ConfigurationState fromValue(String v) {
        for (ConfigurationState c: ConfigurationState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
