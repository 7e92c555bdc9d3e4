package org.jy.dresshere.network.model;

/**
 * Wraps one detail object under "detail"; the service's declared type argument tells Gson its
 * class.
 */
public class DetailData<T> {

    private T detail;

    public T getDetail() {
        return detail;
    }
}
