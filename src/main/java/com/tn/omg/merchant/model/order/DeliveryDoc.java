/*
 * Describes one logistics record for an order: the carrier id, tracking number, delivery type, the
 * destination split into contact fields and region codes, the freight charge, and who created the
 * record. Every field is a boxed or reference type, so each one reads null until it is set. The
 * class only stores and returns values through getters and setters.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 物流信息模型
 */
public class DeliveryDoc implements Serializable {
	/**
	 * Fixed stream version id; keep it unchanged while fields stay compatible, or instances
	 * serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2746350902766570143L;

	private Long id;

	private Long orderId;// 订单ID

	private Long freightId;// 物流公司ID

	private String deliveryCode;// 物流单号

	/**
	 * Held as a String, so values are not checked here and callers must compare the exact text.
	 */
	private String deliveryType;// 退换货物流 Return_Exchange

	private Long userId;// 记录创建人

	private String note;// 备注

	private Date time;// 操作时间

	private String name;// 配送地 收货人姓名

	private String mobile;// 配送地 收货人电话

	private String telphone;// 配送地 收货人固定电话

	private String postcode;// 配送地 邮编

	private String address;// 配送地 详细地址

	/**
	 * Region levels are integer codes rather than names, while the street-level text stays in
	 * address.
	 */
	private Integer country;// 配送地 国

	private Integer province;// 配送地 省

	private Integer city;// 配送地 市

	private Integer area;// 配送地 区

	/**
	 * Boxed Boolean with three states, including null when never set, so unboxing it in an if-test
	 * throws on null.
	 */
	private Boolean ifDel;

	/**
	 * Two more actor ids beside userId; nothing here links them or requires that either one be
	 * set.
	 */
	private Long sellerId;

	private Long adminId;

	/**
	 * BigDecimal keeps amounts such as 12.50 exact; compare with compareTo, since equals also
	 * checks scale and treats 12.5 and 12.50 as different.
	 */
	private BigDecimal freight;// 运费

	public String getAddress() {
		return address;
	}

	public Long getAdminId() {
		return adminId;
	}

	public Integer getArea() {
		return area;
	}

	public Integer getCity() {
		return city;
	}

	public Integer getCountry() {
		return country;
	}

	public String getDeliveryCode() {
		return deliveryCode;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public Long getFreightId() {
		return freightId;
	}

	public Long getId() {
		return id;
	}

	public Boolean getIfDel() {
		return ifDel;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public Long getOrderId() {
		return orderId;
	}

	public String getPostcode() {
		return postcode;
	}

	public Integer getProvince() {
		return province;
	}

	public Long getSellerId() {
		return sellerId;
	}

	public String getTelphone() {
		return telphone;
	}

	public Date getTime() {
		return time;
	}

	public Long getUserId() {
		return userId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}

	public void setArea(Integer area) {
		this.area = area;
	}

	public void setCity(Integer city) {
		this.city = city;
	}

	public void setCountry(Integer country) {
		this.country = country;
	}

	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public void setFreightId(Long freightId) {
		this.freightId = freightId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIfDel(Boolean ifDel) {
		this.ifDel = ifDel;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setProvince(Integer province) {
		this.province = province;
	}

	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
