package com.velrino.ISE.model;

/**
 * Sent with no fields set, as the JSON body "{}".
 */
public class AccountActivateRequest {
}
