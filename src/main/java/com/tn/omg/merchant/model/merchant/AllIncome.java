/*
 * Serializable bean holding a balance and a withdrawal Date; the Date stays null until set, so
 * callers must check it before use.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;
import java.util.Date;

public class AllIncome implements Serializable  {

	private double balance;

	private Date latestWithdrawalTime;

	public double getBalance() {
		return balance;
	}

	public Date getLatestWithdrawalTime() {
		return latestWithdrawalTime;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setLatestWithdrawalTime(Date latestWithdrawalTime) {
		this.latestWithdrawalTime = latestWithdrawalTime;
	}
	
	
}
