/*
 * Serializable request body for a withdrawal that holds only the amount, as a BigDecimal so the
 * money value stays exact.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 提款申请
 */
public class DrawMomeyBody implements Serializable {

    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
