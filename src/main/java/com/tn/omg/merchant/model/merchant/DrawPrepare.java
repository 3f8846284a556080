/*
 * Serializable bean bundling a balance, a bank card and a royalty rate, each stored and returned
 * unchanged.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class DrawPrepare implements Serializable {

	private double balance;

	/**
	 * Null until set; getBankCard hands back the same object, so edits made through it change this
	 * bean.
	 */
	private BankCard bankCard;

	private double royaltyRate;

	public double getBalance() {
		return balance;
	}

	public BankCard getBankCard() {
		return bankCard;
	}

	public double getRoyaltyRate() {
		return royaltyRate;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setBankCard(BankCard bankCard) {
		this.bankCard = bankCard;
	}

	public void setRoyaltyRate(double royaltyRate) {
		this.royaltyRate = royaltyRate;
	}
	
	

}
