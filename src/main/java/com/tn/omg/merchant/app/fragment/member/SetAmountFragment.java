/*
 * Lets a merchant set the balance of one member card, given card and merchant ids in the fragment
 * arguments. When the view is created, it fetches pay-code info for the card. bindCardInfo fills
 * the header with the card's number, balance, avatar and nickname, and sets expired from any
 * pending order's expiry time. A text watcher keeps the amount field in a money format and freezes
 * it once expired is set. The confirm button parses the amount and asks for confirmation, and a
 * positive answer posts it to syncBalance. On success, a dialog's button posts
 * MemberListRefreshEvent, so SearchMemberFragment reloads, and then pops back.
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
import com.tn.omg.merchant.app.event.MemberListRefreshEvent;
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
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MoneyUtils;
import com.tn.omg.merchant.utils.AlertDialogBuilder;
import com.tn.omg.merchant.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class SetAmountFragment extends BaseFragment implements View.OnClickListener {

    FragmentSetAmountBinding binding;
    /**
     * Null until the pay-code request succeeds and parses. bindCardInfo is only called once it is
     * set.
     */
    private PayCodeInfo payCodeInfo;
    private Long merchantId;
    private Long cardId;
    /**
     * Optional. When present, requestPayCode adds it to the request.
     */
    private Long orderId;
    /**
     * Set from the field when confirm is pressed, then read by the dialog title and the
     * syncBalance request.
     */
    private BigDecimal amount;
    private String title;
    /**
     * Stays false unless bindCardInfo finds a paying order with an expire time that DateUtil
     * reports as expired. It is read only in onTextChanged, so it takes effect on the next edit
     * after the pay-code response.
     */
    private boolean expired;

    public static SetAmountFragment newInstance(Bundle bundle) {
        SetAmountFragment fragment = new SetAmountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_amount, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            // Example: "12.50" parses to 12.5, and BigDecimal.valueOf(12.5) gives 12.5. An empty
            // entry shows a toast and sends nothing.
            String input = binding.etAmount.getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                if (Double.valueOf(input) >= 0) {
                    amount = BigDecimal.valueOf(Double.valueOf(input));
                    showConfirmDialog();
                } else {
                    Toast.makeText(context, "金额不能小于0！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "请输入金额！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showConfirmDialog() {
        // The title shows the amount formatted with a yen sign. The dialog is not cancelable, so a
        // button must be pressed. The negative listener's body is empty.
        new AlertDialogBuilder(context)
                .setTitle(String.format("¥%s", MoneyUtils.format(amount)))
                .setMessage("请确认此会员的金额")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setCancelable(false)
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity)context).showLoading("请稍等...");
                        MerchantMemberPayParams params = new MerchantMemberPayParams();
                        // The request carries only the card id and the new balance. The merchant
                        // id goes in the headers.
                        params.setCardId(cardId);
                        params.setBalance(amount);
                        HttpClient.getInstance().postAltJsonAndForm("api/merchantMember/syncBalance", RequestHeaders.createHeaders(merchantId.longValue()), params, new ApiCallback() {
                            @Override
                            public void onError(int errorCode) {
                                ((BaseActivity)context).hideLoading();
                            }
                            @Override
                            public void onSuccess(ApiResult result) {
                                ((BaseActivity)context).hideLoading();
                                if (result.getErrcode() == ApiResult.RESULT_OK) {
                                    // Boolean.valueOf gives true only for the text "true", in any
                                    // case. Any other data, null included, falls through to the
                                    // failure toast.
                                    boolean success = Boolean.valueOf(result.getData());
                                    if (success) {
                                        new AlertDialogBuilder(context)
                                                .setTitle("温馨提示")
                                                .setMessage("编辑成功！")
                                                .setPositiveText("返回我的会员")
                                                .setCancelable(false)
                                                .setPositiveListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The event is posted before popping, while
                                                        // SearchMemberFragment is still registered, so its
                                                        // list reloads with the new balance.
                                                        EventBus.getDefault().post(new MemberListRefreshEvent());
                                                        popFragment();
                                                    }
                                                })
                                                .build().show();
                                    } else {
                                        Toast.makeText(context, "操作失败！", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // For a server error, the server's errmsg is shown in a dialog
                                    // whose button has an empty listener.
                                    new AlertDialogBuilder(context)
                                            .setTitle("温馨提示")
                                            .setMessage(result.getErrmsg())
                                            .setPositiveText("确定")
                                            .setCancelable(false)
                                            .setPositiveListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            })
                                            .build().show();
                                }
                            }
                        });
                    }
                })
                .build().show();
    }

    private void initViews() {
        // A missing key leaves its field null. requestPayCode unboxes cardId and merchantId, and
        // orderId is sent only when present.
        if (getArguments().containsKey("merchantId")) {
            merchantId = getArguments().getLong("merchantId");
        }
        if (getArguments().containsKey("cardId")) {
            cardId = getArguments().getLong("cardId");
        }
        if (getArguments().containsKey("orderId")) {
            orderId = getArguments().getLong("orderId");
        }
        if (getArguments().containsKey("title")) {
            title = getArguments().getString("title");
        }
        // The title comes from the arguments and is null if absent. SearchMemberFragment passes
        // one.
        binding.includeToolbar.toolbar.setTitle(title);
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popFragment();
            }
        });
        // The request runs asynchronously, so the listeners below are attached before the card
        // info arrives.
        requestPayCode();
        binding.btnSure.setOnClickListener(this);
        // The button starts in the main_text_2 colour. afterTextChanged switches it to
        // colorPrimary once the entry is a usable amount.
        binding.btnSure.setBackgroundColor(context.getResources().getColor(R.color.main_text_2));
        // Decimal digits only. Without the signed flag, the keyboard offers no minus sign.
        binding.etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // at most 9 integer digits and 2 decimal places, no leading zeros
                if (s.toString().contains(".")) {
                    // Example: "1234567890.5" has its dot at index 10, so it becomes "123456789" +
                    // ".5" = "123456789.5" with the cursor at 9. setText re-enters this watcher
                    // with the trimmed text.
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        binding.etAmount.setText(s);
                        binding.etAmount.setSelection(9);
                    }
                } else {
                    // Example: "1234567890" becomes "123456789".
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        binding.etAmount.setText(s);
                        binding.etAmount.setSelection(9);
                    }
                }
                if (s.toString().contains(".")) {
                    // Example: "1.234" has 5 - 1 - 1 = 3 decimals, so it is cut at dot index + 3
                    // to "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        binding.etAmount.setText(s);
                        binding.etAmount.setSelection(s.length());
                    }
                }
                // Example: "05" is reset to "0", while "0.5" is kept because its second character
                // is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    binding.etAmount.setText(s.subSequence(0, 1));
                    binding.etAmount.setSelection(1);
                } else if (expired) {
                    // the payment has expired: block any further input
                    binding.etAmount.setFilters(new InputFilter[]{new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                            // The filter returns the range being replaced whenever the change
                            // inserts nothing, so deletions are undone. Any insertion is replaced
                            // with an empty string, so the text can no longer change.
                            return charSequence.length() < 1
                                    ? spanned.subSequence(dstart, dend)
                                    : "";
                        }
                    }});
                    // With the cursor hidden and touch focus disabled, the field cannot be edited.
                    // The toast shows each time a change reaches this branch.
                    binding.etAmount.setCursorVisible(false);
                    binding.etAmount.setFocusableInTouchMode(false);
                    binding.etAmount.clearFocus();
                    Toast.makeText(context, "支付时间已超时！", Toast.LENGTH_SHORT).show();
                } else {
                    // When not expired, each change makes the field editable and focused again.
                    binding.etAmount.setCursorVisible(true);
                    binding.etAmount.setFocusableInTouchMode(true);
                    binding.etAmount.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // colorPrimary requires non-empty text that does not start with a dot and parses
                // to zero or more. Anything else restores the grey colour.
                if (s.length() > 0 && !binding.etAmount.getText().toString().trim().startsWith(".")
                        && Double.valueOf(binding.etAmount.getText().toString().trim()) >= 0) {
                    binding.btnSure.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.btnSure.setBackgroundColor(context.getResources().getColor(R.color.main_text_2));
                }
                if (binding.etAmount.getText().toString().trim() != null&& !binding.etAmount.getText().toString().trim().equals("")) {
                    // Example: ".5" becomes "0.5" with the cursor at 2, just after the dot.
                    // setText runs the watcher again on the new text.
                    if (binding.etAmount.getText().toString().trim().substring(0, 1).equals(".")) {
                        binding.etAmount.setText("0" + binding.etAmount.getText().toString().trim());
                        binding.etAmount.setSelection(2);
                        binding.etAmount.requestFocus();
                    }
                }
            }
        });
    }

    private void requestPayCode() {
        RequestParams params = new RequestParams();
        params.put("cardId", cardId.longValue());
        if (orderId != null) {
            params.put("orderId", orderId.longValue());
        }
        ((BaseActivity)context).showLoading("请稍等...");
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/payCodeInfo", RequestHeaders.createHeaders(merchantId.longValue()), params, new ApiCallback() {
            @Override
            public void onError(int errorCode) {
                ((BaseActivity)context).hideLoading();
            }

            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity)context).hideLoading();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    payCodeInfo = JsonUtil.parseObject(result.getData(), PayCodeInfo.class);
                    if (payCodeInfo != null) {
                        bindCardInfo();
                    }
                }
            }
        });
    }

    private void bindCardInfo() {
        // Each view is set only when its value is present, so missing fields keep the layout's
        // defaults.
        MemberCard card = payCodeInfo.getCard();
        if (card != null) {
            if (!TextUtils.isEmpty(card.getClubCardNo())) {
                binding.tvCardNo.setText(card.getClubCardNo());
            }
            User user = card.getUser();
            if (card.getBalance() != null) {
                binding.tvBalance.setText(MoneyUtils.format(card.getBalance()));
            }
            if (user != null) {
                // The avatar is scaled to 200 by 200, with ic_merchant shown while it loads.
                // DiskCacheStrategy.SOURCE caches the original image.
                Glide.with(context)
                        .load(user.getHeadPic())
                        .placeholder(R.drawable.ic_merchant)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.ivHead);
                if (!TextUtils.isEmpty(user.getNickName())) {
                    binding.tvNickName.setText(user.getNickName());
                }
            }
        }
        PayingOrder payingOrder = payCodeInfo.getPayingOrder();
        if (payingOrder != null && payingOrder.getPayExpireTime() != null) {
            // The expire time is formatted to a string, then checked against the pattern
            // "yyyy-MM-dd HH:mm:ss". Without a paying order or expire time, expired keeps its
            // previous value.
            expired = DateUtil.isExpired(DateUtil.formatDateTime(payingOrder.getPayExpireTime()), "yyyy-MM-dd HH:mm:ss");
        }
    }
}
