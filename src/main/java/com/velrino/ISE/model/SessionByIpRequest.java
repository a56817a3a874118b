/*
 * Carries one IP address, which can be set but not read back.
 */
package com.velrino.ISE.model;

public class SessionByIpRequest {
        private String ipAddress;
        public void setIpAddress(String sessionIp) {
            ipAddress = sessionIp;
        }
}
