/*
 * Serializable request body carrying goodsId, merchantId, the paging values page and limit, and a
 * qtype filter; accessors store values as given.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class GroupValidateBody implements Serializable {
    /**
     * goodsId and qtype are boxed and may stay null.
     */
    private Long goodsId;
    private long merchantId;

    /**
     * Paging uses page and limit, not the pageNo and pageSize names of GoodsBody; both read 0 when
     * unset.
     */
    private int page;
    private int limit;
    private Integer qtype;


    public GroupValidateBody() {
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
