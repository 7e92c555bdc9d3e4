/*
 * Holds four public String fields that are set in the constructor's argument order.
 */
package org.jy.dresshere.event;

/**
 * 特卖筛选变化，也作为特卖商品的查询条件
 */
public class SpecialFilterChangedEvent {
    public String sex;
    public String color;
    public String labelId;
    public String categoryId;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles; keep the
     * order sex, color, labelId, categoryId.
     */
    public SpecialFilterChangedEvent(String sex, String color, String labelId, String categoryId) {
        this.sex = sex;
        this.color = color;
        this.labelId = labelId;
        this.categoryId = categoryId;
    }
}
