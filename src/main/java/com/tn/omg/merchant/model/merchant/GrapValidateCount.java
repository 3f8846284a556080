/*
 * Serializable pair of counts, totalCount and verifyed, both defaulting to 0.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class GrapValidateCount implements Serializable {

	private int totalCount;
	/**
	 * Nothing here keeps verifyed at or below totalCount.
	 */
	private int verifyed;

	public int getTotalCount() {
		return totalCount;
	}

	public int getVerifyed() {
		return verifyed;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setVerifyed(int verifyed) {
		this.verifyed = verifyed;
	}

}
