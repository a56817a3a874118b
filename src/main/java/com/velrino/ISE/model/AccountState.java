/*
 * Lists four account states: INIT, PENDING, ENABLED and DISABLED.
 */
package com.velrino.ISE.model;

public enum AccountState
{
    INIT,
    PENDING,
    ENABLED,
    DISABLED;
}
