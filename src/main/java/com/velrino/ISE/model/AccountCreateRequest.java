/*
 * Request that holds a node name, which can be set but not read here.
 */
package com.velrino.ISE.model;

public class AccountCreateRequest {
        private String nodeName;

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }
}
