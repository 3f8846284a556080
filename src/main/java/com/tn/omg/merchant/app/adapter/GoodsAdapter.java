/*
 * Binds each Goods row: the image through Glide, the name, and a status label with start and end
 * times that depend on the kind of goods. Grab goods take their times from the activity and are
 * labeled as an order-grabbing activity. Other goods use the promotion times from getSpa and are
 * labeled as a promotion.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.model.merchant.Goods;
import com.tn.omg.merchant.utils.DateUtil;

import java.util.List;

public class GoodsAdapter extends CommonAdapter<Goods> {
    public GoodsAdapter(Context context, List<Goods> list) {
        super(context, list, R.layout.item_merchart_goodsist);
    }

    @Override
    public void convert(ItemHolder holder, int position, final Goods goods) {
        ImageView imageView = holder.getView(R.id.tv_image);
        // Glide loads asynchronously, and a load started on a recycled image view replaces the one
        // pending there.
        Glide.with(context).load(goods.getImg()).into(imageView);
        holder.setText(R.id.tv_name, goods.getName());
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_time2 = holder.getView(R.id.tv_time2);
        if (goods.isGrab()) {
            if (goods.getActivity() != null) {
                tv_time.setText("开始时间:" + DateUtil.formatDate(goods.getActivity().getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                tv_time2.setText("结束时间:" + DateUtil.formatDate(goods.getActivity().getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                holder.setText(R.id.tv_status, "抢单活动");
            } else {
                // Every branch sets all three texts and blanks them when the activity or promotion
                // is missing, so a recycled row never keeps another item's times.
                tv_time.setText("");
                tv_time2.setText("");
                holder.setText(R.id.tv_status, "");
            }
        } else {
            if (goods.getSpa() != null) {
                holder.setText(R.id.tv_status, "促销活动");
                tv_time.setText("开始时间:" + DateUtil.formatDate(goods.getSpa().getSpStartTime(), "yyyy-MM-dd HH:mm:ss"));
                tv_time2.setText("结束时间:" + DateUtil.formatDate(goods.getSpa().getSpEndTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                tv_time.setText("");
                tv_time2.setText("");
                holder.setText(R.id.tv_status, "");
            }
        }
        View root = holder.getView(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
