/*
 * Holds an audit decision for one refund: the refund id, a pass or fail flag and a reason text.
 * checkResult is primitive, so an absent value reads as false, while refundId may be null.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;

public class RefundAuditBody implements Serializable {

    private Long refundId;

    private boolean checkResult;

    private String reason;

    public boolean getCheckResult() {
        return checkResult;
    }

    public String getReason() {
        return reason;
    }

    public Long getRefundId() {
        return refundId;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

}
