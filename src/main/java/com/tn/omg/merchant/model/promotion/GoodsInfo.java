/*
 * Holds the picture, the two prices and the chosen detail types of one goods item as a
 * serializable bean. Each field has a plain getter and setter with no checks or defaults, so any
 * field may be null until it is set.
 */
package com.tn.omg.merchant.model.promotion;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息 of an order or prize
 */
public class GoodsInfo implements Serializable {

    private String img;
    /**
     * Boxed Double, so a price that was never set stays null rather than 0, and callers that read
     * it must allow for null.
     */
    private Double price;
    private Double currentPrice;
    private List<SelectDetailType> selectDetailTypes;
    private String detailComplement;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public List<SelectDetailType> getSelectDetailTypes() {
        return selectDetailTypes;
    }

    public void setSelectDetailTypes(List<SelectDetailType> selectDetailTypes) {
        this.selectDetailTypes = selectDetailTypes;
    }

    public String getDetailComplement() {
        return detailComplement;
    }

    public void setDetailComplement(String detailComplement) {
        this.detailComplement = detailComplement;
    }
}
