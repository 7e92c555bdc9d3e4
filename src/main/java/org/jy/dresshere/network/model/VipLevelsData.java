/*
 * Holds the list of VIP levels behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.VipLevel;

public class VipLevelsData {
	
	private List<VipLevel> vips;

	public List<VipLevel> getVips() {
		return vips;
	}

	public void setVips(List<VipLevel> vips) {
		this.vips = vips;
	}

}
