/*
 * Stand-in for PlatformDb of ShareSDK 3.x (cn.sharesdk), which no registry here serves and which is
 * not rebuilt: the authorization a platform holds (user id, token and when it expires).
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String token;
    private long expiresAt;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    void save(String userId, String token, long expiresAt) {
        this.userId = userId;
        this.token = token;
        this.expiresAt = expiresAt;
    }

    boolean isValid() {
        return token != null && System.currentTimeMillis() < expiresAt;
    }
}
