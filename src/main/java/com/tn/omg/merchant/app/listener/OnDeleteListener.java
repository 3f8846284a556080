/*
 * Callback that receives the position of an item to delete.
 */
package com.tn.omg.merchant.app.listener;

public interface OnDeleteListener {
    void onDelete(int position);
}
