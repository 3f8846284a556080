/*
 * Records one win in a grab activity and links it to the related data: a WinningInfoActivity
 * summary, the won goods as GoodsInfo, the winning User, an Order and a ShippingAddress. Flags
 * mark whether the win was posted, received, transferred and shipped. Alongside them sit a payment
 * expiry, a QR code path, a verification code and a share address. Everything is a stored field
 * with a getter and setter, and no state transitions or checks happen here.
 */
package com.tn.omg.merchant.model.grab;

import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.promotion.GoodsInfo;

import java.io.Serializable;

/**
 * 中奖信息.
 */
public class WinningInfo implements Serializable {

    /**
     * Serializing a WinningInfo also serializes its activity, address, goods, order and user, so
     * each of those classes must be serializable for that to succeed.
     */
    private static final long serialVersionUID = -7118813893317109836L;

    private long id;

    private WinningInfoActivity activity;

    /**
     * 是否晒单.
     */
    private boolean isBask;

    /**
     * Like the other three flags, this one is stored independently, so the class allows any
     * combination of the four.
     */
    private boolean isReceive;

    /**
     * 是否转赠.
     */
    private boolean isTransfer;

    private boolean shipped;
    private ShippingAddress shippingAddress;
    /**
     *中奖商品奖品信息.
     */
    private GoodsInfo prizeGoods;

    /**
     * 支付过期时间.
     */
    private long payExpire;
    /**
     * 二维码url
     */
    private String qrcodePath;
    /**
     * 核销码
     */
    private String winningVerificationCode;

    private String shareUrl;

    private Order order;

    /**
     *参与用户.
     */
    private User participationUser;

    public WinningInfoActivity getActivity() {
        return activity;
    }

    public long getId() {
        return id;
    }
    public Order getOrder() {
        return order;
    }
    public User getParticipationUser() {
        return participationUser;
    }
    /**
     * Returned as stored; this class never compares it with the current time or checks for expiry.
     */
    public long getPayExpire() {
        return payExpire;
    }
    public GoodsInfo getPrizeGoods() {
        return prizeGoods;
    }
    public String getQrcodePath() {
        return qrcodePath;
    }
    public String getShareUrl() {
        return shareUrl;
    }
    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }
    public String getWinningVerificationCode() {
        return winningVerificationCode;
    }
    public boolean isBask() {
        return isBask;
    }
    public boolean isReceive() {
        return isReceive;
    }
    public boolean isShipped() {
        return shipped;
    }
    public boolean isTransfer() {
        return isTransfer;
    }
    public void setActivity(WinningInfoActivity activity) {
        this.activity = activity;
    }

    public void setBask(boolean isBask) {
        this.isBask = isBask;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setOrder(Order order) {
        this.order = order;
    }
    public void setParticipationUser(User participationUser) {
        this.participationUser = participationUser;
    }
    public void setPayExpire(long payExpire) {
        this.payExpire = payExpire;
    }
    public void setPrizeGoods(GoodsInfo prizeGoods) {
        this.prizeGoods = prizeGoods;
    }
    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }
    public void setReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
    public void setShipped(boolean shipped) {
        this.shipped = shipped;
    }
    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
    public void setTransfer(boolean isTransfer) {
        this.isTransfer = isTransfer;
    }
    public void setWinningVerificationCode(String winningVerificationCode) {
        this.winningVerificationCode = winningVerificationCode;
    }

    /**
     * Includes the four flags, the QR path, the verification code, prizeGoods and activity, the
     * last two through their own toString, which for activity prints only its id and state.
     * shippingAddress, order, participationUser, payExpire and shareUrl are left out.
     */
    @Override
    public String toString() {
        return "WinningInfo{" +
                "id=" + id +
                ", isBask=" + isBask +
                ", isReceive=" + isReceive +
                ", isTransfer=" + isTransfer +
                ", shipped=" + shipped +
                ", prizeGoods=" + prizeGoods +
                ", qrcodePath='" + qrcodePath + '\'' +
                ", winningVerificationCode='" + winningVerificationCode + '\'' +
                ", activity=" + activity +
                '}';
    }
}
