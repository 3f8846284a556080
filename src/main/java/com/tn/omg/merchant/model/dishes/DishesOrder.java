/*
 * One dish line of an order: which dish, how many, its name, the merchant and order ids, and two
 * amounts. The class derives nothing, so realAmount is not computed from amount or num, and each
 * value is set on its own.
 */
package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;

/**
 * Description: 菜品订单实体
 */
public class DishesOrder implements Serializable {

	private static final long serialVersionUID = 1100387345020979718L;

	/**
	 * Primitive long that stays 0 until set, so an unset id cannot be told apart from id 0.
	 */
	private long id;

    /**商品Id**/
    private long dishesId;

    /**消费金额**/
    private double amount;
    
    /**实付金额**/
	private double realAmount;

    /**菜品名称**/
    private String dishesName;

    /**商户Id**/
    private long merchantId;

    /***订单Id*/
    private long orderId;

    /*** 数量*/
    private int num;

	/**
	 * Returned as stored. This class does not fix whether it is a per-unit figure or the total for
	 * num.
	 */
	public double getAmount() {
		return amount;
	}

	public long getDishesId() {
		return dishesId;
	}

	public String getDishesName() {
		return dishesName;
	}

	public long getId() {
		return id;
	}

	public long getMerchantId() {
		return merchantId;
	}

	/**
	 * Plain int with no range check; 0 until set.
	 */
	public int getNum() {
		return num;
	}

	public long getOrderId() {
		return orderId;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDishesId(long dishesId) {
		this.dishesId = dishesId;
	}

	public void setDishesName(String dishesName) {
		this.dishesName = dishesName;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}
}
