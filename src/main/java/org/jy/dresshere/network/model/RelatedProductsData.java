/*
 * Holds the list of related products, each carrying category text, behind a getter and setter.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductCategoryString;

public class RelatedProductsData {

	private List<ProductCategoryString> related;

	public List<ProductCategoryString> getRelated() {
		return related;
	}

	public void setRelated(List<ProductCategoryString> related) {
		this.related = related;
	}
	
}
