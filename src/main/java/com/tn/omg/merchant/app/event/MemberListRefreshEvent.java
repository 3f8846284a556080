package com.tn.omg.merchant.app.event;

/**
 * Asks the member screens to reload their lists.
 */
public class MemberListRefreshEvent {
}
