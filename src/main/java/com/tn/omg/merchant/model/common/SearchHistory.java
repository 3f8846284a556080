/*
 * A single search record: who searched (id, master, resource), what text, when, and under which
 * type. It is a plain holder with two constructors and a debug string.
 */
package com.tn.omg.merchant.model.common;

import java.io.Serializable;

/**
 * Description: 用户搜索产品记录
 */
public class SearchHistory implements Serializable {

	private static final long serialVersionUID = 8211170044019186292L;

	/**
	 * 用户门户Id
	 */
	private Long id;
	/**
	 * 输入产品名称
	 */
	private String text;
	/**
	 * 搜索时间
	 */
	private long time;
	/**
	 * 1 直惠 2 餐饮
	 */
	private int type;
	/**
	 * end或者网友手机号
	 */
	private String master;
	/***
	 * 0 标识用户，1标识商家
	 */
	private int resource;

	/**
	 * Leaves id, text and master null and time, type and resource at 0. A resource of 0 matches
	 * the user value in the field comment, while a type of 0 matches neither listed value.
	 */
	public SearchHistory() {
	}

	/**
	 * Arguments are positional, and type and resource are both int, so swapping them still
	 * compiles.
	 */
	public SearchHistory(Long id, String text, long time, int type, String master, int resource) {
		this.id = id;
		this.text = text;
		this.time = time;
		this.type = type;
		this.master = master;
		this.resource = resource;
	}

	public Long getId() {
		return id;
	}

	public String getMaster() {
		return master;
	}

	public int getResource() {
		return resource;
	}

	public String getText() {
		return text;
	}

	public long getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMaster(String master) {
		this.master = master;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "SearchHistory{" +
				"id=" + id +
				", text='" + text + '\'' +
				", time=" + time +
				", type=" + type +
				", master='" + master + '\'' +
				", resource=" + resource +
				'}';
	}
}
