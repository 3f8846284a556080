package com.tn.omg.merchant.utils;

import java.math.BigDecimal;

/**
 * 金额工具
 */
public class MoneyUtils {

    /**
     * Two decimals, e.g. 12.5 gives "12.50"; null gives "".
     */
    public static String format(BigDecimal value) {
        return value == null ? "" : MiscUtils.formatMoney(value.doubleValue());
    }
}
