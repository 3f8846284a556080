/*
 * Lets the merchant charge an amount to one member card. On view creation it posts the card id,
 * and an order id if one was given, to the pay-code endpoint, fills the card header from the reply
 * and records whether the pending order's payment time has passed. A text watcher on the amount
 * field limits input to 9 integer and 2 decimal digits, freezes the field once the order is marked
 * expired, and recolours the confirm button. The confirm click checks the amount and opens a
 * confirmation dialog. A successful pay request then replaces this screen with the payment result
 * for the returned id.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentSetAmountBinding;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.model.member.MerchantMemberPayParams;
import com.tn.omg.merchant.model.member.PayCodeInfo;
import com.tn.omg.merchant.model.member.PayingOrder;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MoneyUtils;
import com.tn.omg.merchant.utils.AlertDialogBuilder;

import java.math.BigDecimal;

public class MembersPayFragment extends BaseFragment implements View.OnClickListener {

    FragmentSetAmountBinding binding;
    private Long merchantId;
    private Long cardId;
    /**
     * Each of these stays null unless its key is in the arguments. orderId is only sent with the
     * pay-code request; the pay request takes its order id from the reply instead.
     */
    private Long orderId;
    private String title;
    /**
     * Starts false and is set only by showCardInfo, so it has no effect until the pay-code reply
     * arrives, and then only from the next text change.
     */
    private boolean payExpired;

    /**
     * Last parsed pay-code reply; the pay request reads its paying order from here.
     */
    private PayCodeInfo payCodeInfo;
    /**
     * Amount taken from the field on confirm, shown in the confirm dialog and sent by the pay
     * request.
     */
    private BigDecimal payBalance;

    public static MembersPayFragment newInstance(Bundle args) {
        MembersPayFragment fragment = new MembersPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_amount, container, false);
        setupViews();
        return binding.getRoot();
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        // Each key is read only when present, so a missing key leaves the field null rather than
        // the 0 that getLong would return.
        if (getArguments().containsKey("merchantId")) merchantId = getArguments().getLong("merchantId");
        if (getArguments().containsKey("cardId")) cardId = getArguments().getLong("cardId");
        if (getArguments().containsKey("orderId")) orderId = getArguments().getLong("orderId");
        if (getArguments().containsKey("title")) title = getArguments().getString("title");
        binding.includeToolbar.toolbar.setTitle(title);
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        requestPayCodeInfo(); //请求会员卡信息
        binding.btnSure.setOnClickListener(this);
        // The grey colour only marks the button as not ready. The button stays clickable, and
        // onClick does the real check.
        binding.btnSure.setBackgroundColor(activity.getResources().getColor(R.color.main_text_2));
        binding.etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText below fires this watcher again on the corrected text. s is
                // reassigned so that the later checks in this call see the trimmed value.
                if (s.toString().contains(".")) {
                    // 小数点前最多9位数
                    if (s.toString().indexOf(".") > 9) {
                        // Example: 1234567890.5 has its dot at index 10, so the first 9 characters
                        // are kept with the decimal tail, giving 123456789.5 with the cursor after
                        // the ninth digit.
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        binding.etAmount.setText(s);
                        binding.etAmount.setSelection(9);
                    }
                } else {
                    // 最多9位数
                    if (s.toString().length() > 9) {
                        // Example: without a dot, 1234567890 becomes 123456789.
                        s = s.toString().subSequence(0, 9);
                        binding.etAmount.setText(s);
                        binding.etAmount.setSelection(9);
                    }
                }

                // 小数点后最多2位数
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    // Example: in 12.345 the dot is at index 2 with 3 decimals after it, so the
                    // text is cut before index 5, giving 12.34.
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.etAmount.setText(s);
                    binding.etAmount.setSelection(s.length());
                }

                // 整数位数，不可能是0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    // Example: typing 5 after 0 gives 05, which is reset to just 0, while 0.5
                    // passes because its second character is the dot. When this branch is taken
                    // the expiry branch is skipped, but the re-fired watcher on 0 then reaches it.
                    binding.etAmount.setText(s.subSequence(0, 1));
                    binding.etAmount.setSelection(1);
                } else if (payExpired) {
                    // 支付超时后禁止继续输入
                    binding.etAmount.setFilters(new InputFilter[]{new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // An empty source is a deletion. Returning the replaced range of dest
                            // keeps that range, so deletions are undone too, and any inserted text
                            // is replaced by nothing, which freezes the field.
                            if (source.length() < 1) {
                                return dest.subSequence(dstart, dend);
                            }
                            return "";
                        }
                    }});
                    // Removing the cursor and touch focus keeps the field from being edited by
                    // tapping it.
                    binding.etAmount.setCursorVisible(false);
                    binding.etAmount.setFocusableInTouchMode(false);
                    binding.etAmount.clearFocus();
                    Toast.makeText(activity, "支付时间已超时！", Toast.LENGTH_SHORT).show();
                } else {
                    // Runs on every change while payExpired is false, keeping the field editable
                    // and focused.
                    binding.etAmount.setCursorVisible(true);
                    binding.etAmount.setFocusableInTouchMode(true);
                    binding.etAmount.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only sets the colour. It is primary when the text is non-empty, does not start
                // with a dot and parses above zero; for example 0.5 qualifies, but 0 and 0.0 do
                // not.
                if (s.length() > 0 && !binding.etAmount.getText().toString().trim().startsWith(".")
                        && Double.valueOf(binding.etAmount.getText().toString().trim()) > 0) {
                    binding.btnSure.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.btnSure.setBackgroundColor(activity.getResources().getColor(R.color.main_text_2));
                }

                // 判断小数点后一位的时候，如果第一位数是。，则在其前面加0
                if (binding.etAmount.getText().toString().trim() != null
                        && !binding.etAmount.getText().toString().trim().equals("")
                        && binding.etAmount.getText().toString().trim().substring(0, 1).equals(".")) {
                    // Example: typing a dot first gives a lone dot, which becomes 0. with the
                    // cursor at index 2, just after the dot; .5 becomes 0.5. This setText fires
                    // the watcher again.
                    binding.etAmount.setText("0" + binding.etAmount.getText().toString().trim());
                    binding.etAmount.setSelection(2);
                    binding.etAmount.requestFocus();
                }
            }
        });
    }

    /**
     * 请求支付码信息
     */
    private void requestPayCodeInfo() {
        RequestParams params = new RequestParams();
        params.put("cardId", cardId);
        // The order id is added only when it came in the arguments.
        if (orderId != null) params.put("orderId", orderId);
        ((BaseActivity) activity).showLoading("请稍等...");
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/payCodeInfo", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissLoading();
                // Any other errcode, or a reply that parses to null, leaves the header empty and
                // payExpired false, with no message.
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    payCodeInfo = JsonUtil.parseObject(result.getData(), PayCodeInfo.class);
                    if (payCodeInfo != null) showCardInfo();
                }
            }

            // Failures only hide the loading indicator, and the screen stays usable with
            // payExpired false.
            @Override
            public void onError(int code) {
                ((BaseActivity) activity).dismissLoading();
            }
        });
    }

    /**
     * 显示卡片信息
     */
    private void showCardInfo() {
        // Each view is set only when its value is present, so missing values keep the layout's
        // defaults.
        MemberCard card = payCodeInfo.getCard();
        if (card != null) {
            if (!TextUtils.isEmpty(card.getClubCardNo()))
                binding.tvCardNo.setText(card.getClubCardNo());
            User user = card.getUser();
            if (card.getBalance() != null) binding.tvBalance.setText(MoneyUtils.format(card.getBalance()));
            if (user != null) {
                // Shows the placeholder until the avatar loads, scaled to 200 by 200, with the
                // source image kept in Glide's disk cache.
                Glide.with(activity).load(user.getHeadPic()).placeholder(R.drawable.ic_merchant).override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivHead); // 头像

                if (!TextUtils.isEmpty(user.getNickName()))
                    binding.tvNickName.setText(user.getNickName()); // 昵称
            }
        }

        PayingOrder order = payCodeInfo.getPayingOrder();
        if (order != null && order.getPayExpireTime() != null) {
            // The expire time is turned into yyyy-MM-dd HH:mm:ss text, and DateUtil compares it in
            // that same pattern. With no paying order or no expire time, payExpired keeps its
            // current value.
            payExpired = DateUtil.isExpired(DateUtil.formatDateTime(order.getPayExpireTime()), "yyyy-MM-dd HH:mm:ss");
        }
    }

    @Override
    public void onClick(View v) {
        // Parses the raw field text. Empty text asks for an amount and zero or less is refused.
        // Any other value becomes payBalance through BigDecimal.valueOf, which goes via
        // Double.toString, so 12.50 becomes 12.5.
        if (v.getId() == R.id.btn_sure) {
            String money = binding.etAmount.getText().toString();
            if (!TextUtils.isEmpty(money)) {
                if (Double.valueOf(money) > 0) {
                    payBalance = BigDecimal.valueOf(Double.valueOf(money));
                    showPayConfirmDialog();
                } else {
                    Toast.makeText(activity, "金额必须大于0！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "请输入金额！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 显示支付确认对话框
     */
    private void showPayConfirmDialog() {
        // Not cancelable by back or an outside touch, so the merchant has to pick Cancel or
        // Confirm. Cancel's listener does nothing by itself.
        new AlertDialogBuilder(activity)
                .setTitle(String.format("¥%s", MoneyUtils.format(payBalance)))
                .setMessage("请确认此会员的消费金额")
                .setNegativeText("取消").setPositiveText("确定").setCancelable(false)
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) activity).showLoading("请稍等...");
                        MerchantMemberPayParams payParams = new MerchantMemberPayParams();
                        payParams.setCardId(cardId);
                        // The order id comes from the pay-code reply's paying order, not from the
                        // orderId argument. Without a paying order, the request carries no order
                        // id.
                        if (payCodeInfo != null && payCodeInfo.getPayingOrder() != null)
                            payParams.setOrderId(payCodeInfo.getPayingOrder().getId());
                        payParams.setPayBalance(payBalance);
                        // A non-OK errcode or a failure only hides the loading indicator, with no
                        // message.
                        HttpClient.getInstance().postAltJsonAndForm("api/merchantMember/pay", RequestHeaders.createHeaders(merchantId), payParams, new ApiCallback() {
                            @Override
                            public void onSuccess(ApiResult result) {
                                ((BaseActivity) activity).dismissLoading();
                                if (result.getErrcode() == ApiResult.RESULT_OK) {
                                    Bundle args = new Bundle();
                                    // The reply data has to be the numeric id of the resulting
                                    // order, because Long.valueOf throws on anything else.
                                    // startWithPop opens the result screen and pops this one, so
                                    // back does not return to the amount entry.
                                    args.putLong("id", Long.valueOf(result.getData()));
                                    args.putLong("merchantId", merchantId);
                                    startWithPop(PaymentSuccessFragment.newInstance(args));
                                }
                            }

                            @Override
                            public void onError(int code) {
                                ((BaseActivity) activity).dismissLoading();
                            }
                        });
                    }
                })
                .build().show();
    }
}
