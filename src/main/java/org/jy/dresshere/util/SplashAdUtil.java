/*
 * Fetches the splash ad list. When it is non-empty, a background thread downloads each new image
 * into the app's private splash directory and records the local path through
 * AppCookie.saveLocalAd.
 */
package org.jy.dresshere.util;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import org.jy.dresshere.context.AppApplication;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.model.SplashAd;
import org.jy.dresshere.network.RemoteApi;

/**
 * 下载启动页广告图片到本地，保存到 AppCookie，下次启动时 SplashActivity 随机展示一张
 */
public class SplashAdUtil {

    public void loadSplashAds() {
        RemoteApi.getInstance().getSplashAds()
                .subscribe(ads -> {
                    if (CollectionsUtil.isNotEmpty(ads)) {
                        // Runs on a new thread because SavePicByUrlUtils.download blocks; fetch
                        // errors are swallowed by the empty error consumer.
                        new Thread(() -> download(ads)).start();
                    }
                }, throwable -> {
                });
    }

    private void download(List<SplashAd> ads) {
        File dir = new File(AppApplication.getInstance().getFilesDir(), "splash");
        dir.mkdirs();
        for (SplashAd ad : ads) {
            if (TextUtils.isEmpty(ad.getImage()) || isSaved(ad)) {
                continue;
            }
            // The name is the hex hash of the image URL, so the same URL always maps to the same
            // file, and a later download overwrites it.
            File file = new File(dir, Integer.toHexString(ad.getImage().hashCode()));
            if (SavePicByUrlUtils.download(ad.getImage(), file)) {
                ad.setPath(file.getAbsolutePath());
                AppCookie.saveLocalAd(ad);
            }
        }
    }

    /**
     * 同一张图片只下载一次
     */
    private boolean isSaved(SplashAd ad) {
        for (SplashAd saved : AppCookie.getAds()) {
            // A saved entry counts only if its file still exists, so an image deleted from storage
            // is downloaded again.
            if (TextUtils.equals(saved.getImage(), ad.getImage()) && new File(saved.getPath()).exists()) {
                return true;
            }
        }
        return false;
    }
}
