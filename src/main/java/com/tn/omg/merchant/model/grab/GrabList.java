package com.tn.omg.merchant.model.grab;

import java.io.Serializable;

/**
 * 抢单活动 of a merchant
 */
public class GrabList implements Serializable {
}
