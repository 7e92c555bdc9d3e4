/*
 * Holds the image and type of one product in an order and passes both through a Parcel, image
 * first and type second, in the same order on write and read.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of an order; type is "订阅" (lease) or "购买" (buy).
 */
public class OrderProduct implements Parcelable {

    private String image;
    /**
     * Kept as a raw string, so any value other than the two expected ones is stored and passed on
     * unchanged.
     */
    private String type;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    /**
     * Rebuilds instances from a Parcel for Android; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel source) {
            return new OrderProduct(source);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.type);
    }

    protected OrderProduct(Parcel in) {
        this.image = in.readString();
        this.type = in.readString();
    }
}
