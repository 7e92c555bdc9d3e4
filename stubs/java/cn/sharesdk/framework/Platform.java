/*
 * Stand-in for Platform of ShareSDK 3.x (cn.sharesdk), which no registry here serves and which is not
 * rebuilt (sign-in and sharing services). authorize() makes this device's user id on the platform
 * (one per run of the app) and a fresh token valid for two hours, and reports onComplete; share()
 * reports onComplete. Callbacks come on the main thread, after the call returns.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    static final int ACTION_AUTHORIZING = 1;
    static final int ACTION_SHARE = 9;
    private static final long TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private final String userId = "o" + randomText(21);
    private PlatformActionListener listener;

    public abstract String getName();

    public boolean isAuthValid() {
        return db.isValid();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        db.save(userId, randomText(48), System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.getUserId());
        res.put("access_token", db.getToken());
        complete(ACTION_AUTHORIZING, res);
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<>());
    }

    private void complete(int action, HashMap<String, Object> res) {
        PlatformActionListener target = listener;
        mainHandler.post(() -> {
            if (target != null) {
                target.onComplete(this, action, res);
            }
        });
    }

    private static String randomText(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
