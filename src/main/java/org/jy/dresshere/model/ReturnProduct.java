/*
 * Models a leased product due for return, handed between screens as a Parcelable together with its
 * nested Compensate record. writeToParcel writes the ten fields in order, with compensate as a
 * nested Parcelable. The Parcel constructor reads them back in that order and rebuilds Compensate
 * through its own CREATOR. checked is the only field with a setter, so the selection can change
 * while the rest stays as received.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A leased product to return. checked is the selection on the return list; compensate is set
 * when the product waits for compensation ("待赔偿").
 */
public class ReturnProduct implements Parcelable {

    private String lease_id;
    private String name;
    private String image;
    private String size;
    private String serial_number;
    private String status;
    private String createdAt;
    private double price;
    /**
     * checked is written to the Parcel, so a selection made on one screen survives the trip to the
     * next.
     */
    private boolean checked;
    /**
     * Can be null. writeParcelable writes a null marker and readParcelable returns null for it, so
     * a missing compensation stays null after the round trip.
     */
    private Compensate compensate;

    public String getLease_id() {
        return lease_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Compensate getCompensate() {
        return compensate;
    }

    public static final Creator<ReturnProduct> CREATOR = new Creator<ReturnProduct>() {
        @Override
        public ReturnProduct createFromParcel(Parcel source) {
            return new ReturnProduct(source);
        }

        @Override
        public ReturnProduct[] newArray(int size) {
            return new ReturnProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lease_id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.size);
        dest.writeString(this.serial_number);
        dest.writeString(this.status);
        dest.writeString(this.createdAt);
        dest.writeDouble(this.price);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        // flags is passed through so that the nested write follows the same flags as the outer
        // call.
        dest.writeParcelable(this.compensate, flags);
    }

    protected ReturnProduct(Parcel in) {
        this.lease_id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.size = in.readString();
        this.serial_number = in.readString();
        this.status = in.readString();
        this.createdAt = in.readString();
        this.price = in.readDouble();
        this.checked = in.readByte() != 0;
        // The class loader lets the Parcel find the Compensate class. The class name written by
        // writeParcelable then picks the CREATOR used to rebuild it.
        this.compensate = in.readParcelable(Compensate.class.getClassLoader());
    }

    /**
     * The compensation asked for a damaged product: its id, fee and photos.
     */
    public static class Compensate implements Parcelable {

        private String compensate_id;
        private double fee;
        private List<String> images;

        public String getCompensate_id() {
            return compensate_id;
        }

        public double getFee() {
            return fee;
        }

        public List<String> getImages() {
            return images;
        }

        public static final Creator<Compensate> CREATOR = new Creator<Compensate>() {
            @Override
            public Compensate createFromParcel(Parcel source) {
                return new Compensate(source);
            }

            @Override
            public Compensate[] newArray(int size) {
                return new Compensate[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.compensate_id);
            dest.writeDouble(this.fee);
            // writeStringList writes a length and then each string. A null list is written as
            // length -1, and createStringArrayList then returns null.
            dest.writeStringList(this.images);
        }

        protected Compensate(Parcel in) {
            this.compensate_id = in.readString();
            this.fee = in.readDouble();
            this.images = in.createStringArrayList();
        }
    }
}
