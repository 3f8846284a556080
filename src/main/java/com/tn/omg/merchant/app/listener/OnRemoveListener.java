package com.tn.omg.merchant.app.listener;

/**
 * Reports only the position of the item to remove.
 */
public interface OnRemoveListener {
    void onRemove(int position);
}
