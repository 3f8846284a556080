/*
 * Ships the undelivered goods of a shop order. onCreateView reads the merchant id and order, keeps
 * goods with status 0 and distribution status 0, then fetches the freight company list; only when
 * that request succeeds does setupViews bind the goods list, the company spinner and the confirm
 * button. The button checks three required text fields, asks for confirmation and posts a
 * DeliveryGoodsBody to "api/deliveryDoc/deliverGoods". Every filtered good is sent whatever its
 * check state, and the freight company is whichever one the spinner last reported.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.OrderGoodsAdapter;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.ShopOrderDeliverGoodsBinding;
import com.tn.omg.merchant.model.order.DeliveryGoodsBody;
import com.tn.omg.merchant.model.order.FreightCompany;
import com.tn.omg.merchant.model.order.OrderGoods;
import com.tn.omg.merchant.model.order.ShopOrder;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 货物发货
 */

public class DeliveryGoodsFragment extends BaseFragment {

    private long merchantId;
    ShopOrderDeliverGoodsBinding binding;
    private ShopOrder order;
    private List<OrderGoods> goods;
    /**
     * Null until the company request returns an OK errcode; it is index-aligned with the spinner
     * items.
     */
    private List<FreightCompany> freightCompanies;

    /**
     * Stays null until the spinner reports a selection; submitDelivery reads its id.
     */
    private FreightCompany selectedFreight;

    /**
     * Ids of every filtered good in list order; check flags are not consulted, unlike in
     * ConfirmDeliveryFragment.
     */
    private List<Long> getGoodsIds(){
        List<Long> goodsIds = new ArrayList<>();
        for (OrderGoods goods : this.goods){
            goodsIds.add(goods.getId());
        }
        return goodsIds;
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确定发货？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitDelivery();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();

    }

    public static DeliveryGoodsFragment newInstance(Bundle args) {
        DeliveryGoodsFragment fragment = new DeliveryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initToolbar() {
        binding.toolbar.toolbar.setTitle("商品发货");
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

    private void filterGoods(){
        goods = new ArrayList<>();
        for (OrderGoods goods : order.getOrderGoodsList()){
            // Only goods with status 0 and distribution status 0 qualify, with the status read
            // through byteValue.
            if (goods.getStatus() == 0 && goods.getDistributionStatus().byteValue() == 0){
                this.goods.add(goods);
            }
        }
        // The company request is chained after the filter, and the views are bound only when it
        // succeeds.
        loadFreightCompanies();
    }

    private void setupViews(){
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(activity, goods,true, order);
        binding.listView.setAdapter(goodsAdapter);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateInput();
            }
        });
        // Spinner labels are built in the same order as freightCompanies, so a position maps
        // straight back: position 2 selects the third company.
        List<String> items = new ArrayList<>();
        for (FreightCompany company : freightCompanies){
            items.add(company.getFreightName());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        binding.spinner.setAdapter(arrayAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedFreight = freightCompanies.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadFreightCompanies(){
        HttpClient.getInstance().postApiFormWithCallback("api/freightCompany/list",
                RequestHeaders.createHeaders(merchantId), new ApiCallback() {
                    @Override
                    public void onError(int errcode) {

                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // On onError or a non-OK errcode, setupViews never runs, so the confirm
                        // button stays without a listener and nothing can be submitted.
                        if (result.getErrcode() == ApiResult.RESULT_OK){
                            freightCompanies = JsonUtil.parseArray(result.getData(), FreightCompany.class);
                            setupViews();
                        }

                    }
                });
    }

    /**
     * Hides the keyboard first, then checks the delivery number, deliveryman and phone in that
     * order; the first empty field shows its message and stops. Freight and note are optional.
     */
    private void validateInput(){
        KeyboardUtils.hideKeyboard(activity, binding.btnConfirm);
        if (TextUtils.isEmpty(binding.etNo.getText().toString())){
            SnackbarUtils.showLong("请填写物流单号");
        }else if (TextUtils.isEmpty(binding.etPerson.getText().toString())){
            SnackbarUtils.showLong("请填写配送员");
        }else if (TextUtils.isEmpty(binding.etPhone.getText().toString())){
            SnackbarUtils.showLong("请填写配送员联系方式");
        }else {
            showConfirmDialog();
        }
    }

    /**
     * Builds the request from the order, the filtered goods, the logged-in user's id and the form
     * fields; the note is taken from etBank.
     */
    private void submitDelivery(){
        DeliveryGoodsBody body = new DeliveryGoodsBody();
        body.setOrderId(order.getId());
        body.setOrderGoodsIds(getGoodsIds());
        body.setAdminId(AppContext.getLoginUser().getId());
        body.setDeliveryCode(binding.etNo.getText().toString());
        // Requires the spinner to have reported a company, since selectedFreight is dereferenced
        // here.
        body.setFreightId(selectedFreight.getId());
        body.setNote(binding.etBank.getText().toString());
        body.setDeliveryman(binding.etPerson.getText().toString());
        body.setDeliverymanPhone(binding.etPhone.getText().toString());
        // Freight is set only when the field is non-empty, and the text is parsed as a decimal, so
        // "12.5" becomes 12.5.
        if (!TextUtils.isEmpty(binding.etFreight.getText())){
            body.setFreight(new BigDecimal(binding.etFreight.getText().toString()));
        }
        // onError is empty, so a failed send leaves the form open as it was.
        HttpClient.getInstance().postAltJsonAndForm("api/deliveryDoc/deliverGoods", RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // On success subscribers are told via OrderValidateSuccessEvent and this page closes;
                        // otherwise it stays open.
                        if (result.getErrcode() == ApiResult.RESULT_OK){
                            SnackbarUtils.showLong("操作成功");
                            EventBus.getDefault().post(new OrderValidateSuccessEvent());
                            finishFragment();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shoporder_deliverygoods, container, false);
        initToolbar();
        // Called after the binding is inflated because the freight request's callback binds views
        // on it.
        readArgumentsAndLoad();
        return binding.getRoot();
    }
}
