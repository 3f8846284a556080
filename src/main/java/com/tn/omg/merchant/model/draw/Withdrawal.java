/*
 * Describes one merchant withdrawal: amount, due and not-yet-withdrawn amounts, status, settlement
 * method, billing period, royalty figures and timestamps, along with the account, promotion
 * activity, discount order and repayment it relates to. Related items appear both as ids and as
 * loaded objects (bankCardId and bankCard, paId and promotionActivity, fpId and favorablePay), and
 * payNo sits beside the whole PayBill. No setter keeps any of these pairs in step. The ordering of
 * times and status changes is up to callers. Boxed fields start null, while dishesPeriodStartTime
 * and isFormWithdrawal start at 0 and false.
 */
package com.tn.omg.merchant.model.draw;

import com.tn.omg.merchant.model.merchant.BankCard;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.model.promotion.PromotionActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Des 提现信息实体
 */
public class Withdrawal implements Serializable {

    /**
     * Pinned so previously serialized Withdrawals remain readable; changing it, or changing fields
     * incompatibly, makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8896216783096333195L;
    //主键
    private Long id;
    //菜品账期开始时间
    private long dishesPeriodStartTime;
    //所属商户id
    private Long merchantId;
    //所属商户账号id
    private Long maId;
    //打款金额
    private BigDecimal amount;
    //创建时间
    private Date time;
    //处理时间
    private Date handleTime;
    //完成时间
    private Date completeTime;
    /**
     * Loaded account object. setBankCard does not update bankCardId, so code that reads only the
     * id sees whatever was set there separately.
     */
    private BankCard bankCard;
    //流水号
    private String withdrawalNo;
    //状态
    private Byte status;
    //所属活动id
    private Long paId;
    //所属活动
    private PromotionActivity promotionActivity;
    //优惠订单id
    private Long fpId;
    //优惠订单
    private FavorablePay favorablePay;
    //创建者id
    private Long createMaId;
    //经办人id
    private Long handleUid;
    //所属账户id
    private Long bankCardId;
    //结算方式
    private Integer checkoutWay;
    //备注
    private String remark;
    //应还金额
    private BigDecimal dueAmount;
    //未提现金额
    private BigDecimal noWithdrawalAmount;
    //账期
    private Date periodStart;
    /**
     * Closes the period opened by periodStart. The class does not compare the two, so any
     * start-before-end rule belongs to the caller of the setters.
     */
    private Date periodEnd;
    //提现类型
    private Integer type;
    //业务类型
    private Integer businessType;
    /**
     * A boxed Boolean, so it has three states: null when never set, true, or false. The
     * get-prefixed getter is the form JavaBeans recognizes for a boxed Boolean.
     */
    private Boolean changeCheckoutWay;
    /**
     * A primitive that defaults to false. Its accessors isFormWithdrawal and setFormWithdrawal
     * make JavaBeans tools report the property as formWithdrawal, not isFormWithdrawal, so
     * name-based mapping should use formWithdrawal.
     */
    private boolean isFormWithdrawal;
    //还款信息
    private PayBill payBill;
    //提成金额
    private BigDecimal royaltyMoney;
    //提成比例
    private BigDecimal royaltyRate;
    //还款流水号
    private String payNo;

    public BigDecimal getAmount() {
        return amount;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public Long getBankCardId() {
        return bankCardId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public Boolean getChangeCheckoutWay() {
        return changeCheckoutWay;
    }

    public Integer getCheckoutWay() {
        return checkoutWay;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public Long getCreateMaId() {
        return createMaId;
    }

    /**
     * A primitive long, unlike the Date-typed periodStart, so an unset value reads as 0 instead of
     * null.
     */
    public long getDishesPeriodStartTime() {
        return dishesPeriodStartTime;
    }

    public BigDecimal getDueAmount() {
        return dueAmount;
    }

    public FavorablePay getFavorablePay() {
        return favorablePay;
    }

    public Long getFpId() {
        return fpId;
    }

    public Date getHandleTime() {
        return handleTime;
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

    /**
     * Stored independently of amount and dueAmount. Nothing here derives it from them, so a caller
     * that updates amount must also update this if the values are meant to agree.
     */
    public BigDecimal getNoWithdrawalAmount() {
        return noWithdrawalAmount;
    }

    public Long getPaId() {
        return paId;
    }

    /**
     * The PayBill carries its own payNo, separate from this object's payNo field; setting one does
     * not change the other.
     */
    public PayBill getPayBill() {
        return payBill;
    }

    public String getPayNo() {
        return payNo;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public Date getPeriodStart() {
        return periodStart;
    }

    public PromotionActivity getPromotionActivity() {
        return promotionActivity;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getRoyaltyMoney() {
        return royaltyMoney;
    }

    public BigDecimal getRoyaltyRate() {
        return royaltyRate;
    }

    public Byte getStatus() {
        return status;
    }

    /**
     * Returns the stored Date itself, so mutating it changes this withdrawal's creation time.
     */
    public Date getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public String getWithdrawalNo() {
        return withdrawalNo;
    }

    public boolean isFormWithdrawal() {
        return isFormWithdrawal;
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

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setChangeCheckoutWay(Boolean changeCheckoutWay) {
        this.changeCheckoutWay = changeCheckoutWay;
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

    public void setDishesPeriodStartTime(long dishesPeriodStartTime) {
        this.dishesPeriodStartTime = dishesPeriodStartTime;
    }

    public void setDueAmount(BigDecimal dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setFavorablePay(FavorablePay favorablePay) {
        this.favorablePay = favorablePay;
    }

    public void setFormWithdrawal(boolean formWithdrawal) {
        isFormWithdrawal = formWithdrawal;
    }

    public void setFpId(Long fpId) {
        this.fpId = fpId;
    }

    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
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

    public void setNoWithdrawalAmount(BigDecimal noWithdrawalAmount) {
        this.noWithdrawalAmount = noWithdrawalAmount;
    }

    public void setPaId(Long paId) {
        this.paId = paId;
    }

    public void setPayBill(PayBill payBill) {
        this.payBill = payBill;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPeriodEnd(Date periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setPeriodStart(Date periodStart) {
        this.periodStart = periodStart;
    }

    public void setPromotionActivity(PromotionActivity promotionActivity) {
        this.promotionActivity = promotionActivity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoyaltyMoney(BigDecimal royaltyMoney) {
        this.royaltyMoney = royaltyMoney;
    }

    public void setRoyaltyRate(BigDecimal royaltyRate) {
        this.royaltyRate = royaltyRate;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWithdrawalNo(String withdrawalNo) {
        this.withdrawalNo = withdrawalNo;
    }
}
