/*
 * Lists MenuType entries by name in item_select_type rows and reports a tap on a name, as that
 * row's position, to an optional OnTypeSelectedListener.
 */
package com.tn.omg.merchant.app.adapter.section;

import android.content.Context;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.dishes.MenuType;

import java.util.List;

public class MenuTypeAdapter2 extends CommonAdapter<MenuType> {

    private OnTypeSelectedListener listener;

    public MenuTypeAdapter2(Context context, List<MenuType> data) {
        super(context, data, R.layout.item_select_type);
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int pos);
    }

    @Override
    public void convert(ItemHolder holder, final int position, MenuType item) {
        holder.setText(R.id.tv_name, item.getName());
        // The click listener is rebound on every convert so that it carries this row's current
        // position.
        holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, taps do nothing.
                if (listener != null) {
                    listener.onTypeSelected(position);
                }
            }
        });
    }
}
