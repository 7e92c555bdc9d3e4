package org.jy.dresshere.network.model;

/**
 * Wraps a status text under "status"; getStatus returns null until one is read.
 */
public class StatusNameData {

    private String status;

    public String getStatus() {
        return status;
    }
}
