package com.tn.omg.merchant.app.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.member.ExpenseCalendarMerchantReset;
import com.tn.omg.merchant.model.member.ExpenseCalendarReset;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.MoneyUtils;

import java.util.List;

/**
 * One row per day group: the day, then one line per payment of that day (picture, name, time and
 * amount), in the order the group holds them.
 */
public class ExpenseCalendarAdapter extends CommonAdapter<ExpenseCalendarReset> {

    public ExpenseCalendarAdapter(Context context, List<ExpenseCalendarReset> items) {
        super(context, items, R.layout.item_expense_calendar);
    }

    /**
     * Shows the given day groups in place of the current ones.
     */
    public void setData(List<ExpenseCalendarReset> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ItemHolder holder, int position, ExpenseCalendarReset reset) {
        holder.setText(R.id.tv_day, DateUtil.formatDate(reset.getCreateTime()));
        LinearLayout content = holder.getView(R.id.llContent);
        // Rows are recycled, so the payment lines of the previous day are removed first.
        content.removeAllViews();
        if (reset.getMerchantResets() == null) {
            return;
        }
        for (ExpenseCalendarMerchantReset payment : reset.getMerchantResets()) {
            View line = LayoutInflater.from(context).inflate(R.layout.item_expense_calendar_record, content, false);
            ((TextView) line.findViewById(R.id.tv_name)).setText(payment.getName());
            ((TextView) line.findViewById(R.id.tv_time)).setText(DateUtil.formatDate(payment.getTime(), "HH:mm:ss"));
            ((TextView) line.findViewById(R.id.tv_price)).setText("¥" + MoneyUtils.format(payment.getPayBalance()));
            Glide.with(context).load(payment.getCoverImg()).placeholder(R.drawable.ic_merchant).override(200, 200)
                    .into((ImageView) line.findViewById(R.id.iv_head));
            content.addView(line);
        }
    }
}
