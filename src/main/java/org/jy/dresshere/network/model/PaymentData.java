/*
 * Carries four string identifiers for a payment: user, VIP, order and size. Each starts null and
 * is read and written only through its own getter and setter.
 */
package org.jy.dresshere.network.model;

public class PaymentData {

	private String user_id;
	private String vip_id;
	private String order_id;
	private String size_id;

	/**
	 * Accessor names keep the snake_case field names, so getUser_id pairs with user_id and
	 * likewise for the other three.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getVip_id() {
		return vip_id;
	}

	public void setVip_id(String vip_id) {
		this.vip_id = vip_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getSize_id() {
		return size_id;
	}

	public void setSize_id(String size_id) {
		this.size_id = size_id;
	}

}
