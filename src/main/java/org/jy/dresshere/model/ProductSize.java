/*
 * Carries one product size that screens hand to each other as a Parcelable. writeToParcel sends
 * id, size and the stock-out flag in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One size of a product. The size text is also the name shown in label lists; a size has no icon.
 */
public class ProductSize extends NormalItemBean implements Parcelable {

    private String id;
    private String size;
    private boolean stockout;

    public ProductSize() {
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isStockout() {
        return stockout;
    }

    @Override
    public String getName() {
        return size;
    }

    @Override
    public String getIcon() {
        // Returns null rather than an empty string, so code that reads getIcon from label items
        // must handle null.
        return null;
    }

    public static final Creator<ProductSize> CREATOR = new Creator<ProductSize>() {
        @Override
        public ProductSize createFromParcel(Parcel source) {
            return new ProductSize(source);
        }

        @Override
        public ProductSize[] newArray(int size) {
            return new ProductSize[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.size);
        // stockout is written as a byte, 1 or 0, and read back as true for any nonzero value.
        dest.writeByte(this.stockout ? (byte) 1 : (byte) 0);
    }

    protected ProductSize(Parcel in) {
        this.id = in.readString();
        this.size = in.readString();
        this.stockout = in.readByte() != 0;
    }
}
