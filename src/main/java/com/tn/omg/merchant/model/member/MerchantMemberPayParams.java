/*
 * Carries the values for a member pay step: the card and order ids as primitive longs, plus two
 * BigDecimal amounts, the remaining balance and the amount paid on the order. The class does not
 * check that the ids are set or that the amounts agree. Unset ids read as 0 and unset amounts as
 * null.
 */
package com.tn.omg.merchant.model.member;

import java.math.BigDecimal;

/**
 * 扫码支付
 */

public class MerchantMemberPayParams {

    /** 剩余余额 */
    private BigDecimal balance;
    /** 会员卡id */
    private long cardId;
    /** 订单id */
    private long orderId;
    /** 订单支付余额 */
    private BigDecimal payBalance;

    public BigDecimal getBalance() {
        return balance;
    }

    public long getCardId() {
        return cardId;
    }

    public long getOrderId() {
        return orderId;
    }

    public BigDecimal getPayBalance() {
        return payBalance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayBalance(BigDecimal payBalance) {
        this.payBalance = payBalance;
    }
}
