package org.jy.dresshere.model;

/**
 * A splash ad. image is the address of its picture and path the local file it was downloaded to;
 * url is the page the ad opens.
 */
public class SplashAd {

    private String image;
    private String path;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
