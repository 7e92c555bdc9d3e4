/*
 * Double-checked singleton with no cached state: each method goes straight to PreferenceUtil, so
 * getVipInfo and isVip read whatever saveVipInfo last stored. This class writes the levels but
 * does not read them back.
 */
package org.jy.dresshere.context;

import java.util.List;

import jerry.framework.util.PreferenceUtil;

import org.jy.dresshere.model.VipInfo;
import org.jy.dresshere.model.VipLevel;

/**
 * 会员等级与当前用户的会员信息，保存在 Preference 中（登出时随 PreferenceUtil.clearAll() 一起清除）
 */
public class VipManager {

    private static final String KEY_VIP_LEVELS = "KEY_VIP_LEVELS";
    private static final String KEY_VIP_INFO = "KEY_VIP_INFO";

    private volatile static VipManager mInstance;

    public static VipManager getInstance() {
        if (mInstance == null) {
            synchronized (VipManager.class) {
                if (mInstance == null) {
                    mInstance = new VipManager();
                }
            }
        }
        return mInstance;
    }

    private VipManager() {
    }

    public void saveVipLevels(List<VipLevel> vipLevels) {
        PreferenceUtil.set(KEY_VIP_LEVELS, vipLevels);
    }

    public void saveVipInfo(VipInfo vipInfo) {
        PreferenceUtil.set(KEY_VIP_INFO, vipInfo);
    }

    /**
     * 没有保存过时为 null
     */
    public VipInfo getVipInfo() {
        return PreferenceUtil.getObject(KEY_VIP_INFO, VipInfo.class);
    }

    public boolean isVip() {
        // The stored info is deserialized again on every call.
        VipInfo vipInfo = getVipInfo();
        // Short-circuits: with nothing stored, this returns false without calling VipInfo.isVip.
        return vipInfo != null && vipInfo.isVip();
    }
}
