/*
 * Shows help entries with the item_personal row layout, each row displaying only the entry's title
 * in its tv_key view.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.model.merchant.Help;

import java.util.List;

/**
 * 帮助列表适配器
 */
public class HelpAdapter extends BaseListAdapter<Help> {

    public HelpAdapter(Context context, List<Help> items) {
        super(context, items, R.layout.item_personal);
    }


    @Override
    protected void convert(GridViewHolder holder, final Help help, int position) {
        holder.setText(R.id.tv_key, help.getTitle());
    }

}
