package org.jy.dresshere.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * A product as some lists send it, with its category given as text instead of an object. The
 * other fields carry the same names as in Product, so convertToProduct reads them into a Product;
 * the category text is left out.
 */
public class ProductCategoryString {

    private String id;
    private String name;
    private ProductBrand brand;
    private List<String> snapshots;
    private List<ProductSize> sizes;
    private double discount_price;
    private double lease_price;
    private double sales_price;
    private int likeCount;
    private boolean can_be_leased;
    private boolean can_be_purchased;
    private boolean collected;
    private boolean liked;

    public Product convertToProduct() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), Product.class);
    }
}
