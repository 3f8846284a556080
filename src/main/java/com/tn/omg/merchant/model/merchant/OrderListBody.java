/*
 * Serializable request body with the same fields and accessors as GroupValidateBody, adding a
 * fixed serialVersionUID.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class OrderListBody  implements Serializable {

	/**
	 * A fixed ID keeps serialized forms readable across recompiles as long as field changes stay
	 * compatible; changing it stops older data from being read.
	 */
	private static final long serialVersionUID = 3501129325193483722L;
	private Long goodsId;
    private long merchantId;
    private int page;
    private int limit;
    /**
     * qtype and goodsId stay null unless set; page and limit read 0.
     */
    private Integer qtype;

    public OrderListBody() {
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public int getLimit() {
        return limit;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public int getPage() {
        return page;
    }

    public Integer getQtype() {
        return qtype;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQtype(Integer qtype) {
        this.qtype = qtype;
    }
}
