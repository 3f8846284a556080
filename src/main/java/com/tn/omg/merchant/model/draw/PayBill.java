/*
 * Holds one repayment record: serial number, amount, status, the merchant and account it belongs
 * to, and its creation, handling and completion times. The bank account is stored both as
 * bankCardId and as a BankCard object, set separately with no syncing between them. There is no
 * logic beyond getter/setter pairs, so status transitions and the order of the three timestamps
 * are left to callers. Withdrawal holds one of these in its payBill field.
 */
package com.tn.omg.merchant.model.draw;

import com.tn.omg.merchant.model.merchant.BankCard;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Des 还款信息实体
 */
public class PayBill implements Serializable {

    private static final long serialVersionUID = 4866279935667762436L;
    //主键
    private Long id;
    //流水号
    private String payNo;
    //所属商户账号id
    private Long maId;
    //创建者id
    private Long createMaId;
    //状态
    private Byte status;
    //所属商户id
    private Long merchantId;
    //账户id
    private Long bankCardId;
    //打款金额
    private BigDecimal amount;
    //创建时间
    private Date time;
    //处理时间
    private Date handleTime;
    //完成时间
    private Date completeTime;
    //经办人id
    private Long handleUid;
    /**
     * Loaded account object paired with bankCardId; either can be set without the other, so they
     * agree only if the caller sets both.
     */
    private BankCard bankCard;
    //结算方式
    private Integer checkoutWay;

    public BigDecimal getAmount() {
        return amount;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public Long getBankCardId() {
        return bankCardId;
    }

    public Integer getCheckoutWay() {
        return checkoutWay;
    }

    /**
     * Like the other Date getters, returns the stored instance, so mutating the result changes
     * this record's completion time.
     */
    public Date getCompleteTime() {
        return completeTime;
    }

    public Long getCreateMaId() {
        return createMaId;
    }

    public Date getHandleTime() {
        return handleTime;
    }

    public Long getHandleUid() {
        return handleUid;
    }

    public Long getId() {
        return id;
    }

    public Long getMaId() {
        return maId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getPayNo() {
        return payNo;
    }

    /**
     * A boxed Byte, so an unset status reads as null rather than 0; unboxing it into a byte
     * without a null check throws NullPointerException.
     */
    public Byte getStatus() {
        return status;
    }

    public Date getTime() {
        return time;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCardId(Long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setCheckoutWay(Integer checkoutWay) {
        this.checkoutWay = checkoutWay;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateMaId(Long createMaId) {
        this.createMaId = createMaId;
    }

    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleUid(Long handleUid) {
        this.handleUid = handleUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaId(Long maId) {
        this.maId = maId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
