/*
 * Binds each goods line of one shop order into a list row showing name, image, spec, real price, a
 * struck-through list price, quantity and a status label. The status text comes from the line's
 * refund when the line is in status 2 and has a refund. Otherwise it comes from the line's
 * distribution status, worded by the delivery type of the shop order given to the constructor.
 */
package com.tn.omg.merchant.app.adapter.order;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.BaseListAdapter;
import com.tn.omg.merchant.app.adapter.GridViewHolder;
import com.tn.omg.merchant.model.order.OrderGoods;
import com.tn.omg.merchant.model.order.ShopOrder;

import java.math.BigDecimal;
import java.util.List;

public class OrderGoodsAdapter extends BaseListAdapter<OrderGoods> {

    private ShopOrder shopOrder;
    private boolean pickup;

    /**
     * The shop order must not be null, because convert reads its delivery for every line that is
     * not shown as a refund.
     */
    public OrderGoodsAdapter(Context context, List<OrderGoods> items, boolean pickup, ShopOrder shopOrder) {
        super(context, items, R.layout.item_shoporder_goodslist);
        this.shopOrder = shopOrder;
        this.pickup = pickup;
    }

    @Override
    protected void convert(GridViewHolder holder, OrderGoods data, int position) {
        holder.setText(R.id.tv_name, data.getGoodsName());

        ImageView imageView = holder.getView(R.id.imageView);
        Glide.with(context).load(data.getImg()).into(imageView);

        // Spec text is value/name, e.g. value 500g and name weight give 500g/weight; with no value
        // only the name is shown.
        if (TextUtils.isEmpty(data.getNormValue())) {
            holder.setText(R.id.tv_norm, data.getNormName());
        } else {
            holder.setText(R.id.tv_norm, data.getNormValue()+"/"+data.getNormName());
        }

        holder.setText(R.id.tv_realPrice, "¥" + data.getRealPrice());
        TextView tv_price = holder.getView(R.id.tv_price);
        // The list price is shown struck through only when it is above zero. compareTo returns 1
        // for a greater value, so a zero, negative or null price gives empty text.
        if (data.getGoodsPrice() != null
                && data.getGoodsPrice().compareTo(BigDecimal.ZERO) == 1) {
            tv_price.setText("¥" + data.getGoodsPrice());
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_price.setText("");
        }
        holder.setText(R.id.tv_num, "x" + data.getNum());
        TextView tv_status = holder.getView(R.id.tv_status);
        // Refund states 1, 2 and 3 map to refunding, refund failed and refunded.
        if (data.getStatus() == 2 && data.getRefund() != null) {
            switch (data.getRefund().getStatus()){
                case 1: tv_status.setText("退款中"); break;
                case 2: tv_status.setText("退款失败"); break;
                case 3: tv_status.setText("已退款"); break;
            }
        } else {
            // Delivery type 2 words distribution status 0 as awaiting pickup instead of awaiting
            // shipment. Statuses 1 and 3 read shipped and received in both branches.
            if (shopOrder.getDelivery()!= null && shopOrder.getDelivery().getType() == 2) {
                switch (data.getDistributionStatus()) {
                    case 0:
                        tv_status.setText("待自提");
                        break;
                    case 1:
                        tv_status.setText("已发货");
                        break;
                    case 3:
                        tv_status.setText("已收货");
                }
            }else {
                switch (data.getDistributionStatus()) {
                    case 0:
                        tv_status.setText("待发货");
                        break;
                    case 1:
                        tv_status.setText("已发货");
                        break;
                    case 3:
                        tv_status.setText("已收货");
                }
            }
        }
    }
}
