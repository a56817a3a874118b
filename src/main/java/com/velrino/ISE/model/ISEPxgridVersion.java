/*
 * Enumerates an UNKNOWN_VERSION marker and two numbered pxgrid version constants.
 */
package com.velrino.ISE.model;

public enum ISEPxgridVersion {
    UNKNOWN_VERSION,
    PXGRID_VERSION_1,
    PXGRID_VERSION_2
}
