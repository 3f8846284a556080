/*
 * Shows the detail of one shop order. The merchant id and order id are read from the arguments,
 * the order is fetched from the server, and bindOrderDetail fills the status, the two action
 * buttons, the goods list, the totals and the recipient block. Confirming receipt goes from the
 * button to a dialog, then to a POST to the confirm endpoint. On success that POST posts
 * OrderValidateSuccessEvent, which this fragment also subscribes to, so it fetches and rebinds
 * itself. The delivery button opens DeliveryGoodsFragment with the loaded order. EventBus
 * registration happens once per onCreateView and is undone in onDestroyView.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.OrderGoodsAdapter;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.ShopOrderInfoBinding;
import com.tn.omg.merchant.model.order.ConfirmDeliveryBody;
import com.tn.omg.merchant.model.order.OrderGoods;
import com.tn.omg.merchant.model.order.ShopOrder;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopOrderInfoFragment extends BaseFragment {
    /**
     * Inflated in onCreateView before any other method runs; every bind step writes into it.
     */
    ShopOrderInfoBinding binding;
    private long merchantId;
    private long orderId;
    /**
     * Null until the first successful detail load. The button listeners that read it are only
     * installed by bindOrderDetail, so they never run before it is set.
     */
    private ShopOrder order;
    public static ShopOrderInfoFragment newInstance(Bundle args) {
        ShopOrderInfoFragment fragment = new ShopOrderInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initToolbar() {
        // Registering here pairs with the unregister in onDestroyView; a second register without
        // that unregister would be rejected by EventBus.
        EventBus.getDefault().register(this);
        binding.toolbar.toolbar.setTitle("商城订单详情");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    private void loadArguments(){
        // The caller must put both values under these keys; the order id travels under "ORDERNO"
        // and is read as a long.
        merchantId = getArguments().getLong("MERCHANTID");
        orderId = getArguments().getLong("ORDERNO");
        // Must run after the binding is inflated, because the success callback writes straight
        // into the views.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // orderId is sent as the id query parameter, and merchantId only travels in the headers.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/shop/order/deliverGoodsDetail?id=%s", orderId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                // On onError or a non-OK errcode the screen keeps whatever it showed before, and
                // no message is shown.
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    // A reload replaces the whole order, and bindOrderDetail then redraws every
                    // field from it.
                    order = JsonUtil.parseObject(result.getData(), ShopOrder.class);
                    bindOrderDetail();
                }
            }
        });
    }

    private void bindOrderDetail(){
        binding.tvName.setText(order.getUser().getNickName());
        // The avatar is shown at 200x200, with the no-login drawable until it loads and no fade
        // animation.
        Glide.with(activity).load(order.getUser().getHeadPic()).placeholder(R.drawable.ic_no_login).override(200, 200).dontAnimate().into(binding.imageLogo);

        //订单状态
        int distributionStatus = order.getDistributionStatus();
        // Only statuses 2, 5 and 6 change the status text and buttons; any other status leaves
        // them untouched.
        switch (order.getStatus()){
            case 2:
                //待发货 3已收货
                if (order.getDelivery()!=null && order.getDelivery().getType()==2){
                    //自提
                    if (distributionStatus==3){
                        //已收货
                        binding.tvStatus.setText("已收货");
                        binding.btnConfirm.setVisibility(View.GONE);
                    }else {
                        //待自提
                        binding.tvStatus.setText("等待自提");
                        binding.btnConfirm.setVisibility(View.VISIBLE);
                    }
                    //自提没有发货状态
                    binding.btnDelivery.setVisibility(View.GONE);

                }else {
                    // Express delivery: distributionStatus 0 offers only delivery, 1 only confirm,
                    // 2 (partly shipped) both, and 3 neither. Any other value leaves the buttons
                    // as they were.
                    if (distributionStatus==0){
                        //待发货
                        binding.tvStatus.setText("待发货");

                        binding.btnConfirm.setVisibility(View.GONE);
                        binding.btnDelivery.setVisibility(View.VISIBLE);
                    }else if (distributionStatus==1){
                        //已发货
                        binding.tvStatus.setText("已发货");
                        if (order.getCompletionTime()!=null){

                        }
                        binding.btnConfirm.setVisibility(View.VISIBLE);
                        binding.btnDelivery.setVisibility(View.GONE);
                    }else if (distributionStatus==2){
                        //部分发货
                        binding.tvStatus.setText("部分发货");

                        binding.btnConfirm.setVisibility(View.VISIBLE);
                        binding.btnDelivery.setVisibility(View.VISIBLE);
                    }else if (distributionStatus==3){
                        //已收货
                        binding.tvStatus.setText("已收货");
                        binding.btnConfirm.setVisibility(View.GONE);

                        binding.btnDelivery.setVisibility(View.GONE);
                    }
                }
                break;
            case 5:
                //已完成
                binding.tvStatus.setText("已完成");
                // Cases 5 and 6 hide only the confirm button; btnDelivery keeps its previous
                // visibility.
                binding.btnConfirm.setVisibility(View.GONE);
                break;
            case 6:
                //退款中
                binding.tvStatus.setText("退款中");
                binding.btnConfirm.setVisibility(View.GONE);
                break;
        }

        //订单货品信息
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(activity, order.getOrderGoodsList(), false, order);
        binding.listView.setAdapter(adapter);
        //计算商品个数
        int goodsCount = 0;
        // Sums the quantity of each goods line, not the number of lines. For example, lines with 2
        // and 3 items give 5.
        for (OrderGoods orderGoods : order.getOrderGoodsList()){
            goodsCount+=orderGoods.getNum();
        }
        // The payable amount goes through formatDecimal, while the freight is inserted by %s
        // exactly as the order returns it.
        binding.tvPriceInfo.setText(String.format("共%s件商品 合计:¥%s(含运费¥%s)",goodsCount, MiscUtils.formatDecimal(order.getPayableAmount()),order.getRealFreight()));
        //收货人信息
        if (order.getDelivery()!=null && order.getDelivery().getType().byteValue() == 2){
            //自提  门店地址
            if (order.getTakeSelf()!=null){
                binding.tvAddress.setText("自提地点:"+order.getTakeSelf().getProvince().getName()+order.getTakeSelf().getCity().getName()+order.getTakeSelf().getAddress());
                binding.tvPhone.setText(order.getTakeSelf().getPhone());
                binding.tvAcceptName.setText("自提:"+order.getTakeSelf().getName());
            }else {
                binding.llAddress.setVisibility(View.GONE);
            }
        }else {
            //快递  收货地址
            binding.tvAddress.setText("收货地址:"+order.getAddress());
            binding.tvPhone.setText(order.getMobile());
            binding.tvAcceptName.setText("收货人:"+order.getAcceptName());
        }
        //确认收货
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        //执行发货
        binding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DeliveryGoodsFragment receives the merchant id and the loaded order as a
                // Serializable under "MERCHANTID" and "ORDER".
                Bundle bundle = new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                bundle.putSerializable("ORDER", order);
                start(DeliveryGoodsFragment.newInstance(bundle));
            }
        });
    }

    /**
     * The positive button leads to confirmDelivery; the negative button and a cancel only close
     * the dialog.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确定要确认收货嘛？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDelivery();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * 确认收货
     */
    private void confirmDelivery(){
        // The body carries the order id and the buyer's user id, both taken from the loaded order.
        ConfirmDeliveryBody confirmDeliveryBody = new ConfirmDeliveryBody();
        confirmDeliveryBody.setOrderId(order.getId());
        confirmDeliveryBody.setUserId(order.getUser().getId());
        // Failures are silent: onError is empty, and a non-OK errcode shows nothing.
        HttpClient.getInstance().postAltJsonAndForm("api/shop/order/confirm", RequestHeaders.createHeaders(merchantId), confirmDeliveryBody,new ApiCallback() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK){
                    SnackbarUtils.showLong("操作成功");
                    // This fragment subscribes to OrderValidateSuccessEvent itself, so a successful confirm
                    // reloads this detail. Any live ShopOrderListFragment reloads its first page
                    // too.
                    EventBus.getDefault().post(new OrderValidateSuccessEvent());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initToolbar and loadArguments, which both use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shoporder_info, container, false);
        initToolbar();
        loadArguments();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any OrderValidateSuccessEvent, including the one this fragment posts after a confirm,
     * refetches and rebinds the detail.
     */
    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        loadOrderDetail();
    }
}
