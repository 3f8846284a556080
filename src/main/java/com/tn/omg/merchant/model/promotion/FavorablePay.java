/*
 * Serializable pay-discount activity. type chooses how the amounts are read: with 0, discount
 * applies, and with 1, the full-reduction fields apply. The remaining fields carry the enable
 * state, two flags, a validity window and rule text, with no logic of their own.
 */
package com.tn.omg.merchant.model.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 优惠买单活动: type 0 折扣 (discount, e.g. 85 = 8.5折), 1 满减
 */
public class FavorablePay implements Serializable {

    private Long id;
    private String name;
    /**
     * A boxed Boolean, so null is a third state, and unboxing a null enable in a condition throws
     * NullPointerException.
     */
    private Boolean enable;
    private int type;
    /**
     * On the tenths scale of the class comment, 85 means the buyer pays 85 percent, so a bill of
     * 100 becomes 100 × 85 / 100 = 85.
     */
    private BigDecimal discount;
    private BigDecimal fullReductionPrice;
    private BigDecimal fullReductionAmount;
    /**
     * All BigDecimal amounts may be null; compare them with compareTo, because equals treats 8.5
     * and 8.50 as different.
     */
    private BigDecimal highestReduceAmount;
    private BigDecimal favourableAmount;
    /**
     * Primitive flags that read false if never set.
     */
    private boolean platform;
    private boolean forFirst;
    /**
     * Stored as mutable java.util.Date objects, and null when unset.
     */
    private Date startTime;
    private Date endTime;
    private String rule;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getFullReductionPrice() {
        return fullReductionPrice;
    }

    public void setFullReductionPrice(BigDecimal fullReductionPrice) {
        this.fullReductionPrice = fullReductionPrice;
    }

    public BigDecimal getFullReductionAmount() {
        return fullReductionAmount;
    }

    public void setFullReductionAmount(BigDecimal fullReductionAmount) {
        this.fullReductionAmount = fullReductionAmount;
    }

    public BigDecimal getHighestReduceAmount() {
        return highestReduceAmount;
    }

    public void setHighestReduceAmount(BigDecimal highestReduceAmount) {
        this.highestReduceAmount = highestReduceAmount;
    }

    public BigDecimal getFavourableAmount() {
        return favourableAmount;
    }

    public void setFavourableAmount(BigDecimal favourableAmount) {
        this.favourableAmount = favourableAmount;
    }

    public boolean isPlatform() {
        return platform;
    }

    public void setPlatform(boolean platform) {
        this.platform = platform;
    }

    public boolean isForFirst() {
        return forFirst;
    }

    public void setForFirst(boolean forFirst) {
        this.forFirst = forFirst;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
