/*
 * Response that holds one password string, which can be read but not set here.
 */
package com.velrino.ISE.model;

public class AccountCreateResponse {
    private String password;

    public String getPassword() {
        return password;
    }
}
