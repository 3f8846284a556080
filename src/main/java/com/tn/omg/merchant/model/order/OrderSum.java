/*
 * Holds a count and a BigDecimal amount, with an optional time string, through plain accessors.
 */
package com.tn.omg.merchant.model.order;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderSum implements Serializable  {
	private static final long serialVersionUID = -2862795987946504424L;
	/**
	 * Applies only to time: a null time is left out of Jackson output, while num and amount are
	 * not affected.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String time;
	private int num;
	private BigDecimal amount;
	public BigDecimal getAmount() {
		return amount;
	}
	public int getNum() {
		return num;
	}
	public String getTime() {
		return time;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
}
