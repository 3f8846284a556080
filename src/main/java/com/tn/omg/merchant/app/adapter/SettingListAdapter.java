/*
 * Binds each SettingModel row to show its key and value, turning the value at position 1 from a
 * numeric code into a label. A centre text view shows the logged-in user's phone only on rows
 * whose key contains the password text, and is hidden on every other row.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.model.setting.SettingModel;

import java.util.List;

public class SettingListAdapter extends BaseListAdapter<SettingModel> {
    public SettingListAdapter(Context context, List<SettingModel> list) {
        super(context, list, R.layout.item_setting);
    }

    @Override
    protected void convert(GridViewHolder viewHolder, SettingModel item, int position) {
        viewHolder.setText(R.id.tv_key, item.getKey());
        // This branch depends on the list's order. Example: "1" gives the first label, "2" the
        // second, "0" or "5" the third, and "abc" or null throws NumberFormatException, so the raw
        // value is shown.
        if (position == 1) {//性别
            try {
                int sex = Integer.parseInt(item.getValue());
                if (1 == sex) {
                    viewHolder.setText(R.id.tv_value, "男");
                } else if (2 == sex) {
                    viewHolder.setText(R.id.tv_value, "女");
                } else {
                    viewHolder.setText(R.id.tv_value, "不限");
                }
            } catch (NumberFormatException e) {
                viewHolder.setText(R.id.tv_value, item.getValue());
            }
        } else {
            viewHolder.setText(R.id.tv_value, item.getValue());
        }
        TextView tvValue = viewHolder.getView(R.id.tv_center);
        // getKey() must be non-null. Any key that merely contains this text counts, and with no
        // logged-in user the text is empty.
        if (item.getKey().contains("修改密码")){
            tvValue.setText(AppContext.getLoginUser()==null?"":AppContext.getLoginUser().getPhone());
            tvValue.setVisibility(View.VISIBLE);
        } else {
            // Hiding it on every other row keeps a recycled row from showing the phone.
            tvValue.setVisibility(View.GONE);

        }
    }
}
