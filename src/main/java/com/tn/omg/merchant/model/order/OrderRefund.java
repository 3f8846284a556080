/*
 * Carries a refund request: the order id, a reason, the ids of the chosen codes, and an amount
 * used for set-plus-extra-dish orders.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 退款信息请求实体
 */
public class OrderRefund implements Serializable {
	/**
	 * 退款信息请求实体
	 */
	private static final long serialVersionUID = 3239501454890629899L;

	/**
	 * 订单ID
	 */
	private long orderId;
	/**
	 * 退款原因
	 */
	private String reason;
	/**
	 * 订单中被选中的验证码
	 */
	private List<Long> codeIds;

	public List<Long> getCodeIds() {
		return codeIds;
	}

	/**
	 * 套餐+零散商品退款金额
	 */
	private BigDecimal refundAmount;

	/**
	 * Primitive long, so a request that lacks the order id reads 0 rather than null.
	 */
	public long getOrderId() {
		return orderId;
	}

	public String getReason() {
		return reason;
	}

	/**
	 * Null when not supplied, which differs from an explicit zero.
	 */
	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setCodeIds(List<Long> codeIds) {
		this.codeIds = codeIds;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}
	
}
