/*
 * Pairs a menu type's id and sort number with a target type's id and sort number for a sort
 * change.
 */
package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;

/**
 * Description: 菜单排序更换
 */
public class ChangeMenuType implements Serializable {

	private static final long serialVersionUID = 8049127325250485493L;
	/**类型ID*/
    private long id;

    /**类型排序*/
    private int orderNum;

    /**目标类型ID*/
    private long targetId;

    /**目标类型排序*/
    private int targetOrderNum;

	/**
	 * The class has setters only, and the primitive fields stay 0 until set.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public void setTargetOrderNum(int targetOrderNum) {
		this.targetOrderNum = targetOrderNum;
	}
}
