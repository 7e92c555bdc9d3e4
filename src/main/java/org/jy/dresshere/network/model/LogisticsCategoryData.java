/*
 * Holds the list of logistics categories behind a getter and setter; the field stays null until a
 * list is set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.LogisticsCategory;

public class LogisticsCategoryData {

	private List<LogisticsCategory> logistics;

	public List<LogisticsCategory> getLogistics() {
		return logistics;
	}

	public void setLogistics(List<LogisticsCategory> logistics) {
		this.logistics = logistics;
	}
}
