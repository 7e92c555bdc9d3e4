/*
 * Double-checked singleton that caches the logged-in User. The private constructor loads the user
 * once from PreferenceUtil, and saveUser and clear change the field and the store together. The
 * read methods answer from the field only.
 */
package org.jy.dresshere.context;

import jerry.framework.util.PreferenceUtil;

import org.jy.dresshere.model.User;

/**
 * 当前登录用户，保存在 Preference 中，登录后的 token 随用户一起保存
 */
public class UserManager {

    private static final String KEY_USER = "KEY_USER";

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private volatile static UserManager mInstance;

    private User mUser;

    public static UserManager getInstance() {
        if (mInstance == null) {
            synchronized (UserManager.class) {
                if (mInstance == null) {
                    mInstance = new UserManager();
                }
            }
        }
        return mInstance;
    }

    private UserManager() {
        mUser = PreferenceUtil.getObject(KEY_USER, User.class);
    }

    /**
     * 是否已登录：保存过用户即为登录
     */
    public boolean isLogined() {
        return mUser != null;
    }

    /**
     * 未登录时为 null
     */
    public User getUser() {
        return mUser;
    }

    public String getUserId() {
        // Null-safe shortcut: returns null when no user is logged in.
        return mUser == null ? null : mUser.getId();
    }

    public void saveUser(User user) {
        mUser = user;
        PreferenceUtil.set(KEY_USER, user);
    }

    /**
     * 登出：清除当前用户
     */
    public void clear() {
        mUser = null;
        PreferenceUtil.remove(KEY_USER);
    }
}
