/*
 * Carries a ship-goods request for one order: who ships, the carrier and tracking number, the
 * freight charge, courier name and phone, a note, and the ids of the order lines being shipped.
 * Every field is nullable and is only stored and returned by its accessors.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单发货实体
 */
public class DeliveryGoodsBody implements Serializable {
	private static final long serialVersionUID = -8284216442192142734L;

	private Long orderId;

	private  Long adminId;//	用户ID

	private String deliveryCode;// 物流单号

	private Long freightId;// 物流公司ID

	/**
	 * BigDecimal keeps the freight exact; null means no value was supplied, which is not the same
	 * as zero.
	 */
	private BigDecimal freight;// 运费

	private String deliveryman;// 配送员

	private String deliverymanPhone;// 配送员电话

	private String note;// 备注

	/**
	 * Lets one request cover a subset of an order's lines; the list is kept by reference, so a
	 * later change by the caller shows up here.
	 */
	private List<Long> orderGoodsIds;// 订单商品ID集合

	public Long getAdminId() {
		return adminId;
	}

	public String getDeliveryCode() {
		return deliveryCode;
	}

	public String getDeliveryman() {
		return deliveryman;
	}

	public String getDeliverymanPhone() {
		return deliverymanPhone;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public Long getFreightId() {
		return freightId;
	}

	public String getNote() {
		return note;
	}

	public List<Long> getOrderGoodsIds() {
		return orderGoodsIds;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}

	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}

	public void setDeliveryman(String deliveryman) {
		this.deliveryman = deliveryman;
	}

	public void setDeliverymanPhone(String deliverymanPhone) {
		this.deliverymanPhone = deliverymanPhone;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public void setFreightId(Long freightId) {
		this.freightId = freightId;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrderGoodsIds(List<Long> orderGoodsIds) {
		this.orderGoodsIds = orderGoodsIds;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

}
