/*
 * Binds MenuType category rows with the name and dish count. The up, down, top and delete buttons
 * forward the row position to listeners the caller assigns. Edit and add each post a
 * FragmentHolder to the default EventBus: edit opens AddMenuTypeFragment with the type id, and add
 * opens AddDishesFragment with the whole MenuType. Both carry merchantId, which stays 0 until
 * setMerchantId is called.
 */
package com.tn.omg.merchant.app.adapter.section;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.dishes.AddDishesFragment;
import com.tn.omg.merchant.app.fragment.dishes.AddMenuTypeFragment;
import com.tn.omg.merchant.app.listener.OnTopListener;
import com.tn.omg.merchant.app.listener.OnDishActionListener;
import com.tn.omg.merchant.app.listener.OnUpListener;
import com.tn.omg.merchant.app.listener.OnDeleteListener;
import com.tn.omg.merchant.model.dishes.MenuType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MenuTypeAdapter extends CommonAdapter<MenuType> {

    private long merchantId;

    private OnTopListener topListener;

    private OnDeleteListener deleteListener;

    private OnUpListener upListener;

    private OnDishActionListener downListener;

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public MenuTypeAdapter(Context context, List<MenuType> dataList) {
        super(context, dataList, R.layout.item_menu_manager_type);
    }

    @Override
    public void convert(ItemHolder viewHolder, final int position, final MenuType item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        // Shows the category's dish count followed by a fixed unit label.
        viewHolder.setText(R.id.tv_totalCount, item.getDishesNum() + "个商品");
        viewHolder.setOnClickListener(R.id.btn_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upListener.onUp(position);
            }
        });
        viewHolder.setOnClickListener(R.id.btn_down, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument of onDishAction is always null from this adapter.
                downListener.onDishAction(position, null);
            }
        });
        viewHolder.setOnClickListener(R.id.btn_top, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topListener.onTop(position);
            }
        });
        viewHolder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arg = new Bundle();
                arg.putLong("MERCHANTID", merchantId);
                // The edit path sends only the type's id, as a long under "typeid".
                arg.putLong("typeid",item.getId());
                EventBus.getDefault().post(new FragmentHolder(AddMenuTypeFragment.newInstance(arg)));
            }
        });
        viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });

        viewHolder.setOnClickListener(R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arg = new Bundle();
                arg.putLong("MERCHANTID", merchantId);
                // The same "typeid" key carries the whole MenuType as a Serializable here, where
                // the edit path put a long, and it goes to a different fragment.
                arg.putSerializable("typeid", item);
                EventBus.getDefault().post(new FragmentHolder(AddDishesFragment.newInstance(arg)));
            }
        });
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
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
