package com.tn.omg.merchant.model.dishes;

import java.io.Serializable;

/**
 * 商品 of a product type
 */
public class ShopProduct implements Serializable {
}
