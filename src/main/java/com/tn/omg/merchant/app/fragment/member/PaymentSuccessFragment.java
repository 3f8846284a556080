/*
 * Shows the result of a member-card payment. It reads merchantId and the order id from the
 * arguments, posts the id to the order pay info endpoint, and fills in the amount, avatar and
 * nickname from the card in the reply. The see-order button passes the same id and merchantId on
 * to the order detail screen.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentPaymentSuccessBinding;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MoneyUtils;

public class PaymentSuccessFragment extends BaseFragment implements View.OnClickListener {

    FragmentPaymentSuccessBinding binding;
    private MemberCard paymentCard;
    private Long orderId;
    private Long merchantId;

    public static PaymentSuccessFragment newInstance(Bundle args) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_success, container, false);
        setupViews();
        return binding.getRoot();
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        if (getArguments().containsKey("merchantId")) merchantId = getArguments().getLong("merchantId");
        // The order id arrives under the key id, as MembersPayFragment puts it.
        if (getArguments().containsKey("id")) orderId = getArguments().getLong("id");
        binding.includeToolbar.toolbar.setTitle("收款结果");
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        requestOrderPayInfo(); // 请求订单支付信息
        binding.btnSeeOrder.setOnClickListener(this);
    }

    /**
     * 请求订单支付信息
     */
    private void requestOrderPayInfo() {
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        ((BaseActivity) activity).showLoading("请稍等...");
        // Only an OK errcode with a parsable card fills the view. Any other outcome just hides the
        // loading indicator and leaves the layout's defaults.
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/orderPayInfo", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissLoading();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    paymentCard = JsonUtil.parseObject(result.getData(), MemberCard.class);
                    if (paymentCard != null) showPaymentInfo();
                }
            }

            @Override
            public void onError(int code) {
                ((BaseActivity) activity).dismissLoading();
            }
        });
    }

    /**
     * 显示支付信息
     */
    private void showPaymentInfo() {
        // The amount is shown as ¥, a space, then the formatted balance, and only when the card
        // carries one.
        if (paymentCard.getPayBalance() != null) binding.tvPayBalance.setText(String.format("¥ %s", MoneyUtils.format(paymentCard.getPayBalance())));
        // The card's user is read without a check here, so the reply has to include one.
        Glide.with(activity).load(paymentCard.getUser().getHeadPic()).placeholder
                (R.drawable.ic_merchant).override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivHead); // 头像
        if (!TextUtils.isEmpty(paymentCard.getUser().getNickName()))
            binding.tvNickName.setText(paymentCard.getUser().getNickName()); // 昵称
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_see_order) {
            Bundle args = new Bundle();
            // Both ids are unboxed here, so both must have been in the arguments. start opens the
            // order detail on top of this screen rather than replacing it.
            args.putLong("id", orderId);
            args.putLong("merchantId", merchantId);
            start(MemberOrderDetailFragment.newInstance(args));
        }
    }
}
