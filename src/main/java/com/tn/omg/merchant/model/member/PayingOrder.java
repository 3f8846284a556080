/*
 * Bean for a pending pay-code order: batch number, id, creation time, order and paid amounts, an
 * int status and payExpireTime. No method compares payExpireTime with the current time, so whoever
 * uses the bean decides whether the order has expired. The amounts and dates stay null until set,
 * and id and status default to 0.
 */
package com.tn.omg.merchant.model.member;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户付款码订单
 */

public class PayingOrder {

    /** 消费唯一流水号 */
    private String batchNo;
    /** 创建时间 */
    private Date createTime;
    /** 编号 */
    private long id;
    /** 订单金额 */
    private BigDecimal orderAmount;
    /** 消费金额 */
    private BigDecimal payBalance;
    /** 有效时间 */
    private Date payExpireTime;
    /** 状态 */
    private int status;

    public String getBatchNo() {
        return batchNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * payBalance is stored apart from orderAmount, and no method here relates the two.
     */
    public BigDecimal getPayBalance() {
        return payBalance;
    }

    /**
     * Returns the stored expiry as it is. It is null until set.
     */
    public Date getPayExpireTime() {
        return payExpireTime;
    }

    public int getStatus() {
        return status;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayBalance(BigDecimal payBalance) {
        this.payBalance = payBalance;
    }

    public void setPayExpireTime(Date payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
