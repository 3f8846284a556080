/*
 * Binds Dishes to item_menu rows: name, price per unit, image, stock, sales count and a selection
 * checkbox. The up, down, top and checkbox controls forward the row position to four listeners
 * that the caller assigns with setters. The edit button instead posts a FragmentHolder wrapping
 * AddDishesFragment to the default EventBus, carrying merchantId and the dish id, and a host
 * subscribed to that event shows it. The checkbox is drawn from item.isCheck() on every bind.
 */
package com.tn.omg.merchant.app.adapter.section;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.dishes.AddDishesFragment;
import com.tn.omg.merchant.app.listener.OnTopListener;
import com.tn.omg.merchant.app.listener.OnDishActionListener;
import com.tn.omg.merchant.app.listener.OnUpListener;
import com.tn.omg.merchant.app.listener.OnToggleListener;
import com.tn.omg.merchant.model.dishes.Dishes;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DishesAdapter extends CommonAdapter<Dishes> {

    private OnTopListener topListener;

    private OnToggleListener checkListener;

    private OnUpListener upListener;

    /**
     * Receives btn_down taps as onDishAction(position, null); the second argument is always null
     * from this adapter.
     */
    private OnDishActionListener downListener;

    /**
     * Placed in the edit bundle under "MERCHANTID", and stays 0 until setMerchantId is called.
     */
    private long merchantId;

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public DishesAdapter(Context context, List<Dishes> dataList) {
        super(context, dataList, R.layout.item_menu);
    }

    @Override
    public void convert(final ItemHolder viewHolder, final int position, final Dishes item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        // Concatenates currency sign, price and unit: price 12.5 with unit "kg" shows "¥12.5/kg".
        viewHolder.setText(R.id.tv_price, "¥"+item.getPrice() + "/" + item.getUnit());
        ImageView imageView = viewHolder.getView(R.id.tv_image);
        Glide.with(context).load(item.getImgUrl()).placeholder(R.drawable.bg_snatch_record).into(imageView);
        // With stock tracking enabled the daily stock count is shown; otherwise a fixed
        // "unlimited" label is shown.
        if (item.isEnableStock()) {
            viewHolder.setText(R.id.tv_stock, "库存:"+item.getDailyStock());
        } else {
            viewHolder.setText(R.id.tv_stock, "库存无限");
        }

        viewHolder.setText(R.id.tv_sales, "销售："+item.getSalesQuantity());

        CheckBox checkBox = viewHolder.getView(R.id.checkbox2);
        // Reset from the model on every bind, so a recycled row doesn't keep another dish's check.
        checkBox.setChecked(item.isCheck());

        viewHolder.setOnClickListener(R.id.btn_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upListener.onUp(position);
            }
        });

        viewHolder.setOnClickListener(R.id.btn_down, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downListener.onDishAction(position, null);
            }
        });

        viewHolder.setOnClickListener(R.id.btn_top, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topListener.onTop(position);
            }
        });

        // A click listener rather than a change listener, so the setChecked call during bind never
        // fires it. The Dishes item is not updated here, so the next bind shows item.isCheck()
        // again unless the listener stores the new state.
        viewHolder.setOnClickListener(R.id.checkbox2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked() reports the
                // new state.
                CheckBox checkBox = viewHolder.getView(R.id.checkbox2);
                checkListener.onToggle(position,checkBox.isChecked());
            }
        });

        viewHolder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arg = new Bundle();
                arg.putLong("MERCHANTID", merchantId);
                // The dish id is sent under "dishesID", together with the merchant id, for the
                // edit form.
                arg.putSerializable("dishesID", item.getId());
                EventBus.getDefault().post(new FragmentHolder(AddDishesFragment.newInstance(arg)));
            }
        });
    }

    public void setCheckListener(OnToggleListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setDownListener(OnDishActionListener downListener) {
        this.downListener = downListener;
    }

    public void setTopListener(OnTopListener topListener) {
        this.topListener = topListener;
    }

    public void setUpListener(OnUpListener upListener) {
        this.upListener = upListener;
    }
}
