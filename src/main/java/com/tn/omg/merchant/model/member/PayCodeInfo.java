/*
 * Combines the member card and the pending PayingOrder from one scanned pay code, so both come in
 * a single object with plain accessors.
 */
package com.tn.omg.merchant.model.member;

/**
 * 用户付款码扫码获取的信息
 */

public class PayCodeInfo {

    private MemberCard card;
    private PayingOrder payingOrder;

    public MemberCard getCard() {
        return card;
    }

    public PayingOrder getPayingOrder() {
        return payingOrder;
    }

    public void setCard(MemberCard card) {
        this.card = card;
    }

    public void setPayingOrder(PayingOrder payingOrder) {
        this.payingOrder = payingOrder;
    }
}
