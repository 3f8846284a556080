/*
 * Serializable request body carrying a merchant id and a page number and size.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class GoodsBody implements Serializable {

	private long merchantId;
	/**
	 * Both paging fields default to 0 and accept any int; no bounds are checked here.
	 */
	private int pageNo;
	private int pageSize;

	public long getMerchantId() {
		return merchantId;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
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

}
