/*
 * Pairs one income amount with the time it refers to; both are nullable and stored as given, and
 * getTime returns the same Date instance that was set.
 */
package com.tn.omg.merchant.model.draw;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Des 营业额实体
 */
public class Income implements Serializable {

    private static final long serialVersionUID = -2893334499910064015L;
    //收入金额
    private BigDecimal income;
    //时间
    private Date time;

    public BigDecimal getIncome() {
        return income;
    }

    public Date getTime() {
        return time;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
