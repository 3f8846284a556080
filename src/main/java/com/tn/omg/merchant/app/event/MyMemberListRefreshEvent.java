package com.tn.omg.merchant.app.event;

/**
 * Asks the my-member list to reload.
 */
public class MyMemberListRefreshEvent {
}
