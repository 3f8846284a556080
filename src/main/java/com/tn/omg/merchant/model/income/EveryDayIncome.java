/*
 * Serializable bean pairing an amount, a bill count and a time string, with plain getters and
 * setters that store values unchecked.
 */
package com.tn.omg.merchant.model.income;

import java.io.Serializable;

/**
 * 每日收益
 */
public class EveryDayIncome implements Serializable {

	private static final long serialVersionUID = 2039974542922981118L;
	/**
	 * Held as a double, so summing many amounts can pick up binary rounding error.
	 */
	private double amount;
	private int bills;
	private String time;

	public double getAmount() {
		return amount;
	}

	public int getBills() {
		return bills;
	}

	public String getTime() {
		return time;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBills(int bills) {
		this.bills = bills;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
