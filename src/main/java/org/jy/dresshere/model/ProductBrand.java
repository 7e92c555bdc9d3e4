/*
 * Holds a brand with its logo, cover, description and product list and sends it through a Parcel,
 * the products going in as a typed list of Product. A brand can be created empty, with only an id,
 * or from a Parcel; afterwards only collected can be changed.
 */
package org.jy.dresshere.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A brand with its products; collected tells whether the user collects it, tag marks a tag row in brand lists.
 */
public class ProductBrand implements Parcelable {

    private String id;
    private String name;
    private String logo;
    private String cover;
    private String description;
    /**
     * Each Product carries its own brand, so a Parcel of a brand can contain further brands inside
     * its products.
     */
    private List<Product> products;
    private boolean collected;
    /**
     * tag has no setter and no constructor here sets it, so within this class it is only restored
     * from a Parcel.
     */
    private boolean tag;

    public ProductBrand() {
    }

    /**
     * Sets only the id; name, logo, cover, description and products stay null and both flags
     * false.
     */
    public ProductBrand(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public List<Product> getProducts() {
        return products;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isTag() {
        return tag;
    }

    public static final Creator<ProductBrand> CREATOR = new Creator<ProductBrand>() {
        @Override
        public ProductBrand createFromParcel(Parcel source) {
            return new ProductBrand(source);
        }

        @Override
        public ProductBrand[] newArray(int size) {
            return new ProductBrand[size];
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
        dest.writeString(this.logo);
        dest.writeString(this.cover);
        dest.writeString(this.description);
        // A null product list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.products);
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tag ? (byte) 1 : (byte) 0);
    }

    protected ProductBrand(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.cover = in.readString();
        this.description = in.readString();
        // Product.CREATOR must be named because writeTypedList stores no class names.
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.collected = in.readByte() != 0;
        this.tag = in.readByte() != 0;
    }
}
