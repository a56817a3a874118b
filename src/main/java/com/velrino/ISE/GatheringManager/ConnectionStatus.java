/*
 * Three connection states that ConnectionListener moves an ISEServer between.
 */
package com.velrino.ISE.GatheringManager;

public enum ConnectionStatus {
    DISCONNECTED,
    PENDING,
    CONNECTED
}
