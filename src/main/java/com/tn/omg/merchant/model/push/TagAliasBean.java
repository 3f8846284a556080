/*
 * Mutable holder for a tag set, an alias, an int action code and a flag.
 */
package com.tn.omg.merchant.model.push;

import java.util.Set;

public class TagAliasBean {
	private Set<String> tags;
	private String alias;
	private int action;
	private boolean isAliasAction;

	public int getAction() {
		return action;
	}

	public String getAlias() {
		return alias;
	}

	public Set<String> getTags() {
		return tags;
	}

	public boolean isAliasAction() {
		return isAliasAction;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Named so bean introspection pairs it with isAliasAction() as one property, aliasAction.
	 */
	public void setAliasAction(boolean isAliasAction) {
		this.isAliasAction = isAliasAction;
	}

	/**
	 * Stores the caller's set by reference, so later changes to it show through getTags().
	 */
	public void setTags(Set<String> tags) {
		this.tags = tags;
	}
}
