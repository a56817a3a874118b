/*
 * Holds a single start timestamp string behind a getter and setter; its format is never checked.
 */
package com.velrino.ISE.model;

public class BulkDownloadRequest {

        private String startTimestamp;

        public String getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(String startTimestamp) {
            this.startTimestamp = startTimestamp;
        }
}
