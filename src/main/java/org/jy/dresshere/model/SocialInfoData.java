/*
 * Wraps a single SocialInfo under the field info, with a plain getter and setter.
 */
package org.jy.dresshere.model;

public class SocialInfoData {

    private SocialInfo info;

    public SocialInfo getInfo() {
        return info;
    }

    public void setInfo(SocialInfo info) {
        this.info = info;
    }
}
