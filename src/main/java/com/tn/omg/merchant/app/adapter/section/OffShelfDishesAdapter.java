/*
 * Binds off-shelf Dishes to item_menu_offshel rows with the same name, price, image, stock, sales
 * and checkbox display as the on-shelf list. Only two actions exist: btn_up forwards the row
 * position to upListener, and the checkbox forwards the position and its new state to
 * checkListener. The checkbox is redrawn from item.isCheck() on every bind.
 */
package com.tn.omg.merchant.app.adapter.section;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.listener.OnUpListener;
import com.tn.omg.merchant.app.listener.OnToggleListener;
import com.tn.omg.merchant.model.dishes.Dishes;

import java.util.List;

public class OffShelfDishesAdapter extends CommonAdapter<Dishes> {

    private OnToggleListener checkListener;

    private OnUpListener upListener;

    private long merchantId;

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public OffShelfDishesAdapter(Context context, List<Dishes> dataList) {
        super(context, dataList, R.layout.item_menu_offshel);
    }

    @Override
    public void convert(final ItemHolder viewHolder, final int position, Dishes item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        // Price is shown as currency sign, price, "/", unit: price 8 with unit "kg" shows "¥8/kg".
        viewHolder.setText(R.id.tv_price, "¥"+item.getPrice() + "/" + item.getUnit());
        ImageView imageView = viewHolder.getView(R.id.tv_image);
        Glide.with(context).load(item.getImgUrl()).placeholder(R.drawable.bg_snatch_record).into(imageView);

        CheckBox checkBox = viewHolder.getView(R.id.checkbox2);
        // Reset from the model on every bind, so a recycled row shows this dish's state.
        checkBox.setChecked(item.isCheck());

        // With stock tracking enabled the daily stock count is shown; otherwise a fixed
        // "unlimited" label is shown.
        if (item.isEnableStock()) {
            viewHolder.setText(R.id.tv_stock, "库存:"+item.getDailyStock());
        } else {
            viewHolder.setText(R.id.tv_stock, "库存无限");
        }

        viewHolder.setText(R.id.tv_sales, "销售："+item.getSalesQuantity());

        viewHolder.setOnClickListener(R.id.btn_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upListener.onUp(position);
            }
        });

        // A click listener, so the setChecked call during bind doesn't fire it. The item's own
        // check flag is not changed here, so the listener has to store the new state or the next
        // bind reverts it.
        viewHolder.setOnClickListener(R.id.checkbox2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = viewHolder.getView(R.id.checkbox2);
                checkListener.onToggle(position,checkBox.isChecked());
            }
        });
    }

    public void setCheckListener(OnToggleListener checkListener) {
        this.checkListener = checkListener;
    }


    public void setUpListener(OnUpListener upListener) {
        this.upListener = upListener;
    }
}
