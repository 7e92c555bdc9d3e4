/*
 * Holds the remarks list of Comment entries through plain accessors; it is null until set.
 */
package org.jy.dresshere.model;

import java.util.List;

public class BrandCommentsData {

    private List<Comment> remarks;

    public List<Comment> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<Comment> remarks) {
        this.remarks = remarks;
    }
}
