package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds the Label items kept in the field labels.
 */
public class LabelData {

    private List<Label> labels;

    public List<Label> getLabels() {
        return labels;
    }
}
