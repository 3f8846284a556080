/*
 * Binds each shop order to a list row: buyer name and avatar, a status label, the goods in a
 * nested list, a goods-count and total line, and confirm-receipt and ship buttons. convert picks
 * the label and which buttons show from the order status and, for paid orders, from the delivery
 * type and distribution status. Taps never open screens directly; they post a FragmentHolder on
 * the default EventBus, carrying the merchantId given at construction. The confirm button goes
 * through showConfirmDialog to confirmDelivery, which posts the receipt confirmation and then an
 * OrderValidateSuccessEvent.
 */
package com.tn.omg.merchant.app.adapter.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog.Builder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.order.DeliveryGoodsFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderInfoFragment;
import com.tn.omg.merchant.model.order.ConfirmDeliveryBody;
import com.tn.omg.merchant.model.order.OrderGoods;
import com.tn.omg.merchant.model.order.ShopOrder;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShopOrderAdapter extends CommonAdapter<ShopOrder> {

    /**
     * Used to build the request headers for the confirm call and put under MERCHANTID in the
     * arguments of every screen this adapter opens.
     */
    private long merchantId;

    public ShopOrderAdapter(Context context, List<ShopOrder> list,long merchantId) {
        super(context, list, R.layout.item_merchart_shoporderlist);
        this.merchantId = merchantId;
    }
    /**
     * Only the positive button acts, by calling confirmDelivery with the same order. The negative
     * button has no listener, so it just closes the dialog. Because the dialog is cancelable, back
     * also closes it without sending anything.
     */
    private void showConfirmDialog(final ShopOrder order){
        Builder builder = new Builder(context);
        builder.setMessage(("确定要确认收货嘛？"));

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDelivery(order);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Sends the order id and the buyer's user id, so the order's user must be non-null. Only
     * errcode 0 shows 操作成功 (ApiCallback shows why a request failed), and every outcome posts
     * a OrderValidateSuccessEvent so the list reflects the current state.
     */
    private void confirmDelivery(ShopOrder order) {
        ConfirmDeliveryBody body = new ConfirmDeliveryBody();
        body.setOrderId(order.getId());
        body.setUserId(order.getUser().getId());
        HttpClient.getInstance().postAltJsonAndForm("api/shop/order/confirm", RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult res) {
                if (res.getErrcode() == ApiResult.RESULT_OK) {
                    SnackbarUtils.showLong("操作成功");
                    EventBus.getDefault().post(new OrderValidateSuccessEvent());
                } else {
                    EventBus.getDefault().post(new OrderValidateSuccessEvent());
                }
            }

            @Override
            public void onError(int code) {
                EventBus.getDefault().post(new OrderValidateSuccessEvent());
            }
        });
    }

    @Override
    public void convert(ItemHolder holder, int position, final ShopOrder order) {
        // getUser() is dereferenced without a check, so every order shown here must carry a user.
        holder.setText(R.id.tv_name, order.getUser().getNickName());
        // Glide loads the avatar resized to 200x200 and shows ic_no_login until the image arrives.
        Glide.with(context).load(order.getUser().getHeadPic()).placeholder(R.drawable.ic_no_login).override(200,200).into((ImageView) holder.getView(R.id.image_logo));
        TextView tv_status = holder.getView(R.id.tv_status);
        Button btn_confirm = holder.getView(R.id.btn_confirm);
        Button btn_delivery = holder.getView(R.id.btn_delivery);
        int order_status = order.getStatus();
        int distributionStatus = order.getDistributionStatus();
        // Only statuses 2, 5 and 6 set the label and buttons; any other status leaves them as this
        // method found them.
        switch(order_status){
            case 2://已支付：待发货、已发货、已部分发货
                // Delivery type 2 takes the pickup branch. A missing delivery falls to the
                // shipping branch, while a delivery with a null type would fail on byteValue().
                // The ship button is always hidden for pickup.
                if(order.getDelivery()!=null && order.getDelivery().getType().byteValue() == 2) {
                    //自提：根据分销状态判断是否已收货
                    if(distributionStatus != 3)
                    {
                        btn_confirm.setVisibility(View.VISIBLE);
                        tv_status.setText("等待自提");
                    }
                    else
                    {
                        tv_status.setText("已收货");
                        btn_confirm.setVisibility(View.GONE);
                    }
                    btn_delivery.setVisibility(View.GONE);
                }else{
                    // In the shipping branch, distribution status picks the buttons: 0 shows only
                    // ship, 1 only confirm, 2 both, and 3 neither. Any other value sets nothing.
                    if(distributionStatus == 0){//待发货
                        tv_status.setText("待发货");
                        btn_confirm.setVisibility(View.GONE);
                        btn_delivery.setVisibility(View.VISIBLE);
                    }else if(distributionStatus == 1){//已发货
                        tv_status.setText("已发货");
                        if(order.getCompletionTime() !=null ){
                        }
                        btn_confirm.setVisibility(View.VISIBLE);
                        btn_delivery.setVisibility(View.GONE);
                    }else if(distributionStatus == 2){//已部分发货
                        tv_status.setText("已部分发货");
                        btn_confirm.setVisibility(View.VISIBLE);
                        btn_delivery.setVisibility(View.VISIBLE);
                    }else if(distributionStatus == 3){//已收货
                        tv_status.setText("已收货");
                        btn_confirm.setVisibility(View.GONE);
                        btn_delivery.setVisibility(View.GONE);
                    }
                }
                break;
            case 5 ://已完成
                tv_status.setText("已完成");
                btn_confirm.setVisibility(View.GONE);
                btn_delivery.setVisibility(View.GONE);
                break;
            case 6 ://退款中
                tv_status.setText("退款中");
                btn_confirm.setVisibility(View.GONE);
                btn_delivery.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        ListView  listView = holder.getView(R.id.listView);

        // A new goods adapter is built on every bind, with false as its flag and the parent order
        // attached.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, order.getOrderGoodsList(),false,order);
        // Tapping any goods row opens the same detail screen as a tap on the card's root, passing
        // the order id under ORDERNO.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Bundle args = new Bundle();
                args.putLong("MERCHANTID",merchantId);
                args.putLong("ORDERNO",order.getId());
                EventBus.getDefault().post(new FragmentHolder(ShopOrderInfoFragment.newInstance(args)));
            }
        });

        listView.setAdapter(adapter);

        // Adds up the quantity of each goods line, and a null num would throw. For two lines of 2
        // and 3 items, the text reads 共5件商品.
        int num = 0;
        for(OrderGoods orderGoods : order.getOrderGoodsList()){
            num  = orderGoods.getNum().intValue()+num;
        }
        // The payable amount goes through MiscUtils.formatMoney, but the freight is printed with
        // its own toString.
        holder.setText(R.id.tv_priceInfo, String.format("共%s件商品 合计:¥%s(含运费¥%s)", num, MiscUtils.formatMoney(order.getPayableAmount()),order.getRealFreight()));
        //事件监听
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putLong("MERCHANTID",merchantId);
                args.putLong("ORDERNO",order.getId());
                EventBus.getDefault().post(new FragmentHolder(ShopOrderInfoFragment.newInstance(args)));
            }
        });
        // Confirm does not send at once; showConfirmDialog asks the user first.
        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(order);
            }
        });
        // The detail screens get only the id, but DeliveryGoodsFragment receives the whole order
        // as a Serializable under ORDER.
        holder.setOnClickListener(R.id.btn_delivery, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putLong("MERCHANTID",merchantId);
                args.putSerializable("ORDER", order);
                EventBus.getDefault().post(new FragmentHolder(DeliveryGoodsFragment.newInstance(args)));

            }
        });
    }
}
