/*
 * Holds the list of recommended product brands behind a getter and setter; it stays null until
 * set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductBrand;

public class RecommendBrandData {
	
	private List<ProductBrand> recommends;

	public List<ProductBrand> getRecommends() {
		return recommends;
	}

	public void setRecommends(List<ProductBrand> recommends) {
		this.recommends = recommends;
	}

}
