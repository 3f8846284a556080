/*
 * Carries one refund audit record: the ids tying it to a refund, order, user, account and auditor,
 * the audit outcome and times, money fields as BigDecimal, and display names. All of it sits
 * behind plain getters and setters, plus a toString for logging. Id fields use Long and ifDel uses
 * Boolean, so they can be null, whereas status and refundStatus are primitive ints that read 0
 * when never set.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding or removing a member changes it, and old serialized instances then fail to load.
 */
public class RefundAudit implements Serializable {

    private Long id;

    private Long refundId;

    private Long orderId;

    private Long userId;

    private Long accountId;

    private Long auditId;

    private String refundReason;

    /**
     * status and refundStatus are two separate ints with no shared rule here, and setting one
     * never changes the other.
     */
    private int status;

    private String remark;

    private Date createTime;

    private Date auditTime;

    /**
     * Boolean wrapper: a caller that unboxes getIfDel() into a boolean throws NullPointerException
     * when the field was never set.
     */
    private Boolean ifDel;

    /**
     * Rate and amount are BigDecimal, so equals treats 0.1 and 0.10 as different while compareTo
     * compares values only.
     */
    private BigDecimal merchantDeductRate;

    private BigDecimal refundAmount;

    private int refundStatus;

    private String adminName;

    private String auditName;

    private String refundNo;

    private String nickName;

    private String phone;

    /**
     * Stored independently of merchantDeductRate and refundAmount; nothing here computes it from
     * them.
     */
    private BigDecimal merchantDeductAmount;


    public Long getAccountId() {
        return accountId;
    }

    public String getAdminName() {
        return adminName;
    }

    public Long getAuditId() {
        return auditId;
    }

    public String getAuditName() {
        return auditName;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIfDel() {
        return ifDel;
    }

    public BigDecimal getMerchantDeductAmount() {
        return merchantDeductAmount;
    }

    public BigDecimal getMerchantDeductRate() {
        return merchantDeductRate;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public Long getRefundId() {
        return refundId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAuditId(Long auditId) {
        this.auditId = auditId;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIfDel(Boolean ifDel) {
        this.ifDel = ifDel;
    }

    public void setMerchantDeductRate(BigDecimal merchantDeductRate) {
        this.merchantDeductRate = merchantDeductRate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null and String fields are
     * wrapped in quotes, e.g. a null refundReason gives refundReason='null'. Dates print via
     * Date.toString in the JVM default time zone. merchantDeductRate and merchantDeductAmount are
     * not included, so the output shows neither.
     */
    @Override
    public String toString() {
        return "RefundAudit{" +
                "id=" + id +
                ", refundId=" + refundId +
                ", orderId=" + orderId +
                ", userId=" + userId +
                ", accountId=" + accountId +
                ", auditId=" + auditId +
                ", refundReason='" + refundReason + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", auditTime=" + auditTime +
                ", ifDel=" + ifDel +
                ", refundAmount=" + refundAmount +
                ", adminName='" + adminName + '\'' +
                ", auditName='" + auditName + '\'' +
                ", refundNo='" + refundNo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
