/*
 * Static getters and setters over PreferenceUtil keys, one key per setting, with no in-memory
 * cache, so each call reads or writes the store. Where a stored value may be null, this class
 * applies the default itself: a cart count of 0 and push enabled. Objects, lists and boxed numbers
 * are handed to PreferenceUtil whole.
 */
package org.jy.dresshere.context;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import jerry.framework.util.PreferenceUtil;

import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.model.PromoCodeType;
import org.jy.dresshere.model.Scene;
import org.jy.dresshere.model.SplashAd;
import org.jy.dresshere.network.param.ConsigneeDto;

/**
 * 应用数据持久化，使用 PreferenceUtil 保存，对象以 JSON 保存
 */
public class AppCookie {

    /**
     * 分类与场景：CategoryFragment、SceneFragment 直接用 PreferenceUtil.getObject 读取这两个键
     */
    private static final String KEY_CATEGORY = "KEY_CATEGORY";
    private static final String KEY_SCENE = "KEY_SCENE";
    private static final String KEY_ADS = "KEY_ADS";
    private static final String KEY_CART_COUNT = "KEY_CART_COUNT";
    private static final String KEY_CAN_PUSH = "KEY_CAN_PUSH";
    private static final String KEY_CONSIGNEE = "KEY_CONSIGNEE";
    private static final String KEY_FILTER_TYPE = "KEY_FILTER_TYPE";
    private static final String KEY_PROMO_CODE_RANGES = "KEY_PROMO_CODE_RANGES";
    private static final String KEY_PROMO_CODE_TYPES = "KEY_PROMO_CODE_TYPES";

    /**
     * 本地已下载的启动页广告，没有时为空列表
     */
    public static List<SplashAd> getAds() {
        // The anonymous TypeToken subclass carries the full List<SplashAd> type past erasure, so
        // the stored data is read back with SplashAd elements.
        return PreferenceUtil.getList(KEY_ADS, new TypeToken<List<SplashAd>>() {}.getType());
    }

    /**
     * 追加一条已下载到本地的启动页广告
     */
    public static void saveLocalAd(SplashAd ad) {
        // Loads the whole stored list, appends, then writes it all back. Duplicates are not
        // filtered, so saving the same ad twice stores it twice.
        List<SplashAd> ads = getAds();
        ads.add(ad);
        PreferenceUtil.set(KEY_ADS, ads);
    }

    public static int getCartCount() {
        Integer count = PreferenceUtil.getObject(KEY_CART_COUNT, Integer.class);
        // A null from the store becomes 0 here; returning count directly would unbox null and
        // throw NullPointerException.
        return count == null ? 0 : count;
    }

    public static void setCartCount(int count) {
        PreferenceUtil.set(KEY_CART_COUNT, count);
    }

    /**
     * 是否接收推送，默认接收
     */
    public static boolean getCanPush() {
        Boolean canPush = PreferenceUtil.getObject(KEY_CAN_PUSH, Boolean.class);
        // A stored null or true gives true; only a stored false gives false.
        return canPush == null || canPush;
    }

    public static void setCanPush(boolean canPush) {
        PreferenceUtil.set(KEY_CAN_PUSH, canPush);
    }

    public static Scene getScene() {
        // No default is applied here, unlike the counters: whatever getObject returns for a
        // missing key is passed on.
        return PreferenceUtil.getObject(KEY_SCENE, Scene.class);
    }

    public static void saveScene(Scene scene) {
        PreferenceUtil.set(KEY_SCENE, scene);
    }

    public static ProductCategory getProductCategory() {
        return PreferenceUtil.getObject(KEY_CATEGORY, ProductCategory.class);
    }

    public static void saveProductCategory(ProductCategory category) {
        PreferenceUtil.set(KEY_CATEGORY, category);
    }

    /**
     * 最近一次下单使用的收货人，下单与归还时都以它为默认地址
     */
    public static void saveConsignee(ConsigneeDto consignee) {
        PreferenceUtil.set(KEY_CONSIGNEE, consignee);
    }

    public static ConsigneeDto getReceiveConsignee() {
        return PreferenceUtil.getObject(KEY_CONSIGNEE, ConsigneeDto.class);
    }

    public static ConsigneeDto getCacheConsignee() {
        // Uses the same key and gives the same result as getReceiveConsignee.
        return getReceiveConsignee();
    }

    /**
     * 筛选类型，未设置时为空
     */
    public static String getFilterType() {
        return PreferenceUtil.getString(KEY_FILTER_TYPE);
    }

    /**
     * Ranges and types share the PromoCodeType element type but are kept under separate keys.
     */
    public static void savePromoCodeRanges(List<PromoCodeType> promoCodeRanges) {
        PreferenceUtil.set(KEY_PROMO_CODE_RANGES, promoCodeRanges);
    }

    public static void savePromoCodeTypes(List<PromoCodeType> promoCodeTypes) {
        PreferenceUtil.set(KEY_PROMO_CODE_TYPES, promoCodeTypes);
    }
}
