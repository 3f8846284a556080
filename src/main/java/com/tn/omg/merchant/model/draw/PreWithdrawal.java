/*
 * Gathers what a merchant sees before withdrawing: the amount due, the promotion activities and
 * discount orders that can take part, the QR code count, expected withdrawable totals for the shop
 * and for dishes, and the period bounds. Most scalar fields are primitives, so an unset id, time,
 * count or dish amount reads as 0. dueAmount, shopDueAmount, the two lists and bankCard start as
 * null. The three-argument constructor fills only the lists and the account, and setters fill
 * everything else.
 */
package com.tn.omg.merchant.model.draw;

import com.tn.omg.merchant.model.merchant.BankCard;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.model.promotion.PromotionActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Des 预提现实体
 */
public class PreWithdrawal implements Serializable {

    private static final long serialVersionUID = 4071652914524783669L;
    //主键
    private long id;
    //应还金额
    private String dueAmount;
    //创建时间
    private long createTime;
    //可参与活动
    private List<PromotionActivity> pas;
    //可参与的优惠订单
    private List<FavorablePay> favorablePays;
    //二维码数量
    private int qrCodeNum;
    //预计可提现总额
    private BigDecimal shopDueAmount;
    //门店账期开始时间
    private long shopPeriodStartTime;
    //菜品可提现金额
    private double dishesDueAmount;
    //账期结束时间
    private long periodEndTime;
    //菜品账期开始时间
    private long dishesPeriodStartTime;

    private BankCard bankCard;

    public PreWithdrawal() {
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show up here,
     * and nulls are kept as they are. For example, new PreWithdrawal(pas, fps, card) leaves id,
     * createTime and qrCodeNum at 0 and dueAmount null.
     */
    public PreWithdrawal(List<PromotionActivity> pas, List<FavorablePay> favorablePays, BankCard bankCard) {
        this.pas = pas;
        this.favorablePays = favorablePays;
        this.bankCard = bankCard;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDishesDueAmount() {
        return dishesDueAmount;
    }

    public long getDishesPeriodStartTime() {
        return dishesPeriodStartTime;
    }

    /**
     * Held as a String, unlike the BigDecimal shopDueAmount and the double dishesDueAmount. This
     * class never parses or formats it, so its form is whatever the setter was given.
     */
    public String getDueAmount() {
        return dueAmount;
    }

    public List<FavorablePay> getFavorablePays() {
        return favorablePays;
    }

    public long getId() {
        return id;
    }

    public List<PromotionActivity> getPas() {
        return pas;
    }

    public long getPeriodEndTime() {
        return periodEndTime;
    }

    public int getQrCodeNum() {
        return qrCodeNum;
    }

    public BigDecimal getShopDueAmount() {
        return shopDueAmount;
    }

    public long getShopPeriodStartTime() {
        return shopPeriodStartTime;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDishesDueAmount(double dishesDueAmount) {
        this.dishesDueAmount = dishesDueAmount;
    }

    public void setDishesPeriodStartTime(long dishesPeriodStartTime) {
        this.dishesPeriodStartTime = dishesPeriodStartTime;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setFavorablePays(List<FavorablePay> favorablePays) {
        this.favorablePays = favorablePays;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPas(List<PromotionActivity> pas) {
        this.pas = pas;
    }

    public void setPeriodEndTime(long periodEndTime) {
        this.periodEndTime = periodEndTime;
    }

    public void setQrCodeNum(int qrCodeNum) {
        this.qrCodeNum = qrCodeNum;
    }

    public void setShopDueAmount(BigDecimal shopDueAmount) {
        this.shopDueAmount = shopDueAmount;
    }

    public void setShopPeriodStartTime(long shopPeriodStartTime) {
        this.shopPeriodStartTime = shopPeriodStartTime;
    }
}
