package com.tn.omg.merchant.app.listener;

/**
 * Reports only the position of the item to move to the top.
 */
public interface OnTopListener {
    void onTop(int position);
}
