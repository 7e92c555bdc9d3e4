/*
 * Downloads an image over HTTP into a timestamp-named .jpg under Pictures/dresshere. On success it
 * asks the media scanner to index the file, and either way it reports the outcome in a toast
 * posted to the main looper. download is package-visible and also used by SplashAdUtil for its own
 * target files.
 */
package org.jy.dresshere.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jerry.framework.util.ToastUtil;

/**
 * 根据图片地址下载图片并保存到相册目录，需在子线程调用
 */
public class SavePicByUrlUtils {

    public static void getBitmap(Context context, String url) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dresshere");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // mkdirs returns false when the directory already exists, so its result is ignored; a real
        // failure surfaces when the output stream cannot be opened and download returns false.
        dir.mkdirs();
        boolean success = download(url, file);
        if (success) {
            // 通知相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        String message = success ? "图片已保存至" + file.getAbsolutePath() : "图片保存失败";
        // message is computed before the post so the lambda captures an effectively final value.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast(message));
    }

    /**
     * 下载到文件，失败时删除文件并返回 false
     */
    static boolean download(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // try-with-resources closes both streams before disconnect runs in finally. Any
            // IOException, including a 30-second connect or read timeout, goes to the catch.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            // Removes a partly written file so a failed download does not leave a truncated image;
            // deleting a file that was never created is harmless.
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
