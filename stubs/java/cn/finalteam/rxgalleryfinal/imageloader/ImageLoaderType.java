/*
 * Replacement for ImageLoaderType of RxGalleryFinal 1.1 (cn.finalteam.rxgalleryfinal), which no
 * registry here serves. The picker decodes its own thumbnails, so the choice is only recorded.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    FRESCO
}
