/*
 * Response that exposes an account state and a version string, both read-only here.
 */
package com.velrino.ISE.model;

public class AccountActivateResponse {
    private AccountState accountState;
    private String version;

    public AccountState getAccountState() {
        return accountState;
    }

    public String getVersion() {
        return version;
    }
}
