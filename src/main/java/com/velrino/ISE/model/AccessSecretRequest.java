/*
 * Request that holds the name of a peer node, which can be set but not read here.
 */
package com.velrino.ISE.model;

public class AccessSecretRequest {
        private String peerNodeName;

        public void setPeerNodeName(String peerNodeName) {
            this.peerNodeName = peerNodeName;
        }
}
