/*
 * Replacement for MediaBean of RxGalleryFinal 1.1 (cn.finalteam.rxgalleryfinal), which no registry
 * here serves. One chosen image: its path in the file system.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
