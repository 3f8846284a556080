/*
 * Pairs a type label and id with its ShopProduct list and a creation time kept as text.
 */
package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 菜单类型
 */
public class ProductType implements Serializable {

	private static final long serialVersionUID = 5283104864751942690L;
	/**类型*/
    private String type;
    /**商品列表*/
    private List<ShopProduct> product;
    /**类型ID*/
    private int id;
    /**添加时间*/
    private String createtime;

	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * Plain int, unlike the long ids elsewhere in this package, so values above 2147483647 cannot
	 * be held.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Returns the stored list reference, or null when no products were set.
	 */
	public List<ShopProduct> getProduct() {
		return product;
	}

	public String getType() {
		return type;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProduct(List<ShopProduct> product) {
		this.product = product;
	}

	public void setType(String type) {
		this.type = type;
	}
}
