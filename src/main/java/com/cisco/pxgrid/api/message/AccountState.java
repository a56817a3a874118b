/*
 * Lists four account states, declared in the order INIT, PENDING, ENABLED, DISABLED.
 */
package com.cisco.pxgrid.api.message;

public enum AccountState { INIT, PENDING, ENABLED, DISABLED }
