package org.jy.dresshere.network.model;

/**
 * Wraps a count under "count"; it stays 0 when the response has none.
 */
public class CountData {

    private int count;

    public int getCount() {
        return count;
    }
}
