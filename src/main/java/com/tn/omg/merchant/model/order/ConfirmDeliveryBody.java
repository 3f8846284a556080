/*
 * Holds a confirm-receipt request as three nullable fields (an order id, a user id and a list of
 * ids) with plain accessors.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 确认收货实体
 */
public class ConfirmDeliveryBody implements Serializable{
	private Long orderId;
	private Long userId;
	private List<Long> ids;
	public List<Long> getIds() {
		return ids;
	}
	public Long getOrderId() {
		return orderId;
	}
	public Long getUserId() {
		return userId;
	}
	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setIds(List<Long> ids) {
		this.ids = ids;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
