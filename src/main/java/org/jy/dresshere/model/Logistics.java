/*
 * Carries a single state string for one delivery step and passes it through a Parcel, written by
 * writeToParcel and read back by the protected constructor that CREATOR calls.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of an order's delivery.
 */
public class Logistics implements Parcelable {

    private String state;

    public String getState() {
        return state;
    }

    public static final Creator<Logistics> CREATOR = new Creator<Logistics>() {
        @Override
        public Logistics createFromParcel(Parcel source) {
            return new Logistics(source);
        }

        @Override
        public Logistics[] newArray(int size) {
            return new Logistics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value in the Parcel; any field added later must be written and read at the same
        // position on both sides.
        dest.writeString(this.state);
    }

    protected Logistics(Parcel in) {
        this.state = in.readString();
    }
}
