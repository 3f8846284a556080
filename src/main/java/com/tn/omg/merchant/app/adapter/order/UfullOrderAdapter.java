/*
 * Binds each order to a row of the ufull order list: image, name, order number, a price that adds
 * up all paid parts, creation time, buyer nickname and phone, a status label, a type tag and a
 * refund button. convert sets the label, its color, the completion-time line and the refund button
 * from the order status. The refund button needs both a login user with role 2 and a positive
 * getRefundableAmount. Taps post a FragmentHolder on the default EventBus, with the merchantId
 * given at construction and the order id, to open a detail screen or the refund screen.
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
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.dishes.order.DishesOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.fragment.order.UfullOrderRefundFragment;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

public class UfullOrderAdapter extends CommonAdapter<Order> {
    /**
     * Put under MERCHANTID in the arguments of every screen this adapter opens.
     */
    private long merchantId;

    public UfullOrderAdapter(Context context, List<Order> list, long merchantId) {
        super(context, list, R.layout.item_orderlist_ufull);
        this.merchantId = merchantId;
    }

    // 可退款金额 =（订单金额 - 已退款）
    private BigDecimal getRefundableAmount(Order order) {
        // Starts from zero and adds the real amount, points, no-charge points and balance,
        // skipping any that are null, then takes off what is refunding or refunded. Example: real
        // 50, points 10, balance null and refunded 20 give 40. Nothing clamps the result, so it
        // can fall below zero; convert only tests whether it is above zero.
        BigDecimal refundableAmount = BigDecimal.ZERO;
        if (order.getRealAmount() != null) {
            refundableAmount = order.getRealAmount();
        }
        if (order.getPayPoint() != null) {

            refundableAmount = refundableAmount.add(order.getPayPoint());
        }
        if (order.getPayPointNoCharge() != null) {
            refundableAmount = refundableAmount.add(order.getPayPointNoCharge());
        }
        if (order.getPayBalance() != null) {
            refundableAmount = refundableAmount.add(order.getPayBalance());
        }
        if (order.getRefundingOrRefundedAmount() != null) {
            //已退款或者正在退款的金额
            refundableAmount = refundableAmount.subtract(order.getRefundingOrRefundedAmount());
        }
        return refundableAmount;
    }

    @Override
    public void convert(ItemHolder holder, int position, final Order order) {
        // The image is loaded with no placeholder or size override.
        Glide.with(context).

                load(order.getOrderImg()).

                into((ImageView) holder.getView(R.id.tv_image));

        holder.setText(R.id.tv_name, order.getOrderName());//门票名

        holder.setText(R.id.tv_orderNo, "订单编号：" + order.getOrderNo());//订单编号

        // Like getRefundableAmount, a null amount counts as zero. HALF_DOWN rounds a tie
        // down: 12.345 shows as 12.34, while 12.346 shows as 12.35.
        holder.setText(R.id.tv_price, "订单价格：¥" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint())).add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance())).setScale(2, BigDecimal.ROUND_HALF_DOWN));//订单价格

        holder.setText(R.id.tv_time, "下单时间：" + DateUtil.formatDate(order.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));  //下单时间
        // A missing user blanks both the nickname line and the phone line, prefixes included.
        holder.setText(R.id.tv_nickName, order.getUser() == null ? "" : "用户昵称：" + order.getUser().getNickName());  //用户昵称
        holder.setText(R.id.tv_phone, order.getUser() == null ? "" : "用户手机号码：" + order.getUser().getPhone());  //手机号码
        TextView tv_status = holder.getView(R.id.tv_status);
        switch (order.getStatus()) {
            case 2: //待使用
                tv_status.setText("待使用");
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.setVisibility(R.id.tv_completionTime, View.GONE); //完成时间
                // AppContext.getLoginUser() is dereferenced here, so a login user must exist for
                // statuses 2 and 5. compareTo returns 1 only when the amount is above zero, so an
                // order with 0.00 or a negative remainder shows no refund button.
                if (AppContext.getLoginUser().getRole() == 2) {
                    if (getRefundableAmount(order).compareTo(BigDecimal.ZERO) == 1) {
                        holder.setVisibility(R.id.btnRefund, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.btnRefund, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.btnRefund, View.GONE);
                }
                break;
            case 5: //已完成
                // A completed order shows its completion line only when a completion time is set.
                if (order.getCompletionTime() != null) {
                    holder.setText(R.id.tv_completionTime, "完成时间：" + DateUtil.formatDate(order.getCompletionTime(), "yyyy年MM月dd日 HH:mm:ss")); //完成时间
                    holder.setVisibility(R.id.tv_completionTime, View.VISIBLE); //完成时间
                } else {
                    holder.setVisibility(R.id.tv_completionTime, View.GONE); //完成时间
                }
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                if (AppContext.getLoginUser().getRole() == 2) {
                    if (getRefundableAmount(order).compareTo(BigDecimal.ZERO) == 1) {
                        holder.setVisibility(R.id.btnRefund, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.btnRefund, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.btnRefund, View.GONE);
                }

                // Status 5 is labelled 可退款 whether or not the refund button ended up shown.
                tv_status.setText("可退款");
                break;
            // Every case from here on hides the refund button and the completion line. Statuses
            // outside 2 to 7 set none of these views.
            case 6: //退款中
                //退款按钮隐藏
                holder.setVisibility(R.id.btnRefund, View.GONE);
                tv_status.setText("退款中");
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.setVisibility(R.id.tv_completionTime, View.GONE); //完成时间
                break;
            case 7://已退款
                //退款按钮隐藏
                holder.setVisibility(R.id.btnRefund, View.GONE);
                tv_status.setText("已退款");
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.setVisibility(R.id.tv_completionTime, View.GONE); //完成时间
                break;
            // Statuses 3 and 4 show the same text.
            case 3://已取消
                //退款按钮隐藏
                holder.setVisibility(R.id.btnRefund, View.GONE);
                tv_status.setText("已取消");
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.setVisibility(R.id.tv_completionTime, View.GONE); //完成时间
                break;
            case 4:
                //退款按钮隐藏
                holder.setVisibility(R.id.btnRefund, View.GONE);
                tv_status.setText("已取消");
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.setVisibility(R.id.tv_completionTime, View.GONE); //完成时间
                break;
        }

        TextView tv_type = holder.getView(R.id.tv_type);
        tv_type.setVisibility(View.VISIBLE);
        // Only types 3 and 10 get a label and background. Other types keep the tag visible with
        // empty text and no background.
        if (order.getType() == 3) {
            tv_type.setText("扫码");
            tv_type.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (order.getType() == 10) {
            tv_type.setText("现金");
            tv_type.setBackgroundColor(ContextCompat.getColor(context, R.color.oval_light_green));
        } else {
            tv_type.setText("");
            tv_type.setBackgroundResource(0);
        }

        // Every row hides the count and forces the status label visible, whatever its status.
        holder.setVisibility(R.id.tv_num, View.GONE);
        holder.setVisibility(R.id.tv_status, View.VISIBLE);


        //事件监听
        holder.setOnClickListener(R.id.cv_root2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putLong("MERCHANTID", merchantId);
                args.putLong("ORDERNO", order.getId());
                args.putBoolean("ISINFO", true);

                // Type 5 orders open the dishes detail screen and every other type opens the
                // general result screen. Both get the same MERCHANTID, ORDERNO and ISINFO true.
                if(order.getType()==5){
                    args.putBoolean("ISINFO", true);
                    EventBus.getDefault().post(new FragmentHolder(DishesOrderInfoFragment.newInstance(args)));
                }else {
                    EventBus.getDefault().post(new FragmentHolder(OrderInfoResultFragment.newInstance(args)));
                }

            }
        });

        // The listener is attached on every bind, but a GONE button takes no clicks, so refunds
        // start only where the status logic above showed the button. The refund screen gets only
        // the merchant id and order id, not the refundable amount.
        holder.setOnClickListener(R.id.btnRefund, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putLong("MERCHANTID", merchantId);
                args.putLong("ORDERNO", order.getId());
                EventBus.getDefault().post(new FragmentHolder(UfullOrderRefundFragment.newInstance(args)));
            }
        });
    }
}
