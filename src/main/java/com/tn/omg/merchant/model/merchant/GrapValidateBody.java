/*
 * Serializable request body with a merchant id, a page number and size, and two optional filters.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class GrapValidateBody implements Serializable{

	/**
	 * activityId and vType are boxed, so they can be left null, unlike merchantId, pageNo and
	 * pageSize, which are primitives defaulting to 0.
	 */
	private Long activityId;
	private long merchantId;
	
	private int pageNo;
	private int pageSize;
	private Integer vType;
	
	public Long getActivityId() {
		return activityId;
	}
	public long getMerchantId() {
		return merchantId;
	}
	public int getPageNo() {
		return pageNo;
	}
	public int getPageSize() {
		return pageSize;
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
	
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setvType(Integer vType) {
		this.vType = vType;
	}
	
	
	

}
