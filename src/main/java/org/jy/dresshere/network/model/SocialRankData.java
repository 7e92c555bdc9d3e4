/*
 * Holds the list of social rank posts behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.SocialRank;

public class SocialRankData {

    private List<SocialRank> posts;

    public List<SocialRank> getPosts() {
        return posts;
    }

    public void setPosts(List<SocialRank> posts) {
        this.posts = posts;
    }

}
