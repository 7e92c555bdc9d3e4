/*
 * Carries the price of a membership purchase between screens as a Parcelable. writeToParcel sends
 * _id, totalPrice and couponPrice in that order, and the Parcel constructor reads them back the
 * same way.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The price of a membership purchase. couponPrice is the discount of the coupon used.
 */
public class VipPrice implements Parcelable {

    private String _id;
    private double totalPrice;
    private double couponPrice;

    public String get_id() {
        return _id;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * couponPrice has a setter but no getter here, so its value leaves this object only through
     * writeToParcel.
     */
    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public static final Creator<VipPrice> CREATOR = new Creator<VipPrice>() {
        @Override
        public VipPrice createFromParcel(Parcel source) {
            return new VipPrice(source);
        }

        @Override
        public VipPrice[] newArray(int size) {
            return new VipPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeDouble(this.totalPrice);
        // Must stay third to match the third read in the Parcel constructor.
        dest.writeDouble(this.couponPrice);
    }

    protected VipPrice(Parcel in) {
        this._id = in.readString();
        this.totalPrice = in.readDouble();
        this.couponPrice = in.readDouble();
    }
}
