/*
 * Plain bean for one expense record. It holds a batch number, an order number and an id, creation
 * and payment times, the order and paid amounts as BigDecimal, an int status, and the merchant and
 * user involved. It has no logic: every getter returns the stored field and every setter replaces
 * it. The primitive id and status default to 0 when never set, and each object field stays null
 * until set.
 */
package com.tn.omg.merchant.model.member;

import com.tn.omg.merchant.model.User;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 账单
 */

public class ExpenseCalendar {

    /** 消费唯一流水号 */
    private String batchNo;
    /** 创建时间 */
    private Date createTime;
    /** 编号 */
    private long id;
    /**
     * The merchant the expense was made at. It is null until set.
     */
    private MemberMerchant merchant;
    /** 订单金额 */
    private BigDecimal orderAmount;
    /** 订单号 */
    private String orderNo;
    /** 消费金额 */
    private BigDecimal payBalance;
    /** 消费时间 */
    private Date payTime;
    /** 状态 */
    private int status;
    /**
     * The user the record belongs to. It is null until set.
     */
    private User user;

    public String getBatchNo() {
        return batchNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public MemberMerchant getMerchant() {
        return merchant;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getPayBalance() {
        return payBalance;
    }

    public Date getPayTime() {
        return payTime;
    }

    /**
     * Status is a raw int. No value range or meaning is defined in this class.
     */
    public int getStatus() {
        return status;
    }

    public User getUser() {
        return user;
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

    public void setMerchant(MemberMerchant merchant) {
        this.merchant = merchant;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayBalance(BigDecimal payBalance) {
        this.payBalance = payBalance;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
