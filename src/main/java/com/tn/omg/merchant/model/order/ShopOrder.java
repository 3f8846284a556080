/*
 * Serializable store order holding the buyer, two status codes, the goods lines, money amounts and
 * the data for pickup or shipping. Delivery.type chooses the branch. With value 2, takeSelf holds
 * the pickup point. With any other value, address, mobile and acceptName describe where the goods
 * go. Nothing here checks that the branch used matches the delivery type, so readers pick the
 * fields after reading that type.
 */
package com.tn.omg.merchant.model.order;

import com.tn.omg.merchant.model.AppUser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商城订单. status and distributionStatus (0 待发货/待自提, 1 已发货, 2 部分发货, 3 已收货) as the server sends them;
 * delivery type 2 is 自提 (takeSelf), any other goes to address.
 */
public class ShopOrder implements Serializable {

    private long id;
    private AppUser user;
    private int status;
    /**
     * Kept apart from status; value 2 covers orders in which only some goods have shipped so far.
     */
    private int distributionStatus;
    /**
     * May be null, and its type is a boxed Byte, so check both for null before comparing with 2.
     */
    private Delivery delivery;
    private Date completionTime;
    private List<OrderGoods> orderGoodsList;
    /**
     * Both amounts are BigDecimal and may be null; compare them with compareTo, since equals also
     * compares scale.
     */
    private BigDecimal payableAmount;
    private BigDecimal realFreight;
    /**
     * Used when the delivery type is 2; the three address fields below are the shipping
     * counterpart.
     */
    private TakeSelf takeSelf;
    private String address;
    private String mobile;
    private String acceptName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public AppUser getUser() {
        return user;
    }

    public void setUser(AppUser user) {
        this.user = user;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDistributionStatus() {
        return distributionStatus;
    }

    public void setDistributionStatus(int distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public List<OrderGoods> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoods> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public BigDecimal getRealFreight() {
        return realFreight;
    }

    public void setRealFreight(BigDecimal realFreight) {
        this.realFreight = realFreight;
    }

    public TakeSelf getTakeSelf() {
        return takeSelf;
    }

    public void setTakeSelf(TakeSelf takeSelf) {
        this.takeSelf = takeSelf;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    /**
     * 配送方式: type 2 自提
     */
    public static class Delivery implements Serializable {

        /**
         * A boxed Byte, so getType() == 2 unboxes it and throws NullPointerException when it is
         * null.
         */
        private Byte type;

        public Byte getType() {
            return type;
        }

        public void setType(Byte type) {
            this.type = type;
        }
    }
}
