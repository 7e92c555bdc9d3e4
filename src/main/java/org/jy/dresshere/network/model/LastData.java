/*
 * Wraps one int flag behind a getter and setter; it reads 0 until set.
 */
package org.jy.dresshere.network.model;

public class LastData {

    //是否是最后一条，0/1
    private int last;

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }
    
}
