/*
 * Read-only description of a service: its name, the name of its node, and a map of further
 * properties keyed by name.
 */
package com.velrino.ISE.model;

import java.util.Map;

public class Service {
    private String name;
    private String nodeName;
    private Map<String, Object> properties;

    public String getName() {
        return name;
    }

    public String getNodeName() {
        return nodeName;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
