/*
 * Replacement for RxGalleryFinal 1.1 (cn.finalteam.rxgalleryfinal), which no registry here serves.
 * Written from this app's callers: opens a picker of the image files on the device's storage, one
 * image or several up to maxSize, and delivers the choice to the subscribed receiver on the main
 * thread once the user confirms.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

public class RxGalleryFinal {

    private final Context context;
    private boolean multiple;
    private int maxSize = 9;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /**
     * Images only: the picker shows no videos.
     */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * The picker decodes its own thumbnails, whatever loader is named.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> receiver) {
        RxBus.getDefault().subscribe(ImageMultipleResultEvent.class, receiver);
        return this;
    }

    public void openGallery() {
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(MediaActivity.EXTRA_MAX_SIZE, multiple ? Math.max(1, maxSize) : 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
