/*
 * Holds the list of liked collect entries behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Collect;

public class CollectListData {

    private List<Collect> likes;

    public List<Collect> getLikes() {
        return likes;
    }

    public void setLikes(List<Collect> likes) {
        this.likes = likes;
    }

}
