/*
 * Holds a product with its prices, sizes, brand and category, and sends the whole tree through a
 * Parcel. Brand and category go in as nested Parcelables and sizes as a typed list, so each of
 * those types must itself be Parcelable and keep its own write and read order in step. Only the
 * collected and liked marks can change after creation.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A product that can be leased or bought; collected and liked are the current user's marks.
 */
public class Product implements Parcelable {

    private String id;
    private String name;
    private ProductBrand brand;
    private ProductCategory category;
    private List<String> snapshots;
    /**
     * Written with writeTypedList and read with ProductSize.CREATOR, so ProductSize must keep its
     * own write and read order in step.
     */
    private List<ProductSize> sizes;
    /**
     * Three prices sit side by side with no rule here about which one applies; the Parcel keeps
     * them in discount, lease, sales order.
     */
    private double discount_price;
    private double lease_price;
    private double sales_price;
    /**
     * setLiked does not touch likeCount and the count has no setter, so the two can disagree after
     * a liked toggle on this object.
     */
    private int likeCount;
    /**
     * Lease and purchase are separate flags, so a product can allow both, one or neither.
     */
    private boolean can_be_leased;
    private boolean can_be_purchased;
    private boolean collected;
    private boolean liked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProductBrand getBrand() {
        return brand;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public List<String> getSnapshots() {
        return snapshots;
    }

    public List<ProductSize> getSizes() {
        return sizes;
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

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isCan_be_leased() {
        return can_be_leased;
    }

    public boolean isCan_be_purchased() {
        return can_be_purchased;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The brand carries its own product list, so writing a product that has a brand nests
        // further Product objects inside it, and the whole chain is written.
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeStringList(this.snapshots);
        // writeTypedList stores no class names, which is why the reader must name
        // ProductSize.CREATOR.
        dest.writeTypedList(this.sizes);
        dest.writeDouble(this.discount_price);
        dest.writeDouble(this.lease_price);
        dest.writeDouble(this.sales_price);
        dest.writeInt(this.likeCount);
        // The four flags are stored as bytes in this order and read back in the same order below;
        // any nonzero byte reads as true.
        dest.writeByte(this.can_be_leased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_be_purchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
    }

    protected Product(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.brand = in.readParcelable(ProductBrand.class.getClassLoader());
        this.category = in.readParcelable(ProductCategory.class.getClassLoader());
        this.snapshots = in.createStringArrayList();
        // Must stay between the snapshot list and the prices to mirror writeToParcel.
        this.sizes = in.createTypedArrayList(ProductSize.CREATOR);
        this.discount_price = in.readDouble();
        this.lease_price = in.readDouble();
        this.sales_price = in.readDouble();
        this.likeCount = in.readInt();
        this.can_be_leased = in.readByte() != 0;
        this.can_be_purchased = in.readByte() != 0;
        this.collected = in.readByte() != 0;
        this.liked = in.readByte() != 0;
    }
}
