package com.tn.omg.merchant.app.event.fragment;

/**
 * Asks the activity to pop back to the home screen.
 */
public class PopToMainEvent {
}
