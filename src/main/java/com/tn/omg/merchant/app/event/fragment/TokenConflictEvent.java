package com.tn.omg.merchant.app.event.fragment;

/**
 * Posted when the server rejects the session token; the activity goes to login.
 */
public class TokenConflictEvent {
}
