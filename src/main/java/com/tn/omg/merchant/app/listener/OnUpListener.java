package com.tn.omg.merchant.app.listener;

/**
 * Reports only the position of the item to move up or put back on the shelf.
 */
public interface OnUpListener {
    void onUp(int position);
}
