/*
 * Holds a receiver's contact and address fields, built up through setters and passed between
 * screens as a Parcelable. writeToParcel writes all eight strings in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two must change together. order_id
 * has a setter but no getter, so it leaves the object only through the Parcel or through a
 * serializer that reads fields directly.
 */
package org.jy.dresshere.network.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receiver's address, sent to the server as is and passed between screens as a Parcelable.
 */
public class ConsigneeDto implements Parcelable {

    private String contact;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private String accurate; //详细地址，门牌号等
    /**
     * Only setOrder_id changes it, and it travels in the Parcel as the last string.
     */
    private String order_id;

    /**
     * The empty constructor lets the object start blank and be filled field by field through the
     * setters.
     */
    public ConsigneeDto() {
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

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public static final Creator<ConsigneeDto> CREATOR = new Creator<ConsigneeDto>() {
        @Override
        public ConsigneeDto createFromParcel(Parcel source) {
            return new ConsigneeDto(source);
        }

        @Override
        public ConsigneeDto[] newArray(int size) {
            return new ConsigneeDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contact);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.accurate);
        // The last write must match the last read. Parcel reads by position, so swapping two
        // writes would silently put one string into the other field.
        dest.writeString(this.order_id);
    }

    /**
     * A field written as null is read back as null, so an unset value stays unset after the round
     * trip.
     */
    protected ConsigneeDto(Parcel in) {
        this.contact = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.accurate = in.readString();
        this.order_id = in.readString();
    }
}
