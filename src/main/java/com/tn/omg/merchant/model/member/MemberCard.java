/*
 * Serializable bean for a member card record. It combines the card's balance and numbers with the
 * fields of a recharge transaction: batch and order numbers, order and paid amounts, payment time,
 * status, a sync flag, the merchant and the user. The accessors only read and write fields, with
 * no validation or arithmetic. Because of Java serialization, a card with a merchant or user set
 * serializes only if MemberMerchant and User are serializable too.
 */
package com.tn.omg.merchant.model.member;

import com.tn.omg.merchant.model.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 会员卡
 */

public class MemberCard implements Serializable{

    /**
     * A fixed id, so serialized cards stay readable for as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1179500793428053381L;
    /** 会员卡余额 */
    private BigDecimal balance;
    /** 会员卡交易唯一流水号 */
    private String batchNo;
    /** 卡号 */
    private String cardNo;
    /** 第三方平台会员卡号 */
    private String clubCardNo;
    /** 创建时间 */
    private Date createTime;
    /** 编号 */
    private long id;
    /** 商家 */
    private MemberMerchant merchant;
    /** 订单金额 */
    private BigDecimal orderAmount;
    /** 订单号 */
    private String orderNo;
    /** 充值金额 */
    private BigDecimal payBalance;
    /** 充值时间 */
    private Date payTime;
    /** 状态 */
    private int status;
    /** 是否同步 */
    private boolean sync;
    /** 所属用户 */
    private User user;

    /**
     * balance and payBalance are separate values, and neither setter updates the other.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getClubCardNo() {
        return clubCardNo;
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

    public int getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    /**
     * Uses the isX form for the boolean, so the bean property is named "sync".
     */
    public boolean isSync() {
        return sync;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setClubCardNo(String clubCardNo) {
        this.clubCardNo = clubCardNo;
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

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
