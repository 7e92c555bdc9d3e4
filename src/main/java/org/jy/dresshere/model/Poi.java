/*
 * Holds a picked place as separate address fields plus a latitude and longitude, each with its own
 * getter and setter, and sends it through a Parcel. The empty constructor lets a caller fill the
 * fields one by one; the Parcel constructor, reached through CREATOR, restores them in the order
 * writeToParcel wrote them.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the map: its address parts and coordinates.
 */
public class Poi implements Parcelable {

    private String province;
    private String city;
    private String district;
    private String address;
    private String addressExtra;
    /**
     * Latitude and longitude are plain doubles with no range check, and stay 0 when never set,
     * which cannot be told apart from a real point at 0.
     */
    private double latitude;
    private double longitude;

    /**
     * Leaves every string null and both coordinates 0 until the setters run.
     */
    public Poi() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressExtra() {
        return addressExtra;
    }

    public void setAddressExtra(String addressExtra) {
        this.addressExtra = addressExtra;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings, then latitude, then longitude; since both coordinates are doubles,
        // swapping them on one side alone would pass unnoticed and silently exchange the two
        // values.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.addressExtra);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected Poi(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.addressExtra = in.readString();
        // Latitude is read before longitude, mirroring writeToParcel.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }
}
