/*
 * Lets a cashier file a refund request for one order. initView reads "ORDERNO" and "MERCHANTID"
 * and, for a positive order id, starts two independent requests. One loads the order and fills the
 * info fields. The other loads the refundable maximum into maxRefundAmount and the amount hint. A
 * TextWatcher keeps the amount to at most two decimals and fixes leading zeros. submitRefund
 * checks the amount, reason and phone against the loaded order, sends an OrderRefund, and on
 * success posts RefundAuditStatusEvent and closes.
 */
package com.tn.omg.merchant.app.fragment.order;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.RefundAuditStatusEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.RefundUfullPayBinding;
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
 * 悠全支付申请退款页面
 */
public class UfullOrderRefundFragment extends BaseFragment {
    RefundUfullPayBinding binding;
    /**
     * Stays null until loadOrder succeeds, and submitRefund does nothing while it is null.
     */
    private Order order;
    /**
     * Filled from Bundle.getLong, which returns 0 for a missing key, so the value is never null
     * here.
     */
    private Long orderId;
    private long merchantId;

    public static UfullOrderRefundFragment newInstance(Bundle args) {
        UfullOrderRefundFragment fragment = new UfullOrderRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_ufull_pay, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.toolbar.toolbar.setTitle("订单申请退款");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
                // The keyboard is hidden after leaving, since focusInput forced it visible.
                KeyboardUtils.hideKeyboard(activity, binding.edtAmount);
            }
        });
        orderId = getArguments().getLong("ORDERNO");
        merchantId = getArguments().getLong("MERCHANTID");
        // For an id of 0 neither load runs, so order stays null and the submit button has no
        // effect.
        if (orderId != null && orderId > 0) {
            loadOrder();
            loadRefundableAmount();
        }

        focusInput(binding.edtAmount);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(activity, binding.edtAmount);
                submitRefund();
            }
        });
        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345", 6 - 1 - 2 = 3 is more than
                    // 2, so the text is cut to indexOf + 3 = 5 characters, "12.34", with the
                    // cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        binding.edtAmount.setText(s);
                        binding.edtAmount.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so only a lone "." matches. It becomes
                // "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.edtAmount.setText(s);
                    binding.edtAmount.setSelection(2);
                }

                // A leading zero may be followed only by a point. "05" is reset to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.edtAmount.setText(s.subSequence(0, 1));
                        binding.edtAmount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 申请退款
     */
    private void submitRefund() {
        if (order == null) {
            return;
        }
        String remark = binding.edtReason.getText().toString();
        String amount = binding.edtAmount.getText().toString();
        // Empty input and a lone "." are rejected before parsing.
        if (TextUtils.isEmpty(amount) || amount.trim().equals(".")) {
            SnackbarUtils.showLong("请输入退款金额");
            return;
        }
        // The amount goes through a double and BigDecimal.valueOf, which uses the double's string
        // form. For example, "10.5" becomes 10.5.
        BigDecimal refundAmount = BigDecimal.valueOf(Double.parseDouble(amount));
        // compareTo ignores scale, so "0", "0.0" and "0.00" are all refused.
        if (refundAmount.compareTo(BigDecimal.ZERO) == 0) {
            SnackbarUtils.showLong("申请退款金额不能为0元");
            return;
        }
        // compareTo returns 1 when the entered amount exceeds the refundable maximum loaded from
        // the server. Before that maximum has loaded, the server alone checks the amount.
        if (maxRefundAmount != null && refundAmount.compareTo(maxRefundAmount) == 1) {
            // The limit in this message is truncated to two places, so 9.999 shows as 9.99.
            SnackbarUtils.showLong("最高可退金额¥" + maxRefundAmount.setScale(2, BigDecimal.ROUND_DOWN));
            return;
        }

        if (TextUtils.isEmpty(remark)) {
            SnackbarUtils.showLong("请输入退款原因");
            return;
        }
        String mobile = binding.edtPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtils.showLong("请输入退款用户手机号码");
            return;
        }

        // The typed phone must exactly equal the phone of the order's user. An order without a
        // user is always refused.
        if (order.getUser() == null || !mobile.equals(order.getUser().getPhone())) {
            SnackbarUtils.showLong("退款用户手机号码不一致");
            return;
        }

        OrderRefund bean = new OrderRefund();
        bean.setOrderId(order.getId());
        bean.setReason(remark);

        // For type 3 orders the request also carries the id of the order's QR code as its only
        // code id.
        if (order.getType() == 3) {
            List<Long> codeIds = new ArrayList<>();
            codeIds.add(order.getQrCode().getId());
            bean.setCodeIds(codeIds);
        }

        bean.setRefundAmount(BigDecimal.valueOf(Double.parseDouble(amount)));

        ((BaseActivity) activity).showProgressDialog("请稍候...");
        // Sent as a PUT with the bean as body. A failure or a non-OK result only closes the dialog
        // and leaves the form filled in.
        HttpClient.getInstance().putAltJsonAndForm("api/refund/cashierApply", RequestHeaders.createHeaders(merchantId), bean, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    // Other screens subscribed to RefundAuditStatusEvent are notified before this form closes.
                    EventBus.getDefault().post(new RefundAuditStatusEvent());
                    SnackbarUtils.showLong("申请退款成功");
                    finishFragment();
                }
            }

            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }
        });
    }

    /**
     * Stays null until loadRefundableAmount succeeds.
     */
    BigDecimal maxRefundAmount;

    /**
     * 获取最累计可退金额
     */
    private void loadRefundableAmount() {
        // The order id is passed in the query string. A failed request leaves the hint unchanged.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/getCanRefundAmount?orderId=%s", orderId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    maxRefundAmount = JsonUtil.parseObject(result.getData(), BigDecimal.class);
                    // The hint rounds the maximum half-down to two places, so 7.125 shows as 7.12.
                    binding.edtAmount.setHint(String.format("请输入退款金额（最高可退¥%s）", maxRefundAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN)));
                }
            }

            @Override
            public void onError(int errcode) {
            }
        });
    }

    private void showOrderInfo() {
        binding.tvOrderNo.setText("订单编号：" + order.getOrderNo());
        // The displayed price is the sum of the cash amount, both point amounts and the balance
        // paid, a null one counting as zero.
        binding.tvPrice.setText("订单价格：¥" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint()))
                .add(orZero(order.getPayPointNoCharge()))
                .add(orZero(order.getPayBalance()))
                .setScale(2, BigDecimal.ROUND_HALF_DOWN));
        binding.tvTime.setText("下单时间：" + DateUtil.formatDate(order.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        if (order.getUser() != null) {
            binding.tvPhone.setText("用户手机:" + order.getUser().getPhone());
        }
        // A nickname on the order wins over the user's own nickname. If neither exists, the field
        // keeps its layout text.
        if (order.getNickName() == null) {
            if (order.getUser() != null) {
                binding.tvNickName.setText("用户昵称：" + order.getUser().getNickName());
            }
        } else {
            binding.tvNickName.setText("用户昵称：" + order.getNickName());
        }
    }

    private void loadOrder() {
        // On success the parsed order replaces the field and is shown. Any failure leaves order
        // null.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/%s", orderId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    order = JsonUtil.parseObject(result.getData(), Order.class);
                    showOrderInfo();
                }
            }

            @Override
            public void onError(int errcode) {

            }
        });
    }

    /**
     * Gives the field focus and asks the window to keep the soft keyboard shown.
     */
    public void focusInput(EditText edittext) {
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
