/*
 * Represents one line of an order: the product and its chosen spec, prices, weight and unit,
 * quantity, image, shipping and refund state codes, a selection flag, and an attached refund
 * record. It is a plain bean whose getters and setters only store and return values. When Jackson
 * writes it, properties whose value is null are left out of the JSON.
 */
package com.tn.omg.merchant.model.order;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * NON_NULL drops null properties from Jackson output, so clients must read a missing key as null;
 * the primitive status and check always appear.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class OrderGoods implements Serializable {
	/**
	 * 订单商品表实体
	 */
	private static final long serialVersionUID = -5723363794560264137L;

	private Long id;

	/**
	 * 订单ID
	 */
	private Long orderId;

	/**
	 * 订单商品名称:商品名+规格+参数
	 */
	private String goodsName;

	/**
	 * 商品ID
	 */
	private Long goodsId;

	/**
	 * 商品重量KG 需要返回给前台
	 */
	private BigDecimal goodsWeight;

	/**
	 * 商品单价
	 */
	private BigDecimal goodsPrice;

	/**
	 * 实际价格
	 */
	private BigDecimal realPrice;

	/**
	 * 商品重量单位
	 */
	private String goodsUnit;

	/**
	 * 商户ID
	 */
	private Long merchantId;

	/**
	 * 商品规格名称
	 */
	private String normName;

	/**
	 * 商品规格值
	 */
	private String normValue;

	/**
	 * 购买商品的规格 用户不需要返回给前台
	 */
	private String goodsDetail;

	/**
	 * 商品数量
	 */
	private Integer num;

	/**
	 * 图片
	 */
	private String img;

	/**
	 * 发货状态： 1：未被包含在发货单内（即没被发货），2：被包含在发货单内（即已被发货） ，3：已退货（即已被买家退货）
	 */
	private Byte distributionStatus;

	/**
	 * 0：未在退换中；1：退款中；2：已完成退款
	 */
	private int status;

	/**
	 * Selection flag, false by default; because it is primitive, it is always serialized, even
	 * when the line was never selected.
	 */
	private boolean check;

	/**
	 * Refund record for this line; it is null, and so absent from the JSON, when none is attached.
	 */
	private Refund refund;

	/**
	 * Null means not set, which is distinct from the codes 1 to 3 in the field comment; comparing
	 * it with an int literal unboxes it and throws on null.
	 */
	public Byte getDistributionStatus() {
		return distributionStatus;
	}

	public String getGoodsDetail() {
		return goodsDetail;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public BigDecimal getGoodsPrice() {
		return goodsPrice;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public Long getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getNormName() {
		return normName;
	}

	public String getNormValue() {
		return normValue;
	}

	public Integer getNum() {
		return num;
	}

	public Long getOrderId() {
		return orderId;
	}

	/**
	 * The two prices are separate BigDecimals; realPrice is not derived here from goodsPrice or
	 * num.
	 */
	public BigDecimal getRealPrice() {
		return realPrice;
	}

	public Refund getRefund() {
		return refund;
	}

	/**
	 * Reads 0 for a new instance, which the field comment treats as not in refund.
	 */
	public int getStatus() {
		return status;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public void setDistributionStatus(Byte distributionStatus) {
		this.distributionStatus = distributionStatus;
	}

	public void setGoodsDetail(String goodsDetail) {
		this.goodsDetail = goodsDetail;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setNormName(String normName) {
		this.normName = normName;
	}

	public void setNormValue(String normValue) {
		this.normValue = normValue;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}

	public void setRefund(Refund refund) {
		this.refund = refund;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
