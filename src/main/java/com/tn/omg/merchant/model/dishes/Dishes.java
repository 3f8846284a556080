/*
 * Describes one dish on a menu: identity, name, image, description, sale status, stock settings,
 * price, sort order and flags. It holds both the owning type's id and an optional full MenuType
 * object. These are set separately, so nothing keeps typeId and dishesType consistent, and no
 * field is checked.
 */
package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;

/**
 * Description: 菜单中商品
 */
public class Dishes  implements Serializable{

	private static final long serialVersionUID = 3163778631544983635L;
	/**
	 * 菜品ID
	 */
	private Long id;
	/**
	 * 菜品名称
	 */
	private String name;
	/**
	 * 图片地址
	 */
	private String imgUrl;
	/**
	 * 描述
	 */
	private String description;
	/**
	 * 销售状态
	 */
	private Integer status;
	/**
	 * 所属菜单类型id
	 */
	private Long typeId;
	/**
	 * 所属菜单类型
	 */
	private MenuType dishesType;
	/**
	 * 商户id
	 */
	private long merchantId;
	/**
	 * 是否开启库存
	 */
	private boolean enableStock;
	/**
	 * 每日库存
	 */
	private Integer dailyStock;
	/**
	 * 最小购买数量
	 */
	private Integer minPurchaseNum;
	/**
	 * 商品销量
	 */
	private Integer salesQuantity;
	/**
	 * 商品单位
	 */
	private String unit;

	/**
	 * 排序
	 */
	private Integer orderNum;

	/**
	 * 是否招牌
	 */
	private boolean signature;


	/**
	 * Held as a double. Values such as 0.1 have no exact binary form, so 0.1 + 0.2 evaluates to
	 * 0.30000000000000004.
	 */
	private double price;

	/**
	 * The field is named isCheck, but its accessors are isCheck() and setCheck(), so the bean
	 * property name is check.
	 */
	private boolean isCheck;

	/**
	 * May be null and is not tied to enableStock, so a stock figure can exist while stock is
	 * disabled, or the reverse.
	 */
	public Integer getDailyStock() {
		return dailyStock;
	}

	public String getDescription() {
		return description;
	}

	public MenuType getDishesType() {
		return dishesType;
	}

	public Long getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * Primitive long, so an unset merchant reads 0 while an unset id reads null.
	 */
	public long getMerchantId() {
		return merchantId;
	}

	/**
	 * Null when unset; no lower bound is enforced here.
	 */
	public Integer getMinPurchaseNum() {
		return minPurchaseNum;
	}

	public String getName() {
		return name;
	}

	/**
	 * Boxed Integer, so an unsorted dish has null here, not 0.
	 */
	public Integer getOrderNum() {
		return orderNum;
	}

	public double getPrice() {
		return price;
	}

	public Integer getSalesQuantity() {
		return salesQuantity;
	}

	public Integer getStatus() {
		return status;
	}

	public Long getTypeId() {
		return typeId;
	}

	public String getUnit() {
		return unit;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isEnableStock() {
		return enableStock;
	}

	public boolean isSignature() {
		return signature;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public void setDailyStock(Integer dailyStock) {
		this.dailyStock = dailyStock;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDishesType(MenuType dishesType) {
		this.dishesType = dishesType;
	}

	public void setEnableStock(boolean enableStock) {
		this.enableStock = enableStock;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMinPurchaseNum(Integer minPurchaseNum) {
		this.minPurchaseNum = minPurchaseNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setSalesQuantity(Integer salesQuantity) {
		this.salesQuantity = salesQuantity;
	}

	public void setSignature(boolean signature) {
		this.signature = signature;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
