/*
 * Serializable bean holding an amount, a bank card, record and merchant ids, a royalty rate and
 * royalty money, a status code and three Dates. Every setter stores its argument as is, with no
 * checks and no derived values.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;
import java.util.Date;

public class DrawMomeyRecord implements Serializable {

	private double amount;

	private BankCard bankCard;

	/**
	 * completeTime, handleTime and time are Dates that read null until set.
	 */
	private Date completeTime;

	private Date handleTime;

	private long id;

	private long merchantId;
	
	/**
	 * royaltyMoney and royaltyRate are set separately; nothing here computes one from the other or
	 * from amount.
	 */
	private double royaltyMoney;

	private double royaltyRate;

	/**
	 * Status is a bare int with no codes declared here; an unset record reads 0.
	 */
	private int status;

	private Date time;

	public double getAmount() {
		return amount;
	}

	public BankCard getBankCard() {
		return bankCard;
	}

	public Date getCompleteTime() {
		return completeTime;
	}

	public Date getHandleTime() {
		return handleTime;
	}

	public long getId() {
		return id;
	}

	public long getMerchantId() {
		return merchantId;
	}

	public double getRoyaltyMoney() {
		return royaltyMoney;
	}

	public double getRoyaltyRate() {
		return royaltyRate;
	}

	public int getStatus() {
		return status;
	}

	public Date getTime() {
		return time;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBankCard(BankCard bankCard) {
		this.bankCard = bankCard;
	}

	public void setCompleteTime(Date completeTime) {
		this.completeTime = completeTime;
	}

	public void setHandleTime(Date handleTime) {
		this.handleTime = handleTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public void setRoyaltyMoney(double royaltyMoney) {
		this.royaltyMoney = royaltyMoney;
	}

	public void setRoyaltyRate(double royaltyRate) {
		this.royaltyRate = royaltyRate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	

	
}
