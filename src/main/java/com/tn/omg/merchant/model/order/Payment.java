package com.tn.omg.merchant.model.order;

import java.io.Serializable;

/**
 * 支付记录 of an order or refund
 */
public class Payment implements Serializable {
}
