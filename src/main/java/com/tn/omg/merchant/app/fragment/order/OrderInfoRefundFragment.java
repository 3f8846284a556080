/*
 * Shows an order's number, price, creation time and buyer, and sends a refund request for it with
 * a reason the merchant types in. The order comes either from the ORDER argument or, when ORDERNO
 * is positive, from a server fetch that fills the order field once it arrives. Pressing the button
 * builds an OrderRefund from that field and PUTs it to api/refund/apply. A progress dialog covers
 * the request, and on success an OrderValidateSuccessEvent is posted and the screen closes.
 */
package com.tn.omg.merchant.app.fragment.order;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.OrderRefundBinding;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.order.OrderRefund;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单申请退款界面
 */

public class OrderInfoRefundFragment extends BaseFragment {

    /**
     * Callers pass ORDER (a serialized Order), ORDERNO (an order id) and MERCHANTID in the bundle;
     * initView reads them.
     */
    public static OrderInfoRefundFragment newInstance(Bundle bundle) {
        OrderInfoRefundFragment fragment = new OrderInfoRefundFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflated in onCreateView before initView runs, since every view access goes through it.
     */
    OrderRefundBinding binding;

    private long merchantId;

    /**
     * Stays null until loadOrder's response arrives when ORDERNO is used; submitRefund and
     * showOrderInfo both read it.
     */
    private Order order;
    private Long orderId;

    private void initView() {
        binding.appToolbar.toolbar.setTitle("订单退款");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first because focusEditText sets the window to keep the
                // soft input always visible.
                KeyboardUtils.hideKeyboard(activity,binding.edtReason);
                goBack();
            }
        });


        order = (Order) getArguments().getSerializable("ORDER");
        // getLong returns 0 for a missing key, so a caller that passes only ORDER gets 0 here and
        // the passed order is shown.
        orderId = getArguments().getLong("ORDERNO");
        merchantId = getArguments().getLong("MERCHANTID");

        if(orderId != null && orderId >0){
            loadOrder();
        }else {
            showOrderInfo();
        }
        // Puts the cursor in the reason field and raises the keyboard as soon as the screen opens.
        focusEditText(binding.edtReason);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefund();
            }
        });
    }

    private void submitRefund(){
        // Pressing the button before loadOrder has delivered the order does nothing.
        if (order == null) {
            return;
        }
        String reason = binding.edtReason.getText().toString();

        OrderRefund refundRequest = new OrderRefund();

        // The reason text is sent as typed, including an empty string.
        refundRequest.setOrderId(order.getId());
        refundRequest.setReason(reason);

        // For type 3 orders the refund names the single QR code attached to the order.
        if (order.getType() == 3) {
            List<Long> codeIds = new ArrayList<>();
            codeIds.add(order.getQrCode().getId());
            refundRequest.setCodeIds(codeIds);
        }

        // The refund is the sum of real amount, points, no-charge points and balance, rounded to 2
        // places with HALF_DOWN, so 10.005 becomes 10.00 and 10.006 becomes 10.01. A null part
        // counts as zero.
        refundRequest.setRefundAmount(orZero(order.getRealAmount()).add(orZero(order.getPayPoint())).add(orZero(order.getPayPointNoCharge()))
        .add(orZero(order.getPayBalance())).setScale(2, BigDecimal.ROUND_HALF_DOWN));

        ((BaseActivity) activity).showProgressDialog("请稍候...");

        // The progress dialog shown just above is dismissed on every path below: on error, on a
        // non-OK result, or inside the delayed success step.
        HttpClient.getInstance().putAltJsonAndForm("api/refund/apply",
                RequestHeaders.createHeaders(merchantId),
                refundRequest, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    SnackbarUtils.showLong("申请退款成功");

                    // The 300 ms delay lets the success snackbar appear before the dialog closes,
                    // the event is posted and the screen is left.
                    binding.tvName.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) activity).dismissProgressDialog();
                            EventBus.getDefault().post(new OrderValidateSuccessEvent());
                            goBack();
                        }
                    }, 300);
                } else {
                    ((BaseActivity) activity).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Needs a non-null order. The price uses the same sum and rounding as the refund amount, so
     * the figure shown is the amount requested. The nickname on the order wins over the user's,
     * and the phone and user nickname are skipped when there is no user.
     */
    private void showOrderInfo(){
        binding.tvOrderNo.setText("订单编号：" + order.getOrderNo());
        binding.tvPrice.setText("订单价格：" + "¥" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint()))
                .add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance())).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        binding.tvTime.setText("下单时间：" + DateUtil.formatDate(order.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        if (order.getUser() != null)
            binding.tvPhone.setText("用户手机:" + order.getUser().getPhone());
        if (order.getNickName() == null) {
            if (order.getUser() != null)
                binding.tvNickName.setText("用户昵称：" + order.getUser().getNickName());
        } else {
            binding.tvNickName.setText("用户昵称：" + order.getNickName());
        }
    }

    /**
     * Errors and non-OK results are ignored, so the fields stay blank and submitRefund keeps
     * returning early.
     */
    private void loadOrder() {
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/%s", orderId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    order = JsonUtil.parseObject(result.getData(), Order.class);
                    showOrderInfo();
                }
            }
        });
    }

    /**
     * 获取焦点并弹出键盘
     */
    public void focusEditText(EditText editText) {
        // Both focusable flags are set before requestFocus so that the request can take effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, which reads the arguments and wires the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_refund, container, false);
        initView();
        return binding.getRoot();
    }
}
