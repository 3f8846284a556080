/*
 * Serializable bean holding an id and an int childAccount, both defaulting to 0, with setters that
 * store any value.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

public class MerchantForAccount implements Serializable {

	private static final long serialVersionUID = 6897417886445510687L;

	private int childAccount;
	private long id;
	public int getChildAccount() {
		return childAccount;
	}
	public long getId() {
		return id;
	}
	public void setChildAccount(int childAccount) {
		this.childAccount = childAccount;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	
	
	
}
