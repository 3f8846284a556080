/*
 * Pairs a refund status with the number of refunds in it; for example, status -1 with num 12 means
 * twelve refunds across all statuses.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

/**
 * Refund count of one status (-1 all)
 */
public class PillCountInfo implements Serializable {

    private int status;
    private int num;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
