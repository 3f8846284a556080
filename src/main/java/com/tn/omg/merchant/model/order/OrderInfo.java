/*
 * Bundles what an order-detail response returns: the order, its goods info, the merchant, payment
 * records and a merchant order count. Each part is set separately, and nothing here checks that
 * they belong to the same order.
 */
package com.tn.omg.merchant.model.order;

import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.promotion.GoodsInfo;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
	/**
	 * 订单详情信息 返回实体
	 */
	private static final long serialVersionUID = -388596307834789584L;
	/**
	 * 订单信息
	 */
	private Order order;
	/**
	 * 商品信息
	 */
	private GoodsInfo goods;
	/**
	 * 商户信息
	 */
	private Merchant merchant;
	/**
	 * 交易流水信息
	 */
	private List<Payment> payments;
	/**
	 * 商户订单数
	 */
	private int merchantCount;
	
	public GoodsInfo getGoods() {
		return goods;
	}
	public Merchant getMerchant() {
		return merchant;
	}
	/**
	 * Primitive int, so it reads 0 when never set, the same as a merchant with no orders.
	 */
	public int getMerchantCount() {
		return merchantCount;
	}
	public Order getOrder() {
		return order;
	}
	/**
	 * Stored list reference, null if unset.
	 */
	public List<Payment> getPayments() {
		return payments;
	}
	public void setGoods(GoodsInfo goods) {
		this.goods = goods;
	}
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}

	public void setMerchantCount(int merchantCount) {
		this.merchantCount = merchantCount;
	}
	public void setOrder(Order order) {
		this.order = order;
	}
	public void setPayments(List<Payment> payments) {
		this.payments = payments;
	}
}
