/*
 * Response that holds one secret string, which can be read but not set here.
 */
package com.velrino.ISE.model;

public class AccessSecretResponse {
    private String secret;

    public String getSecret() {
        return secret;
    }
}
