/*
 * Uploads an image file to a storage bucket through UpYun's form upload and reports progress and
 * outcome to an OnUploadListener. upload first writes a scaled bitmap of the given path to a
 * temporary file. It then builds the form parameters, including an MD5 of that file, and hands
 * everything to UploadEngine with two lambdas that turn the engine's callbacks into listener
 * calls. An exception thrown before the engine takes over is reported as a failed completion with
 * a null result.
 */
package org.jy.dresshere.util;

import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import jerry.framework.util.BitmapUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpYunUtil {

    public static void upload(String path, final OnUploadListener listener) {
        try {
            final File uploadFile = getTempFile(path);

                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("bucket", "dresshere");
                    // The braced parts of the save-key are sent unchanged as a template for the
                    // upload service to fill in, so the client never picks the stored file name
                    // itself.
                    paramsMap.put("save-key", "/users/{year}{mon}{day}/{random32}.jpg");

                    // The hash is taken over the temp file, which holds the same bytes that are
                    // sent, not over the original path.
                    paramsMap.put("content-md5", UpYunUtils.md5Hex(uploadFile));

                    /* operator为授权操作员 */
                    String operator = "appuser";
                    String password = "UPYUN_OPERATOR_PASSWORD";

                    UpProgressListener progressListener = (totalSize, totalBytes) -> {
                        if (listener != null) {
                            // Multiplying by 100 before dividing keeps partial progress from
                            // truncating to 0, e.g. 300 of 1200 bytes gives 30000 / 1200 = 25.
                            listener.onRequestProgress((int) (100 * totalSize / totalBytes));
                        }
                    };

                    UpCompleteListener completeListener = (isSuccess, result) -> {
                        if (listener != null) {
                            if (isSuccess) {
                                try {
                                    // A successful result is a JSON string whose "url" field is a
                                    // path, which is prefixed with a fixed host to build the
                                    // address handed to the listener.
                                    JSONObject uploadResult = new JSONObject(result);
                                    String url = uploadResult.getString("url");
                                    listener.onComplete(true, "http://cdn.shop.example"+url);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onComplete(false, "上传失败");
                                }
                            } else {
                                listener.onComplete(false, "上传失败");
                            }
                        }
                    };

                    // The password is passed as its MD5 hash. upload returns as soon as the engine
                    // accepts the job, and the outcome arrives later through the two lambdas.
                    UploadEngine.getInstance().formUpload(uploadFile, paramsMap, operator, UpYunUtils.md5(password),
                            completeListener, progressListener);
        } catch (Exception e) {
            if (listener != null) {
                listener.onComplete(false, null);
            }
        }
    }

    public interface OnUploadListener {
        void onRequestProgress(int progress);
        void onComplete(boolean isSuccess, String result);
    }

    /**
     * Fills a new temp file with BitmapUtil.getBitmapBytes(path, 640, 960) and marks it for
     * deletion when the JVM exits. try-with-resources closes and flushes the stream before the
     * file is returned and hashed.
     */
    private static File getTempFile(String path) throws IOException {
        File local = File.createTempFile("upyun", "test"); // temp
        local.deleteOnExit();
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(local))) {
            os.write(BitmapUtil.getBitmapBytes(path, 640, 960));
        }
        return local;
    }

    private static File getTempFile() throws IOException {
        File local = File.createTempFile("upyun", "test"); // temp
        local.deleteOnExit();
        OutputStream os = new BufferedOutputStream(new FileOutputStream(local));
        os.write("just for test !".getBytes());
        os.close();
        return local;
    }
}
