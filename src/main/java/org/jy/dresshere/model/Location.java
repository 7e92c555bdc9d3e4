/*
 * Wraps a double array of coordinates and makes it Parcelable; the whole array is written as one
 * value and comes back as a new array when read.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point; coordinates holds the latitude first and the longitude second.
 */
public class Location implements Parcelable {

    /**
     * No length is enforced; a null array survives a Parcel round trip as null.
     */
    private double[] coordinates;

    public Location() {
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getCoordinates.
     */
    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDoubleArray(this.coordinates);
    }

    protected Location(Parcel in) {
        this.coordinates = in.createDoubleArray();
    }
}
