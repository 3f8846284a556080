/*
 * Holds two recharge totals: totalBalance as an exact BigDecimal amount and totalSum as an int,
 * with plain accessors.
 */
package com.tn.omg.merchant.model.member;

import java.math.BigDecimal;

/**
 * 充值统计
 */

public class MemberStatisticsBalance {

    /** 统计结果。 */
    private BigDecimal totalBalance;
    /** 统计结果。 */
    private int totalSum;

    /**
     * Returns null if the total was never set, while totalSum defaults to 0.
     */
    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public int getTotalSum() {
        return totalSum;
    }

    public void setTotalBalance(BigDecimal totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
    }
}
