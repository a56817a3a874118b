/*
 * Checked exception that carries a message, a wrapped cause, or both.
 */
package com.cisco.pxgrid;

public class GCLException extends Exception {
    private static final long serialVersionUID = 1L;

    public GCLException(String msg) {
        super(msg);
    }

    public GCLException(String msg, Exception e) {
        super(msg, e);
    }

    /**
     * With only a cause, Throwable takes the message from e.toString(), or null if e is null.
     */
    public GCLException(Exception e) {
        super(e);
    }

}
