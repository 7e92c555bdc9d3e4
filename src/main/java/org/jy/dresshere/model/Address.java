/*
 * Holds a delivery address as ten String fields plus a nested Location, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the eleven fields in one fixed order,
 * and the protected Parcel constructor reads them back in that same order; CREATOR hands each
 * parcel to that constructor. Every field except alternate has a getter and a setter, while
 * alternate is read only from a parcel and is otherwise left null.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved delivery address, with its map location.
 */
public class Address implements Parcelable {

    private String id;
    private String label;
    private String province;
    private String city;
    private String district;
    private String address;
    private String accurate;
    private String contact;
    private String phone;
    private Location location;
    private String alternate;

    /**
     * Leaves every field null; values come from the setters.
     */
    public Address() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getAccurate() {
        return accurate;
    }

    public void setAccurate(String accurate) {
        this.accurate = accurate;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getAlternate() {
        return alternate;
    }

    /**
     * Android uses this to rebuild Address objects from a parcel; newArray returns an array filled
     * with nulls.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores values without names, so this write order must match the read order in
        // the Parcel constructor field for field; swapping two writes would, for example, put city
        // into province.
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.accurate);
        dest.writeString(this.contact);
        dest.writeString(this.phone);
        // Location is written as a nested Parcelable with its class name, and a null location
        // reads back as null.
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.alternate);
    }

    protected Address(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.accurate = in.readString();
        this.contact = in.readString();
        this.phone = in.readString();
        // Location's class loader lets the reader resolve the Location class named in the parcel.
        this.location = in.readParcelable(Location.class.getClassLoader());
        // alternate comes last on both sides, so any new field must be added in the same position
        // in both methods.
        this.alternate = in.readString();
    }
}
