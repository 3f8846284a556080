/*
 * Serializable record of one payment: the merchant's name and cover image, the amount paid and
 * when it happened, plus the record and merchant ids.
 */
package com.tn.omg.merchant.model.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One payment inside a day group of ExpenseCalendarReset
 */
public class ExpenseCalendarMerchantReset implements Serializable {

    /**
     * id and merchantId have setters but no getters here, so they can be written but not read back
     * through this class.
     */
    private long id;
    private String name;
    private String coverImg;
    /**
     * A BigDecimal keeps the money amount exact; it is null if never set.
     */
    private BigDecimal payBalance;
    private Date time;
    private long merchantId;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public BigDecimal getPayBalance() {
        return payBalance;
    }

    public void setPayBalance(BigDecimal payBalance) {
        this.payBalance = payBalance;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }
}
