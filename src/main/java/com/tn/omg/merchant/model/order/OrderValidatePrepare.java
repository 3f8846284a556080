/*
 * Holds a flat, serializable snapshot of one order's identifiers, amounts, counts and times, with
 * a plain getter and setter for each private field and no logic between them. Nothing is validated
 * or derived: setters store whatever they receive, and fields that are never set keep Java
 * defaults (0, 0.0 or null).
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.util.Date;

public class OrderValidatePrepare implements Serializable {

    /**
     * Fixed stream version for Java serialization. Keep it unchanged across compatible field
     * changes, otherwise already serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3864486045527083351L;

    private long id;

    private String orderName;

    private String orderNo;

    private long userId;

    /**
     * Status and type are raw ints with no range check, and 0 is also the value of a field that
     * was never set.
     */
    private int status;

    private int type;

    /**
     * Dates are mutable, and the getter and setter pass the same reference through. A caller that
     * changes the returned Date therefore changes this object's field too.
     */
    private Date payTime;

    /**
     * Monetary fields are binary doubles, so sums can carry rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004. Round before comparing or displaying.
     */
    private double orderAmount;

    private double realAmount;

    private double payPoint;

    private double payableAmount;

    private int goodsNums;

    private int mealsNum;

    private int codeNum;

    private Date createTime;

    public int getCodeNum() {
        return codeNum;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getGoodsNums() {
        return goodsNums;
    }

    public long getId() {
        return id;
    }

    public int getMealsNum() {
        return mealsNum;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayPoint() {
        return payPoint;
    }

    public Date getPayTime() {
        return payTime;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setGoodsNums(int goodsNums) {
        this.goodsNums = goodsNums;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMealsNum(int mealsNum) {
        this.mealsNum = mealsNum;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayPoint(double payPoint) {
        this.payPoint = payPoint;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
