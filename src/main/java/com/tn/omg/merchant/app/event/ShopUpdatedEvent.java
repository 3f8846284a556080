package com.tn.omg.merchant.app.event;

/**
 * 门店信息修改成功后由 ShopInfoActivity 发送
 */
public class ShopUpdatedEvent {
}
