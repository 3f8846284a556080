package com.tn.omg.merchant.model.order;

import java.io.Serializable;

/**
 * 退款 of an order line: status 1 退款中, 2 退款失败, 3 已退款
 */
public class Refund implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
