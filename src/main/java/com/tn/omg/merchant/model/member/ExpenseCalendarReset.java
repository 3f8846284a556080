/*
 * Groups per-merchant entries under one date. createTime holds the day and merchantResets lists
 * the ExpenseCalendarMerchantReset entries for it. The getter and setter pass the list reference
 * through as stored, without a copy.
 */
package com.tn.omg.merchant.model.member;

import java.util.Date;
import java.util.List;

/**
 * 按日聚合
 */

public class ExpenseCalendarReset {

    /** 日期 */
    private Date createTime;
    /** 消费详情 */
    private List<ExpenseCalendarMerchantReset> merchantResets;

    public Date getCreateTime() {
        return createTime;
    }

    public List<ExpenseCalendarMerchantReset> getMerchantResets() {
        return merchantResets;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setMerchantResets(List<ExpenseCalendarMerchantReset> merchantResets) {
        this.merchantResets = merchantResets;
    }
}
