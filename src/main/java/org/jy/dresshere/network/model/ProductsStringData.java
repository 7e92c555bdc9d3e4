/*
 * Holds the list of products, each carrying category text, behind a getter and setter.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductCategoryString;

public class ProductsStringData {
	
	private List<ProductCategoryString> products;

	public List<ProductCategoryString> getProducts() {
		return products;
	}

	public void setProducts(List<ProductCategoryString> products) {
		this.products = products;
	}

}
