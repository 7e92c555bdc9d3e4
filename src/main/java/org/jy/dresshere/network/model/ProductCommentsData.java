package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductComment;

/**
 * Holds ProductComment items under "comments"; getComments returns null until a list is read.
 */
public class ProductCommentsData {

    private List<ProductComment> comments;

    public List<ProductComment> getComments() {
        return comments;
    }
}
