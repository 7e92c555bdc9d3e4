package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon. condition is the least order amount it can be used on; discount is the amount it takes off.
 */
public class Coupon implements Parcelable {

    private String _id;
    private String name;
    private String type;
    private String color;
    private double condition;
    private double discount;
    private String expire;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public double getCondition() {
        return condition;
    }

    public double getDiscount() {
        return discount;
    }

    public String getExpire() {
        return expire;
    }

    /**
     * Whether an order of the given amount reaches the coupon's condition. Example: a condition of
     * 100 allows 100 and 150 but not 99.
     */
    public boolean canUse(double price) {
        return price >= condition;
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.color);
        dest.writeDouble(this.condition);
        dest.writeDouble(this.discount);
        dest.writeString(this.expire);
    }

    protected Coupon(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.color = in.readString();
        this.condition = in.readDouble();
        this.discount = in.readDouble();
        this.expire = in.readString();
    }
}
