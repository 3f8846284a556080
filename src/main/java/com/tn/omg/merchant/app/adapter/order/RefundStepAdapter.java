/*
 * Draws refund progress as a vertical timeline, one row per step, with title, note, time, a status
 * icon and connector lines above and below. A finished step is drawn in color, and its lower
 * connector is colored only when the next step has a time. Unfinished steps are drawn in gray. The
 * first row hides its upper connector and the last row hides its lower one.
 */
package com.tn.omg.merchant.app.adapter.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.BaseListAdapter;
import com.tn.omg.merchant.app.adapter.GridViewHolder;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.order.Payment;
import com.tn.omg.merchant.model.merchant.Steps;
import com.tn.omg.merchant.utils.DateUtil;

import java.util.List;

public class RefundStepAdapter extends BaseListAdapter<Steps> {

    private Order order;
    private Payment payment;
    private double progress;

    public RefundStepAdapter(Context context, List<Steps> items) {
        super(context, items, R.layout.item_refund_step);
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    protected void convert(GridViewHolder holder, Steps data, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);

        // The first step has no connector above it.
        if (position == 0) {
            holder.setVisibility(R.id.view_top, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.view_top, View.VISIBLE);
        }

        tv_title.setText(data.getName());
        tv_content.setText(data.getOption());

        if (data.getTime() != null) {
            tv_time.setText(DateUtil.formatDate(data.getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            tv_time.setText("");
        }

        // For finished steps the lower connector looks one step ahead. For example, with three
        // finished steps where only the first two have times, step 0 gets a colored lower line and
        // step 1 a gray one.
        if (data.getResult()) {
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            tv_content.setTextColor(0xFF666666);
            holder.setImageResource(R.id.iv_status, R.drawable.ic_step_done);
            holder.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.colorPrimary));

            // The size check keeps get(position + 1) within bounds on the last row.
            if (items.size() > position + 1 && items.get(position +1).getTime() != null) {
                holder.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                holder.setBackgroundColor(R.id.view_bottom, 0xFFE5E5E5);
            }
        } else {
            tv_title.setTextColor(0xFF999999);
            tv_content.setTextColor(0xFF999999);
            holder.setImageResource(R.id.iv_status, R.drawable.ic_step_nor);
            holder.setBackgroundColor(R.id.view_top, 0xFFE5E5E5);
            holder.setBackgroundColor(R.id.view_bottom, 0xFFE5E5E5);
        }

        // Runs after the colors are set, so the last row's lower connector is hidden whatever
        // color it got.
        if (position == items.size() - 1) {
            holder.setVisibility(R.id.view_bottom, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.view_bottom, View.VISIBLE);
        }

    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
