/*
 * Request that holds one service name to look up, which can be set but not read here.
 */
package com.velrino.ISE.model;

public class ServiceLookupRequest {
        private String name;

        public void setName(String name) {
            this.name = name;
        }
}
