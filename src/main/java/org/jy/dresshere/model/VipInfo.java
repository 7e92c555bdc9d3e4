package org.jy.dresshere.model;

/**
 * The current user's membership: whether it is active, its level and its period.
 */
public class VipInfo {

    private boolean vip;
    private VipLevel level;
    private String begin;
    private String expire;

    public boolean isVip() {
        return vip;
    }

    public VipLevel getLevel() {
        return level;
    }

    public String getBegin() {
        return begin;
    }

    public String getExpire() {
        return expire;
    }
}
