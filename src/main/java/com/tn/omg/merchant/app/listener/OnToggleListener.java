package com.tn.omg.merchant.app.listener;

/**
 * Reports the item position and whether it is now checked.
 */
public interface OnToggleListener {
    void onToggle(int position, boolean isChecked);
}
