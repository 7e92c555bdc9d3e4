package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds the Post items kept in the field posts.
 */
public class PostsData {

    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }
}
