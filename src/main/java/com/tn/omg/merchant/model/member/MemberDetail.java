/*
 * Pairs a member card with its orders, held in an ExpenseCalendarBean, as one detail object. Both
 * fields are plain references that stay null until set.
 */
package com.tn.omg.merchant.model.member;

/**
 * 会员详情
 */

public class MemberDetail {

    private MemberCard card;
    private ExpenseCalendarBean orders;

    public MemberCard getCard() {
        return card;
    }

    public ExpenseCalendarBean getOrders() {
        return orders;
    }

    public void setCard(MemberCard card) {
        this.card = card;
    }

    public void setOrders(ExpenseCalendarBean orders) {
        this.orders = orders;
    }
}
