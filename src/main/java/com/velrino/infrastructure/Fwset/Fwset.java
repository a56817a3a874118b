package com.velrino.infrastructure.Fwset;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;

/**
 * A named node holding an ordered list of named child attributes.
 * it is not a thread safe
 */
public class Fwset {

    private String name;
    /**
     * Null until the first append or set. Lookups treat null as having no children.
     */
    private List<Attribute> attributes;

    /**
     * Leaves the name null. FwsetUtils uses this for null values, and getString then reads back
     * null.
     */
    public Fwset() {
    }

    @SuppressWarnings({"UnusedDeclaration"})
    public Fwset(String name) {
        this.name = internString(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = internString(name);
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    private final void allocAttributes() {
        if (null == attributes) {
            attributes = new ArrayList<Attribute>();
        }
    }

    /**
     * Appends a new named child fwset to this one.
     *
     * @param name  the name of the child fwset
     * @param value the child fwset itself
     */
    public void append(String name, Fwset value) {
        allocAttributes();
        attributes.add(new Attribute(name, value));
    }

    /**
     * Sets the value for the specified Fwset name.
     * If an attribute already exists with the specified name, it is overridden. Othwerwise, a new attribute is created and added to this fwset.
     *
     * @param name  the attribute name (interned)
     * @param value the attribute value
     */
    @SuppressWarnings({"StringEquality"})
    public void set(String name, Fwset value) {
        name = internString(name);
        // Only the first attribute with a matching name is replaced; later duplicates keep their
        // values.
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                // A reference comparison is enough here because Attribute interns every name it
                // stores, and the lookup name was interned just above.
                if (attribute.name == name) {
                    attribute.setValue(value);
                    return;
                }
            }
        } else {
            allocAttributes();
        }
        append(name, value);
    }

    /**
     * Returns child with the same name
     *
     * @param name the child name
     * @return the first occurrence of child and if not found null.
     */
    @SuppressWarnings({"StringEquality"})
    public Fwset get(String name) {
        if (attributes == null)
            return null;

        name = internString(name);
        for (Attribute attribute : attributes) {
            if (attribute.name == name) {
                return attribute.getValue();
            }
        }
        return null;
    }

    @SuppressWarnings({"StringEquality"})
    public List<Fwset> getMultiple(String name) {
        if (attributes == null)
            return null;

        name = internString(name);
        List<Fwset> list = new ArrayList<Fwset>();
        for (Attribute attribute : attributes) {
            if (attribute.name == name) {
                list.add(attribute.getValue());
            }
        }
        // Returns null, not an empty list, when no child matches.
        if (list.isEmpty())
            return null;
        else
            return list;
    }

    /**
     * Leaf values live in the name of the child node: path ("a","b") returns the name of child b
     * under child a.
     */
    public String getString(String... path) {
        Fwset fwsetVal = get(path);
        return fwsetVal == null ? null : fwsetVal.getName();
    }


    public Boolean getBoolean(String... path) {
        Fwset fwsetVal = get(path);
        // Boolean.valueOf gives true only for "true", ignoring case; any other text gives false
        // rather than an error.
        return fwsetVal == null ? null : Boolean.valueOf(fwsetVal.getName());
    }

    public Integer getInteger(String... path) {
        Fwset fwsetVal = get(path);
        // Non-numeric text throws NumberFormatException; only a missing path gives null.
        return fwsetVal == null ? null : Integer.valueOf(fwsetVal.getName());
    }

    public Float getFloat(String... path) {
        Fwset fwsetVal = get(path);
        return fwsetVal == null ? null : Float.valueOf(fwsetVal.getName());
    }

    public Double getDouble(String... path) {
        Fwset fwsetVal = get(path);
        return fwsetVal == null ? null : Double.valueOf(fwsetVal.getName());
    }


    /**
     * Checkes if there is an attribute with the specified path and if not returns null
     * Only walks down the path. This function will not try to return the first met attribute with the same name anywhere down the tree.
     *
     * @param path set of attributes names
     * @return a Fwset (the value of the found attribute)
     */
    public Fwset get(String... path) {
        // An empty path returns this node itself. A single-name call binds to get(String) instead,
        // since Java prefers the non-varargs overload.
        Fwset currNode = this;

        for (String currAtribName : path) {
            currNode = currNode.get(currAtribName);

            if (currNode == null) {
                return null;
            }
        }

        return currNode;
    }


    public Iterator find(String jxpathExpression) {
        // JXPath walks this object through its bean getters, so expressions address the name and
        // attributes properties.
        JXPathContext context = JXPathContext.newContext(this);
        return context.iterate(jxpathExpression);
    }


    @Override
    public String toString() {
        return "Fwset{" +
                "name='" + name + '\'' +
                ((attributes != null && attributes.size() > 0) ? ", attributes=" + attributes : "") +
                '}';
    }

    public String toFormattedString() {
        return FwsetIo.toString(this);
    }

    public static Fwset fromString(String fwsetStr) {
        try {
            // Read and parse failures both return null, so callers cannot tell bad input from
            // input that parses to nothing. A null argument still throws NullPointerException.
            return FwsetIo.readStream(new InputStreamReader(new ByteArrayInputStream(fwsetStr.getBytes("UTF-8")), "UTF-8"));
        } catch (IOException | FwsetIo.FwsetIoException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Fwset fwset = (Fwset) o;

        // Attributes are compared in list order, so the same children in a different order are not
        // equal.
        if (attributes != null ? !attributes.equals(fwset.attributes) : fwset.attributes != null) return false;
        if (name != null ? !name.equals(fwset.name) : fwset.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }

    private static final String internString(String value) {
        return null != value ? value.intern() : null; // interned so names can be compared by reference
    }

    //////////////////////////////////////////////////////////////////////////
    // class Attribute
    /////////////////////////////////////////////////////////////////////////
    public static class Attribute {
        private String name;
        private Fwset value;

        public Attribute() {
        }

        public Attribute(String name, Fwset value) {
            this.name = internString(name);
            this.value = value;
        }

        @Override
        public String toString() {
            return "Attribute{" +
                    "name='" + getName() + '\'' +
                    ", value=" + getValue() +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = internString(name);
        }

        public Fwset getValue() {
            return value;
        }

        public void setValue(Fwset value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Attribute attribute = (Attribute) o;

            if (name != null ? !name.equals(attribute.name) : attribute.name != null) return false;
            if (value != null ? !value.equals(attribute.value) : attribute.value != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }
}
