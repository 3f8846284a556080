package com.tn.omg.merchant.app.listener;

/**
 * Reports only the position of the chosen item.
 */
public interface OnSelectListener {
    void onSelect(int position);
}
