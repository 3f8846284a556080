/*
 * Gathers one refund's data: order and seller ids, the amount and payment kind, the request reason
 * and time, a status, three sets of handling suggestion and time, points, and linked Payment,
 * Order, Merchant, GoodsInfo, RefundAudit and step list. Each private field has a plain getter and
 * setter with no checks or derived values, and toString gives a partial text form for logging.
 * Serializing an instance also writes every non-null referenced object, so each of those must be
 * Serializable at runtime.
 */
package com.tn.omg.merchant.model.order;

import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.merchant.Steps;
import com.tn.omg.merchant.model.promotion.GoodsInfo;

import java.io.Serializable;
import java.util.List;

/**
 *    退款信息
 *
 */
public class RefundInfo implements Serializable {
	
	/**
	 * Fixed serialization version; keeping it lets older serialized RefundInfo objects still load
	 * after compatible field changes.
	 */
	private static final long serialVersionUID = 2265282997113162935L;

	private long id;
	
    private long orderId;
    
    private String orderNo;

    /**
     * sellerId and orderId are primitive longs, so 0 is the value seen when they were never set.
     */
    private long sellerId;
    
    private double amount;
    
    private int payType;
    
    private String way;

    private String reason;

    /**
     * time is a primitive long that reads 0 when unset. The later handling and confirm times are
     * Long and stay null until set, so only they can signal absence with null.
     */
    private long time;

    private int status;

    private String disposeSuggestion;

    private Long disposeTime;

    private String pDisposeSuggestion;

    private Long pDisposeTime;
    
    private String ppDisposeSuggestion;

    private Long ppDisposeTime;
    
    private Long pConfirmTime;
    
    private List<Steps> stepsList;
    
    /**
     * point and pointNoCharge are Double wrappers, so unboxing an unset value throws
     * NullPointerException. amount, by contrast, is a primitive double and reads 0.0.
     */
    private Double point;
    
    private Double pointNoCharge;

    private Payment payment;
    
    private Order order;
    
    private Merchant merchant;

    private GoodsInfo goodsInfo;

    /**
     * refused is primitive and defaults to false, while step and businessType are Integer and stay
     * null until set.
     */
    private boolean refused;

    private Integer step;

    private RefundAudit refundAudit;

    private Integer businessType;

    public double getAmount() {
        return amount;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getDisposeSuggestion() {
        return disposeSuggestion;
    }

    public Long getDisposeTime() {
        return disposeTime;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public long getId() {
        return id;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public Order getOrder() {
        return order;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public Payment getPayment() {
        return payment;
    }

    public Double getPoint() {
        return point;
    }

    public Double getPointNoCharge() {
        return pointNoCharge;
    }
    
    public String getPpDisposeSuggestion() {
		return ppDisposeSuggestion;
	}

	public Long getPpDisposeTime() {
		return ppDisposeTime;
	}

	public String getReason() {
        return reason;
    }

    public RefundAudit getRefundAudit() {
        return refundAudit;
    }

    public long getSellerId() {
        return sellerId;
    }

    public int getStatus() {
        return status;
    }

    public Integer getStep() {
        return step;
    }

    public List<Steps> getStepsList() {
        return stepsList;
    }

    public long getTime() {
        return time;
    }

    public String getWay() {
        return way;
    }

    public Long getpConfirmTime() {
        return pConfirmTime;
    }

    /**
     * Accessor names follow java.beans decapitalization: getpDisposeSuggestion yields property
     * pDisposeSuggestion and getPpDisposeSuggestion yields ppDisposeSuggestion, both matching
     * their fields. Renaming either form to the other's style changes the property name that bean
     * tools see.
     */
    public String getpDisposeSuggestion() {
        return pDisposeSuggestion;
    }

    public Long getpDisposeTime() {
        return pDisposeTime;
    }

    public boolean isRefused() {
        return refused;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setDisposeSuggestion(String disposeSuggestion) {
        this.disposeSuggestion = disposeSuggestion;
    }

    public void setDisposeTime(Long disposeTime) {
        this.disposeTime = disposeTime;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPoint(Double point) {
        this.point = point;
    }

    public void setPointNoCharge(Double pointNoCharge) {
        this.pointNoCharge = pointNoCharge;
    }

    public void setPpDisposeSuggestion(String ppDisposeSuggestion) {
        this.ppDisposeSuggestion = ppDisposeSuggestion;
    }

    public void setPpDisposeTime(Long ppDisposeTime) {
        this.ppDisposeTime = ppDisposeTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundAudit(RefundAudit refundAudit) {
        this.refundAudit = refundAudit;
    }

    public void setRefused(boolean refused) {
        this.refused = refused;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up in this object.
     */
    public void setStepsList(List<Steps> stepsList) {
        this.stepsList = stepsList;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setpConfirmTime(Long pConfirmTime) {
        this.pConfirmTime = pConfirmTime;
    }

    public void setpDisposeSuggestion(String pDisposeSuggestion) {
        this.pDisposeSuggestion = pDisposeSuggestion;
    }

    public void setpDisposeTime(Long pDisposeTime) {
        this.pDisposeTime = pDisposeTime;
    }

    /**
     * Concatenates a fixed subset of fields, so null values print as null and Strings are wrapped
     * in quotes, e.g. a null way gives way='null'. payment is rendered through String.valueOf, so
     * its text is Payment's own toString or null. stepsList, point, pointNoCharge, order,
     * merchant, goodsInfo, refused, step, refundAudit, businessType and pConfirmTime are not
     * printed.
     */
    @Override
    public String toString() {
        return "RefundInfo{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", orderNo='" + orderNo + '\'' +
                ", sellerId=" + sellerId +
                ", amount=" + amount +
                ", payType=" + payType +
                ", way='" + way + '\'' +
                ", reason='" + reason + '\'' +
                ", time=" + time +
                ", status=" + status +
                ", disposeSuggestion='" + disposeSuggestion + '\'' +
                ", disposeTime=" + disposeTime +
                ", pDisposeSuggestion='" + pDisposeSuggestion + '\'' +
                ", pDisposeTime=" + pDisposeTime +
                ", ppDisposeSuggestion='" + ppDisposeSuggestion + '\'' +
                ", ppDisposeTime=" + ppDisposeTime +
                ", payment=" + payment +
                '}';
    }
}
