/*
 * Carries the optional filter criteria for a product query, with one getter and setter per
 * criterion. Every field starts null, so a caller sets only the filters it needs and leaves the
 * rest unset.
 */
package org.jy.dresshere.network.model;

public class ProductsReq {

    /**
     * Identifiers are held as strings, not numbers, so they pass through exactly as given.
     */
    private String brand_id;

    private String category_id;

    private String color;

    private String label_id;
    private String style_id;
    private String sex;
    /**
     * The boxed Boolean type lets each availability flag stay null, meaning unset, which is
     * distinct from an explicit false.
     */
    private Boolean can_be_purchased;
    private Boolean can_be_leased;
    private String key; //搜索关键字匹配

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns null rather than false when the flag was never set, so callers unboxing into boolean
     * must check for null first.
     */
    public Boolean getCan_be_purchased() {
        return can_be_purchased;
    }

    public void setCan_be_purchased(Boolean can_be_purchased) {
        this.can_be_purchased = can_be_purchased;
    }

    public Boolean getCan_be_leased() {
        return can_be_leased;
    }

    public void setCan_be_leased(Boolean can_be_leased) {
        this.can_be_leased = can_be_leased;
    }
    
    public String getKey() {
        return key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
}
