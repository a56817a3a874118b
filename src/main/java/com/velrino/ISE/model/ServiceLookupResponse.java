/*
 * Response that holds the array of services found, which can be read but not set here.
 */
package com.velrino.ISE.model;

public class ServiceLookupResponse {
    private Service[] services;

    public Service[] getServices() {
        return services;
    }
}
