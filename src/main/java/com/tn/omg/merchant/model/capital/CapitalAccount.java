/*
 * Holds five BigDecimal money amounts for a capital account, with plain getters and setters. The
 * class computes nothing, so any relation between the amounts is up to whoever fills it.
 */
package com.tn.omg.merchant.model.capital;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapitalAccount implements Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4855675964824003483L;

    /**
     * Every amount starts as null, not zero, until its setter runs, so callers doing arithmetic
     * must handle null.
     */
    private BigDecimal balance;

    private BigDecimal canWithdrawBalance;

    private BigDecimal freezeAmount;

    private BigDecimal noWithdrawAmount;

    private BigDecimal toBeConfirmBalance;

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public BigDecimal getFreezeAmount() {
        return freezeAmount;
    }

    public BigDecimal getNoWithdrawAmount() {
        return noWithdrawAmount;
    }

    public BigDecimal getToBeConfirmBalance() {
        return toBeConfirmBalance;
    }

    /**
     * Stores the reference as given, with no rounding, scale or sign check.
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCanWithdrawBalance(BigDecimal canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public void setFreezeAmount(BigDecimal freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public void setNoWithdrawAmount(BigDecimal noWithdrawAmount) {
        this.noWithdrawAmount = noWithdrawAmount;
    }

    public void setToBeConfirmBalance(BigDecimal toBeConfirmBalance) {
        this.toBeConfirmBalance = toBeConfirmBalance;
    }
}
