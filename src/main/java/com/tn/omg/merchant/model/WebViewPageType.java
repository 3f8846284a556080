/*
 * Lists web page kinds, each with a fixed int id and a display title. Ids run 0 to 9 in
 * declaration order and GOODS_DETAILES uses -1, so id differs from ordinal() and any lookup must
 * read the id field.
 */
package com.tn.omg.merchant.model;

public enum WebViewPageType {
    COOPERATION(0, "商务合作"),
    GRAB_AGREEMENT(1, "抢单协议"),
    ANNOUNCEMENT(2, "特别声明"),
    ABOUT(3, "关于"),
    HELP(4, "用户帮助"),
    CONTACT_INFO(5, "联系我们"),
    ABOUT_OMG(6, "公司简介"),
    USER_AGREEMENT(7, "用户协议"),
    REFUND_HELP(8, "退款帮助"),
    GIVE_DESC(9, "赠予说明"),
    GOODS_DETAILES(-1, "商品明细");

    public final int id;
    public final String title;

    WebViewPageType(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
