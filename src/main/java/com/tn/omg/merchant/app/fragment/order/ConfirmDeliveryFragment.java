/*
 * Lets the merchant confirm receipt for chosen goods of a shop order. onCreateView sets up the
 * toolbar, reads the merchant id and order, keeps the goods that are still eligible and binds them
 * to a checkable list. The confirm button collects the checked ids, asks for confirmation and
 * posts them to "api/shop/order/confirm". The goods field is shared by the filter, the adapter and
 * getCheckedIds, so the ids sent come from the check flags on those same objects.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.OrderGoodsAdapter;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.ShopOrderConfirmDeliveryBinding;
import com.tn.omg.merchant.model.order.ConfirmDeliveryBody;
import com.tn.omg.merchant.model.order.OrderGoods;
import com.tn.omg.merchant.model.order.ShopOrder;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认收货
 */

public class ConfirmDeliveryFragment extends BaseFragment {

    private long merchantId;
    private ShopOrder order;
    ShopOrderConfirmDeliveryBinding binding;
    /**
     * Filtered subset of the order's goods; it is the list the adapter shows and the one
     * getCheckedIds scans.
     */
    private List<OrderGoods> goods;


    /**
     * Sends the chosen goods ids with the order id and the order's user id. On success it posts a
     * OrderValidateSuccessEvent for subscribers, then closes the page; a non-zero errcode leaves the page open.
     */
    private void confirmDelivery(List<Long> goodsIds) {
        ConfirmDeliveryBody body = new ConfirmDeliveryBody();
        body.setIds(goodsIds);
        body.setOrderId(order.getId());
        body.setUserId(order.getUser().getId());
        // onError does nothing, so on a transport failure the page stays open with no message from
        // this code.
        HttpClient.getInstance().postAltJsonAndForm("api/shop/order/confirm", RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {

                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            SnackbarUtils.showLong("操作成功");
                            EventBus.getDefault().post(new OrderValidateSuccessEvent());
                            finishFragment();
                        }
                    }
                });
    }

    /**
     * goodsIds is captured when the button is tapped, so checks changed while the dialog is open
     * are not sent.
     */
    private void showConfirmDialog(final List<Long> goodsIds) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确定要确认收货嘛？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDelivery(goodsIds);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void initToolbar() {
        binding.toolbar.toolbar.setTitle("确认收货");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void readArgumentsAndLoad() {
        merchantId = getArguments().getLong("MERCHANTID");
        order = (ShopOrder) getArguments().getSerializable("ORDER");
        filterGoods();

    }

    /**
     * Keeps goods with status 0, then the wanted distribution status depends on the delivery type:
     * type 2 keeps distribution status 0, and any other type keeps 1. For example, with delivery
     * type 1, a good with status 0 and distribution status 1 is kept.
     */
    private void filterGoods() {
        goods = new ArrayList<>();
        // The loop variable shadows the field, which is why the add goes through this.goods.
        for (OrderGoods goods : order.getOrderGoodsList()) {
            if (goods.getStatus() == 0) {
                if (order.getDelivery().getType() == 2) {
                    if (goods.getDistributionStatus() == 0) {
                        this.goods.add(goods);
                    }
                } else {
                    if (goods.getDistributionStatus() == 1) {
                        this.goods.add(goods);
                    }
                }
            }
        }
        // The adapter is bound only after the filtered list is complete.
        setupAdapter();
    }

    private void setupAdapter() {
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(activity, goods, true, order);
        binding.listView.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> goodsIds = getCheckedIds();
                // An empty selection shows a prompt and sends nothing. getCheckedIds always
                // returns a list, so the null test never matches.
                if (goodsIds == null || goodsIds.isEmpty()) {
                    SnackbarUtils.showLong("请选择商品");
                } else {
                    showConfirmDialog(goodsIds);
                }
            }
        });
    }

    /**
     * Ids come out in the order of the filtered goods list.
     */
    private List<Long> getCheckedIds(){
        List<Long> ids = new ArrayList<>();
        for (OrderGoods goods : goods){
            if (goods.isCheck()){
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shoporder_confirmdelivery, container, false);
        initToolbar();
        // Runs after the binding exists because filterGoods ends by setting the list adapter and
        // the button listener.
        readArgumentsAndLoad();
        return binding.getRoot();
    }

}
