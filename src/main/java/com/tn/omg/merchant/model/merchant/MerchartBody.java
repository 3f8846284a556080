/*
 * Serializable request body with a merchant id, an optional activityId and vType, and a vcode
 * string.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class MerchartBody implements Serializable {

	private static final long serialVersionUID = 1298024266028908409L;

	private Long activityId;
	
	private long merchantId;
	
	/**
	 * getvType and setvType give the bean property name vType; the Integer may be null, so
	 * unboxing it before it is set throws NullPointerException.
	 */
	private Integer vType;
	
	private String vcode;

	public Long getActivityId() {
		return activityId;
	}

	public long getMerchantId() {
		return merchantId;
	}

	public String getVcode() {
		return vcode;
	}

	public Integer getvType() {
		return vType;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public void setvType(Integer vType) {
		this.vType = vType;
	}
	
	
	
	
}
