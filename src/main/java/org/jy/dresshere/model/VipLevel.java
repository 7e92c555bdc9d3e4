/*
 * Describes a membership level with discounts, a free-wash allowance, modelling and measuring
 * counts, a deposit and a price, mapped from snake_case JSON keys through Gson's SerializedName.
 * Two helpers derive the discounted price and the discounted price plus deposit. getExpireDateText
 * builds a start-to-end validity range from the current network time and the level's name; the
 * other members are plain accessors.
 */
package org.jy.dresshere.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import jerry.framework.util.CommUtil;
import jerry.framework.util.StringUtil;

public class VipLevel {

    private String uuid;
    /**
     * Where a JSON key differs from the Java name, SerializedName gives the key that Gson reads
     * and writes.
     */
    @SerializedName("_id")
    private String id;
    private String createdAt;
    private double discount;
    @SerializedName("discount_name")
    private String discountName;
    @SerializedName("purchase_discount")
    private double purchaseDiscount;
    @SerializedName("purchase_discount_name")
    private String purchaseDiscountName;
    @SerializedName("wash_logistic_free")
    private double washLogisticFree;
    @SerializedName("wash_logistic_free_name")
    private String washLogisticFreeName;
    private int modelling;
    @SerializedName("modelling_name")
    private String modellingName;
    private int measure;
    @SerializedName("measure_name")
    private String measureName;
    private String description;
    private double deposit;
    private String name;
    /**
     * Base price before discount; both price helpers multiply it by discount.
     */
    private double price;

    /**
     * Price times discount, passed through StringUtil.formatDouble. Example: price 100 and
     * discount 0.8 give 80 before formatting.
     */
    public double getDiscountPrice() {
        return StringUtil.formatDouble(price * discount);
    }

    /**
     * The discounted price plus deposit, formatted once at the end. Example: price 100, discount
     * 0.8 and deposit 50 give 130.
     */
    public double getTotalPrice() {
        return StringUtil.formatDouble(price * discount + deposit);
    }

    /**
     * Returns the start and end dates as yyyy.MM.dd joined by " - ". The start is the current
     * network time in the default time zone. The four recognised names add 30, 90, 180 or 360
     * days, counting each month as 30 days, and a null, empty or unknown name adds 30. Calendar
     * handles month and year rollover.
     */
    public String getExpireDateText() {
        long curr = CommUtil.getCurrNetTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curr);
        // The emptiness check comes first because a switch on a null String throws
        // NullPointerException.
        if(TextUtils.isEmpty(name)) {
            cal.add(Calendar.DATE, 30);
        } else {
            switch (name) {
                case "租衣包月":
                    cal.add(Calendar.DATE, 30);
                    break;
                case "租衣季卡":
                    cal.add(Calendar.DATE, 30 * 3);
                    break;
                case "租衣半年卡":
                    cal.add(Calendar.DATE, 30 * 6);
                    break;
                case "租衣年卡":
                    cal.add(Calendar.DATE, 30 * 12);
                    break;
                default:
                    cal.add(Calendar.DATE, 30);
            }
        }
        return StringUtil.formatDate(curr, "yyyy.MM.dd") + " - " + StringUtil.formatDate(cal.getTimeInMillis(), "yyyy.MM.dd");
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public double getPurchaseDiscount() {
        return purchaseDiscount;
    }

    public void setPurchaseDiscount(double purchaseDiscount) {
        this.purchaseDiscount = purchaseDiscount;
    }

    public String getPurchaseDiscountName() {
        return purchaseDiscountName;
    }

    public void setPurchaseDiscountName(String purchaseDiscountName) {
        this.purchaseDiscountName = purchaseDiscountName;
    }

    public double getWashLogisticFree() {
        return washLogisticFree;
    }

    public void setWashLogisticFree(double washLogisticFree) {
        this.washLogisticFree = washLogisticFree;
    }

    public String getWashLogisticFreeName() {
        return washLogisticFreeName;
    }

    public void setWashLogisticFreeName(String washLogisticFreeName) {
        this.washLogisticFreeName = washLogisticFreeName;
    }

    public int getModelling() {
        return modelling;
    }

    public void setModelling(int modelling) {
        this.modelling = modelling;
    }

    public String getModellingName() {
        return modellingName;
    }

    public void setModellingName(String modellingName) {
        this.modellingName = modellingName;
    }

    public int getMeasure() {
        return measure;
    }

    public void setMeasure(int measure) {
        this.measure = measure;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
