/*
 * Carries one merchant bill between layers: amounts due, who the bill belongs to, and links to the
 * order, promotion activity and discount order it came from. Each link appears twice, as an id
 * field and as a loaded object, and the two are set through separate setters that never touch each
 * other. Whoever fills one of a pair must also fill the other if both are read. The class is plain
 * fields behind getter/setter pairs, with no validation, no derived values and no required call
 * order. Being Serializable, its field layout and serialVersionUID decide whether earlier
 * serialized copies can still be read.
 */
package com.tn.omg.merchant.model.draw;

import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.model.promotion.PromotionActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Des 账单
 */
public class Bill implements Serializable {

    /**
     * Pinned so that serialized Bills stay readable across rebuilds; changing it, or changing the
     * fields incompatibly, makes older serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 423554555010044445L;
    //主键
    private Long id;
    //账单类型
    private Integer type;
    //应还金额
    private BigDecimal dueAmount;
    //未参与优惠的应还金额
    private BigDecimal unFavorableAmount;
    //生成时间
    private Date createTime;
    //所属商户账号id
    private Long maId;
    //所属商户门店id
    private Long mId;
    //订单id
    private Long orderId;
    //所属活动id
    private Long paId;
    //所属活动
    private PromotionActivity promotionActivity;
    //优惠订单id
    private Long fpId;
    //优惠订单
    private FavorablePay favorablePay;
    //订单
    private Order order;
    //业务类型
    private Integer businessType;
    //二维码数量
    private Integer qrCodeNum;
    //备注
    private String remark;
    //服务费
    private BigDecimal spFee;
    //提成金额
    private BigDecimal royaltyMoney;
    //提成比例
    private BigDecimal royaltyRate;

    public Integer getBusinessType() {
        return businessType;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so a caller that mutates it also
     * changes this bill's creation time.
     */
    public Date getCreateTime() {
        return createTime;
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

    public Long getId() {
        return id;
    }

    public Long getMaId() {
        return maId;
    }

    public Order getOrder() {
        return order;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getPaId() {
        return paId;
    }

    /**
     * May be null even when paId is set, because the two are filled independently; the same holds
     * for order with orderId and favorablePay with fpId.
     */
    public PromotionActivity getPromotionActivity() {
        return promotionActivity;
    }

    public Integer getQrCodeNum() {
        return qrCodeNum;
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

    public BigDecimal getSpFee() {
        return spFee;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Kept apart from dueAmount. Nothing in this class adds, subtracts or compares the two, so any
     * relation between them is kept by the code that fills the bill.
     */
    public BigDecimal getUnFavorableAmount() {
        return unFavorableAmount;
    }

    /**
     * The lowercase m after get keeps the JavaBeans property name as mId, matching the field; a
     * getter named getMId would be introspected as property MId instead.
     */
    public Long getmId() {
        return mId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDueAmount(BigDecimal dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setFavorablePay(FavorablePay favorablePay) {
        this.favorablePay = favorablePay;
    }

    public void setFpId(Long fpId) {
        this.fpId = fpId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaId(Long maId) {
        this.maId = maId;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaId(Long paId) {
        this.paId = paId;
    }

    public void setPromotionActivity(PromotionActivity promotionActivity) {
        this.promotionActivity = promotionActivity;
    }

    public void setQrCodeNum(Integer qrCodeNum) {
        this.qrCodeNum = qrCodeNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * royaltyMoney and royaltyRate are stored independently; setting the rate does not recompute
     * the money, and the reverse is also true.
     */
    public void setRoyaltyMoney(BigDecimal royaltyMoney) {
        this.royaltyMoney = royaltyMoney;
    }

    public void setRoyaltyRate(BigDecimal royaltyRate) {
        this.royaltyRate = royaltyRate;
    }

    public void setSpFee(BigDecimal spFee) {
        this.spFee = spFee;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnFavorableAmount(BigDecimal unFavorableAmount) {
        this.unFavorableAmount = unFavorableAmount;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }
}
