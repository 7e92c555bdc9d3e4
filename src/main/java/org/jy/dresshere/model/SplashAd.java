package org.jy.dresshere.model;

/**
 * A splash ad. path is the local file of its downloaded picture; url is the page it opens.
 */
public class SplashAd {

    private String path;
    private String title;
    private String url;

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
