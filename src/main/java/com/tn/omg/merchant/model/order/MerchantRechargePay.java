/*
 * Serializable data holder for seven values, each with a plain getter and setter and no validation
 * or logic.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantRechargePay implements Serializable {
	/**
	 * Fixed so serialized instances stay readable across recompiles; changing it makes earlier
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 8440745896750899947L;
	private long id;
	private String name;
	/**
	 * Stays null until set, unlike the primitive fields, which default to 0 or false.
	 */
	private BigDecimal amount;
	private boolean enable;
	private int limitNum;
	private String rule;
	private long mrpId;
	public BigDecimal getAmount() {
		return amount;
	}
	public long getId() {
		return id;
	}
	public int getLimitNum() {
		return limitNum;
	}
	public long getMrpId() {
		return mrpId;
	}
	public String getName() {
		return name;
	}
	public String getRule() {
		return rule;
	}
	public boolean isEnable() {
		return enable;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}
	public void setMrpId(long mrpId) {
		this.mrpId = mrpId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	
}
