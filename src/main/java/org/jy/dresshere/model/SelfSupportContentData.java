package org.jy.dresshere.model;

/**
 * Holds one Shop in the field dresshere.
 */
public class SelfSupportContentData {

    private Shop dresshere;

    public Shop getDresshere() {
        return dresshere;
    }

    public void setDresshere(Shop dresshere) {
        this.dresshere = dresshere;
    }
}
