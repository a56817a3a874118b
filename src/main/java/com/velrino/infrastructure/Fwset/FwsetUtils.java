/*
 * Stores any value's toString text as the name of a child Fwset under a given attribute name; a
 * null value becomes a Fwset with a null name.
 */
package com.velrino.infrastructure.Fwset;

public class FwsetUtils {

    @SuppressWarnings({"UnusedDeclaration"})
    private FwsetUtils() {
    }

    /**
     * set replaces a child of the same name, while append always adds one.
     */
    public static void set(Fwset object, String name, Object value) {
        if (value == null) {
            object.set(name, new Fwset());
        } else {
            object.set(name, new Fwset(value.toString()));
        }
    }

    public static void append(Fwset object, String name, Object value) {
        if (value == null) {
            object.append(name, new Fwset());
        } else {
            object.append(name, new Fwset(value.toString()));
        }
    }

}
