/*
 * Holds one cart or order line as plain fields and lets Android pass it between components through
 * a Parcel. writeToParcel flattens every field in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together. Only count and checked have setters; every other field is fixed once the object
 * exists.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of the cart or of an order: a product size to lease or buy, or clothes to wash.
 * checked is the selection made on the cart screen.
 */
public class CartItem implements Parcelable {

    private String _id;
    private String name;
    private String image;
    private String size;
    private String size_id;
    private String category_id;
    private String serial_number;
    private int count;
    private double discount_price;
    private double lease_price;
    private double sales_price;
    private double wash_price;
    private boolean stockout;
    /**
     * Selection flag for the cart screen; it is written to the Parcel like the other fields, so a
     * selection survives the item being passed on.
     */
    private boolean checked;

    public String get_id() {
        return _id;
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

    public String getSize_id() {
        return size_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public int getCount() {
        return count;
    }

    /**
     * No bound is enforced here, so zero or a negative count is stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public double getLease_price() {
        return lease_price;
    }

    public double getSales_price() {
        return sales_price;
    }

    public double getWash_price() {
        return wash_price;
    }

    public boolean isStockout() {
        return stockout;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Android calls this static field to rebuild items from a Parcel, one at a time or as an array
     * of the requested size whose slots all start null.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel source) {
            return new CartItem(source);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out first, then count, the four prices and the two flags; the constructor
        // below reads in this exact order, and any mismatch would shift every later value.
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.size);
        dest.writeString(this.size_id);
        dest.writeString(this.category_id);
        dest.writeString(this.serial_number);
        dest.writeInt(this.count);
        dest.writeDouble(this.discount_price);
        dest.writeDouble(this.lease_price);
        dest.writeDouble(this.sales_price);
        dest.writeDouble(this.wash_price);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.stockout ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected CartItem(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.size = in.readString();
        this.size_id = in.readString();
        this.category_id = in.readString();
        this.serial_number = in.readString();
        this.count = in.readInt();
        this.discount_price = in.readDouble();
        this.lease_price = in.readDouble();
        this.sales_price = in.readDouble();
        this.wash_price = in.readDouble();
        // Any nonzero byte reads back as true, matching the 1 written for true.
        this.stockout = in.readByte() != 0;
        this.checked = in.readByte() != 0;
    }
}
