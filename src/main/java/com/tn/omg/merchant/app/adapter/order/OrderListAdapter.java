/*
 * Binds a merchant's orders into list cards and routes taps to detail and refund screens by
 * posting FragmentHolder objects to the default EventBus. Each card shows image, name, number,
 * total paid, creation time, buyer nickname and quantity, then a status label whose text and color
 * follow the order status. A second pass by order type sets the type badge and chooses between the
 * status label and a refund button, so its visibility settings override those of the status pass.
 * The merchant id given to the constructor travels in every bundle posted from a card.
 */
package com.tn.omg.merchant.app.adapter.order;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.dishes.order.DishesOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoRefundFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends CommonAdapter<Order> {

    /**
     * Put into each bundle posted from this adapter under MERCHANTID.
     */
    private long merchantId;

    public OrderListAdapter(final Context context, List<Order> items, long merchantId) {
        super(context, items, R.layout.item_merchart_orderlist);
        this.merchantId = merchantId;
    }

    @Override
    public void convert(ItemHolder holder, int position, final Order data) {

        Glide.with(context).load(data.getOrderImg()).into((ImageView)holder.getView(R.id.tv_image));
        holder.setText(R.id.tv_name, data.getOrderName());
        holder.setText(R.id.tv_orderNo, "订单编号：" + data.getOrderNo());
        // The price sums real amount, points, no-charge points and balance, a null one counting as
        // zero. It is rounded to two places with half-down, e.g. 10.005 gives 10.00 and 10.006
        // gives 10.01.
        holder.setText(R.id.tv_price, "订单价格：¥" + orZero(data.getRealAmount()).add(orZero(data.getPayPoint())).add(orZero(data.getPayPointNoCharge())).add(orZero(data.getPayBalance())).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        holder.setText(R.id.tv_time, "下单时间：" + DateUtil.formatDate(data.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        // An order without a user shows no nickname, as on its detail screen.
        holder.setText(R.id.tv_nickName, data.getUser() == null ? "" : "用户昵称：" + data.getUser().getNickName());
        holder.setText(R.id.tv_num, "购买数量：" + data.getGoodsNums());
        TextView tvStatus = holder.getView(R.id.tv_status);
        // Only statuses 2 to 7 set the label text and color.
        int status = data.getStatus();
        // Status 2, awaiting use, does not touch the refund button here; the type pass below
        // decides whether it shows.
        if (status == 2){
            tvStatus.setText("待使用");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.setVisibility(R.id.tv_completionTime, View.GONE);
        } else if (status == 5) {
            holder.setVisibility(R.id.btnRefund, View.GONE);
            tvStatus.setText("已验证");
            // Verified orders show the verification time only when one is recorded, otherwise the
            // row is hidden.
            if (data.getCompletionTime() != null) {
                holder.setText(R.id.tv_completionTime, "验证时间：" + DateUtil.formatDate(data.getCompletionTime(), "yyyy年MM月dd日 HH:mm:ss"));
                holder.setVisibility(R.id.tv_completionTime, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_completionTime, View.GONE);
            }
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else if (status == 6) {
            holder.setVisibility(R.id.btnRefund, View.GONE);
            tvStatus.setText("退款中");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.setVisibility(R.id.tv_completionTime, View.GONE);
        } else if (status == 7) {
            holder.setVisibility(R.id.btnRefund, View.GONE);
            tvStatus.setText("已退款");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.setVisibility(R.id.tv_completionTime, View.GONE);
        } else if (status == 3) {
            holder.setVisibility(R.id.btnRefund, View.GONE);
            tvStatus.setText("已取消");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.setVisibility(R.id.tv_completionTime, View.GONE);
        } else if (status == 4) {
            holder.setVisibility(R.id.btnRefund, View.GONE);
            tvStatus.setText("已取消");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.setVisibility(R.id.tv_completionTime, View.GONE);
        }
        // Runs after the status pass, so the refund button and status label visibility set here
        // win over the status pass.
        TextView tv_type = holder.getView(R.id.tv_type);
        // Type 5 orders get the 点 badge in dark orange and, in the card tap below, open the dishes
        // detail screen.
        if(data.getType() == 5) {  //点
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("点");
            tv_type.setBackgroundColor(ContextCompat.getColor(context, R.color.darkorange2));
            holder.setVisibility(R.id.btnRefund, View.GONE);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        }else if(data.getType() == 1 || data.getType() == 0 || data.getType() == 2 || data.getType() == 4) {  //团
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("团");
            tv_type.setBackgroundColor(ContextCompat.getColor(context, R.color.darkgreen));
            holder.setVisibility(R.id.btnRefund, View.GONE);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        } else if (data.getType() == 3) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("买");
            tv_type.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.setVisibility(R.id.btnRefund, View.GONE);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        }  else if (data.getType() == 10) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("买");
            tv_type.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            // A type 10 order awaiting use swaps its status label for the refund button. For
            // example, type 10 with status 5 shows the 已验证 label and no button.
            if (status == 2){
                holder.setVisibility(R.id.btnRefund, View.VISIBLE);
                holder.setVisibility(R.id.tv_status, View.GONE);
                // The tap passes the merchant id and the whole order, as a Serializable under
                // ORDER, to the refund fragment.
                holder.setOnClickListener(R.id.btnRefund, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("MERCHANTID", merchantId);
                        bundle.putSerializable("ORDER", data);
                        EventBus.getDefault().post(new FragmentHolder( OrderInfoRefundFragment.newInstance(bundle)));
                    }
                });
            }else {
                holder.setVisibility(R.id.btnRefund, View.GONE);
                holder.setVisibility(R.id.tv_status, View.VISIBLE);
            }
        } else {
            tv_type.setVisibility(View.GONE);
            holder.setVisibility(R.id.btnRefund, View.GONE);
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
        }
        // Tapping the card opens the order detail; ORDERNO carries the order's numeric id, not its
        // order number text.
        holder.setOnClickListener(R.id.cv_root2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                bundle.putLong("ORDERNO", data.getId());
                bundle.putBoolean("ISINFO", true);
                // Dishes orders (type 5) open their own detail fragment; every other type opens
                // the general result fragment with the same bundle.
                if(data.getType() == 5) {  //点
                    bundle.putBoolean("ISINFO", true);
                    EventBus.getDefault().post(new FragmentHolder(DishesOrderInfoFragment.newInstance(bundle)));
                }else {
                    EventBus.getDefault().post(new FragmentHolder(OrderInfoResultFragment.newInstance(bundle)));
                }
            }
        });
    }
}
