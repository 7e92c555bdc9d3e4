package org.jy.dresshere.model;

/**
 * A product tag. Its title is the name shown in label lists.
 */
public class Label extends NormalItemBean {

    private String id;
    private String title;
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getIcon() {
        return icon;
    }
}
