/*
 * Holds the dianpings list of Article entries behind a getter and setter; it is null until set.
 */
package org.jy.dresshere.model;

import java.util.List;

public class BigCommentsData {

    private List<Article> dianpings;

    public List<Article> getDianpings() {
        return dianpings;
    }

    public void setDianpings(List<Article> dianpings) {
        this.dianpings = dianpings;
    }
}
