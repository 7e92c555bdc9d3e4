/*
 * Holds the list of banner covers behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Banner;

public class BannerData {
	private List<Banner> covers;

	public List<Banner> getCovers() {
		return covers;
	}

	public void setCovers(List<Banner> covers) {
		this.covers = covers;
	}
	
}
