package org.jy.dresshere.model;

/**
 * Holds one Comment in the field comment.
 */
public class CommentData {

    private Comment comment;

    public Comment getComment() {
        return comment;
    }
}
