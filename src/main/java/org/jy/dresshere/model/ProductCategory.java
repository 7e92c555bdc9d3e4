/*
 * Describes a product category that screens pass to each other as a Parcelable, and that label
 * lists read through the overridden getName and getIcon of NormalItemBean. writeToParcel and the
 * Parcel constructor move the eight fields in one fixed order. getTotalPrice combines the fixed
 * washPrice with the count that callers change through setCount.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product category. group marks a header row that only carries a type; count is the number
 * of pieces picked for washing, 1 at first.
 */
public class ProductCategory extends NormalItemBean implements Parcelable {

    private String id;
    private String name;
    private String title;
    private String icon;
    private String type;
    private boolean group;
    /**
     * The initializer runs for both constructors, but the Parcel constructor then overwrites it. A
     * parcelled copy therefore keeps whatever count was last set. setCount accepts 0 or negative
     * values unchanged.
     */
    private int count = 1;
    private double washPrice;

    public ProductCategory() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getWashPrice() {
        return washPrice;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * washPrice times count. Example: 15.0 and 2 give 30.0.
     */
    public double getTotalPrice() {
        // No rounding is applied, so floating-point error shows through. For example, 0.1 times 3
        // gives 0.30000000000000004.
        return washPrice * count;
    }

    public static final Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
        @Override
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory(source);
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads by position, not by name, so this write order must match the reads in the
        // Parcel constructor exactly. A new field goes at the same place in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.type);
        // group travels as a byte, 1 for true and 0 for false, and is read back as true for any
        // nonzero byte.
        dest.writeByte(this.group ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeDouble(this.washPrice);
    }

    protected ProductCategory(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.type = in.readString();
        this.group = in.readByte() != 0;
        this.count = in.readInt();
        this.washPrice = in.readDouble();
    }
}
