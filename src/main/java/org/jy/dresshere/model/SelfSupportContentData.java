package org.jy.dresshere.model;

/**
 * Holds the self-support content in the field dresshere: one Shop, or a page of its products as a
 * List of Product.
 */
public class SelfSupportContentData<T> {

    private T dresshere;

    public T getDresshere() {
        return dresshere;
    }

    public void setDresshere(T dresshere) {
        this.dresshere = dresshere;
    }
}
