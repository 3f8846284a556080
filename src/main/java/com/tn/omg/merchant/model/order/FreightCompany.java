/*
 * Describes a courier company by id, name, type string and url, with plain accessors.
 */
package com.tn.omg.merchant.model.order;

import java.io.Serializable;

public class FreightCompany implements Serializable{
	/**
	 * 快递公司实体
	 */
	private static final long serialVersionUID = -5756259742725449504L;
	private String freightName;
	private String freightType;
	/**
	 * Primitive long, so an instance whose id was never set reports 0 rather than null, and
	 * serialization always carries a number.
	 */
	private long id;
	private String url;
	public String getFreightName() {
		return freightName;
	}
	public String getFreightType() {
		return freightType;
	}
	public long getId() {
		return id;
	}
	public String getUrl() {
		return url;
	}
	public void setFreightName(String freightName) {
		this.freightName = freightName;
	}
	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
