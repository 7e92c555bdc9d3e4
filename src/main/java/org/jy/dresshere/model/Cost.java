/*
 * Pairs a cost label with its amount and makes the pair Parcelable, writing key then value and
 * reading them back in that order through CREATOR and the protected constructor.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named amount of an order's costs; a discount is a negative value.
 */
public class Cost implements Parcelable {

    private String key;
    private double value;

    /**
     * Neither field can change after construction, since there are no setters; a null key is
     * stored as given.
     */
    public Cost(String key, double value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public double getValue() {
        return value;
    }

    public static final Creator<Cost> CREATOR = new Creator<Cost>() {
        @Override
        public Cost createFromParcel(Parcel source) {
            return new Cost(source);
        }

        @Override
        public Cost[] newArray(int size) {
            return new Cost[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key then value must match the order of the Parcel constructor below.
        dest.writeString(this.key);
        dest.writeDouble(this.value);
    }

    protected Cost(Parcel in) {
        this.key = in.readString();
        this.value = in.readDouble();
    }
}
