package org.jy.dresshere.model;

/**
 * A wearing occasion used as a product filter. Its title is the name shown in label lists, and it
 * has no icon.
 */
public class Scene extends NormalItemBean {

    private String id;
    private String title;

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
        return null;
    }
}
