/*
 * Replacement for UploadEngine of the UpYun Android SDK 2.0 (com.upyun.library), which no registry here
 * serves, and of the UpYun storage behind it. A form upload stores the file in the folder that the
 * backend replacement serves at GET /files/<name>: the system property dresshere.files, by default
 * ${java.io.tmpdir}/dresshere-files. The name is the params' save-key with its placeholders filled
 * ({year}, {mon}, {day}, {random32}) and its slashes made dashes. The answer is JSON holding
 * "url":"/files/<name>"; progress and the answer are told on the main thread. A content-md5 that does
 * not match the file fails the upload, as the storage would. Operator and password are not checked:
 * the folder has no accounts.
 */
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadEngine {

    private static final UploadEngine INSTANCE = new UploadEngine();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(File file, Map<String, Object> params, String operator, String password,
                           UpCompleteListener completeListener, UpProgressListener progressListener) {
        executor.execute(() -> {
            boolean success;
            String result;
            try {
                result = store(file, params, progressListener);
                success = true;
            } catch (IOException | JSONException e) {
                success = false;
                result = e.getMessage();
            }
            boolean isSuccess = success;
            String answer = result;
            mainHandler.post(() -> {
                if (completeListener != null) {
                    completeListener.onComplete(isSuccess, answer);
                }
            });
        });
    }

    private String store(File file, Map<String, Object> params, UpProgressListener progressListener)
            throws IOException, JSONException {
        Object saveKey = params.get("save-key");
        if (saveKey == null) {
            throw new IOException("save-key is missing");
        }
        Object contentMd5 = params.get("content-md5");
        if (contentMd5 != null && !contentMd5.toString().equalsIgnoreCase(UpYunUtils.md5Hex(file))) {
            throw new IOException("content-md5 does not match the file");
        }
        String name = fillPlaceholders(saveKey.toString()).replaceAll("^/+", "").replace('/', '-');
        File dir = new File(System.getProperty("dresshere.files",
                System.getProperty("java.io.tmpdir") + File.separator + "dresshere-files"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        long length = file.length();
        long written = 0;
        InputStream in = new FileInputStream(file);
        try {
            OutputStream out = new FileOutputStream(new File(dir, name));
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    long bytesWrite = written;
                    if (progressListener != null && length > 0) {
                        mainHandler.post(() -> progressListener.onRequestProgress(bytesWrite, length));
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return new JSONObject()
                .put("code", 200)
                .put("message", "ok")
                .put("url", "/files/" + name)
                .put("time", System.currentTimeMillis() / 1000)
                .toString();
    }

    private static String fillPlaceholders(String key) {
        Date now = new Date();
        StringBuilder random = new StringBuilder();
        while (random.length() < 32) {
            random.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return key.replace("{year}", new SimpleDateFormat("yyyy", Locale.US).format(now))
                .replace("{mon}", new SimpleDateFormat("MM", Locale.US).format(now))
                .replace("{day}", new SimpleDateFormat("dd", Locale.US).format(now))
                .replace("{random32}", random.toString());
    }
}
