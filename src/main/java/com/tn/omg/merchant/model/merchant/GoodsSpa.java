/*
 * Serializable bean holding an id with start and end Dates.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;
import java.util.Date;

public class GoodsSpa implements Serializable {

	private long id;
	/**
	 * Both Dates are null until set, and nothing here checks that spStartTime comes before
	 * spEndTime.
	 */
	private Date spEndTime;
	private Date spStartTime;

	public long getId() {
		return id;
	}

	public Date getSpEndTime() {
		return spEndTime;
	}

	public Date getSpStartTime() {
		return spStartTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setSpEndTime(Date spEndTime) {
		this.spEndTime = spEndTime;
	}

	public void setSpStartTime(Date spStartTime) {
		this.spStartTime = spStartTime;
	}

}
