/*
 * Callback that receives a dish together with its position when acted on.
 */
package com.tn.omg.merchant.app.listener;

import com.tn.omg.merchant.model.dishes.Dishes;

public interface OnDishActionListener {

    void onDishAction(int position, Dishes dishes);
}
