/*
 * Groups one menu type's id and name with the list of Dishes under it, as a plain holder.
 */
package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 菜单和菜单下面商品
 */
public class DishesTypeMap implements Serializable {

	private static final long serialVersionUID = -7295662925917961984L;

	private long id;
	
	private String name;

	private List<Dishes> dishesList;

	/**
	 * Returns the stored list reference, or null if never set; edits made through it change this
	 * object.
	 */
	public List<Dishes> getDishesList() {
		return dishesList;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setDishesList(List<Dishes> dishesList) {
		this.dishesList = dishesList;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
