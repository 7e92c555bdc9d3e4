package org.jy.dresshere.network.param;

/**
 * One line of CreateOrderDto: a size and its count for leased and purchased items, a category and
 * its count for washing items.
 */
public class SizeDto {

    private String size_id;
    private String category_id;
    private int count;

    public SizeDto(String size_id, int count) {
        this.size_id = size_id;
        this.count = count;
    }

    public SizeDto(int count) {
        this.count = count;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
