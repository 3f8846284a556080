package com.tn.omg.merchant.app.event.fragment;

/**
 * Asks the activity to pop the top fragment.
 */
public class PopFragmentEvent {
}
