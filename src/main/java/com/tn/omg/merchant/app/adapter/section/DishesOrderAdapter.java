/*
 * Read-only rows for the dishes in an order: dish name, quantity and line amount, with no click
 * handling.
 */
package com.tn.omg.merchant.app.adapter.section;

import android.content.Context;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.dishes.DishesOrder;

import java.util.List;

public class DishesOrderAdapter extends CommonAdapter<DishesOrder> {


    public DishesOrderAdapter(Context context, List<DishesOrder> dataList) {
        super(context, dataList, R.layout.item_dishes_info);
    }

    @Override
    public void convert(ItemHolder viewHolder, int position, DishesOrder item) {
        viewHolder.setText(R.id.tv_name,item.getDishesName());
        // The quantity gets an "x" prefix: num 3 shows "x3".
        viewHolder.setText(R.id.tv_num,"x"+item.getNum());
        viewHolder.setText(R.id.tv_price_total,"¥"+item.getAmount());
    }
}
