/*
 * Replacement for ImageMultipleResultEvent of RxGalleryFinal 1.1 (cn.finalteam.rxgalleryfinal), which
 * no registry here serves. The images chosen in one visit to the picker.
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageMultipleResultEvent {

    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> getResult() {
        return result;
    }
}
