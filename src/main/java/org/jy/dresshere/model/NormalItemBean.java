/*
 * Abstract base that requires each subclass to supply a name and an icon string.
 */
package org.jy.dresshere.model;

public abstract class NormalItemBean {

    public abstract String getName();

    public abstract String getIcon();
}
