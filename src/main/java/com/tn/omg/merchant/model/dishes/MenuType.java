/*
 * Serializable dish category that belongs to one merchant, with its name, description, dish count
 * and sort position.
 */
package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;

/**
 * 菜品分类
 */
public class MenuType implements Serializable {

    /**
     * The id is a boxed Long and may be null, while the primitive merchantId reads 0 if never set.
     */
    private Long id;
    private String name;
    private String description;
    private long merchantId;
    /**
     * dishesNum is primitive and defaults to 0.
     */
    private int dishesNum;
    /**
     * orderNum is boxed, so null means no position is set, which differs from position 0.
     */
    private Integer orderNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public int getDishesNum() {
        return dishesNum;
    }

    public void setDishesNum(int dishesNum) {
        this.dishesNum = dishesNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
