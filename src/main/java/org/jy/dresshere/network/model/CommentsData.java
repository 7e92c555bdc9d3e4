package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Comment;

/**
 * Holds Comment items under "comments"; getComments returns null until a list is read.
 */
public class CommentsData {

    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
