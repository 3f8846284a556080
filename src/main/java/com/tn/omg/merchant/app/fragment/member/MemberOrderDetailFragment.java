/*
 * Shows one member order's payment details. initViews reads the merchant id and the order id from
 * the arguments, and loadOrderDetail posts that id with the merchant headers to
 * api/merchantMember/orderPayInfo. A RESULT_OK body is parsed as a MemberCard, and showOrderInfo
 * writes each present field into its labeled text view. Pull-to-refresh repeats the same request.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentMemberOrderDetailBinding;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.model.member.MemberMerchant;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MoneyUtils;

public class MemberOrderDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    FragmentMemberOrderDetailBinding binding;

    private MemberCard memberCard;
    /**
     * Both stay null when their argument is missing; merchantId builds the headers and orderId
     * becomes the id query parameter.
     */
    private Long merchantId;
    private Long orderId;

    public static MemberOrderDetailFragment newInstance(Bundle bundle) {
        MemberOrderDetailFragment fragment = new MemberOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_order_detail,
                container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        if (getArguments().containsKey("merchantId")) {
            merchantId = getArguments().getLong("merchantId");
        }
        if (getArguments().containsKey("id")) {
            orderId = getArguments().getLong("id");
        }
        binding.toolbarLayout.toolbar.setTitle("订单详情");
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The spinner and the progress dialog are shown together, and both callbacks dismiss both.
        binding.swipeRefreshLayout.setRefreshing(true);
        RequestParams params = new RequestParams();
        params.put("id", orderId);
        ((BaseActivity) context).showProgressDialog("请稍等...");
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/orderPayInfo",
                RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
                    // A failure only stops the indicators; no message is shown and the last
                    // details stay on screen.
                    @Override
                    public void onError(int code) {
                        ((BaseActivity) context).dismissProgressDialog();
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ((BaseActivity) context).dismissProgressDialog();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // A non-OK code, or a body that parses to null, leaves the screen as it
                        // was.
                        if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                            memberCard = JsonUtil.parseObject(apiResult.getData(), MemberCard.class);
                            if (memberCard != null) {
                                showOrderInfo();
                            }
                        }
                    }
                });
    }

    /**
     * Each field is written only when present, so after a refresh a field missing from the new
     * response keeps its earlier text. The order amount fills both the order total and the grand
     * total lines, and the price line uses the pay balance.
     */
    private void showOrderInfo() {
        MemberMerchant merchant = memberCard.getMerchant();
        User user = memberCard.getUser();
        if (!TextUtils.isEmpty(memberCard.getOrderNo())) {
            binding.tvOrderNo.setText(String.format("订单编号：%s", memberCard.getOrderNo()));
        }
        if (memberCard.getCreateTime() != null) {
            binding.tvCreateTime.setText(String.format("下单时间：%s", DateUtil.formatDateTime(memberCard.getCreateTime())));
        }
        if (merchant != null && !TextUtils.isEmpty(merchant.getName())) {
            binding.tvMerchantName.setText(merchant.getName());
        }
        if (user != null && !TextUtils.isEmpty(user.getNickName())) {
            binding.tvNickName.setText(String.format("用户昵称：%s", user.getNickName()));
        }
        if (memberCard.getPayBalance() != null) {
            binding.tvPrice.setText(String.format("价格：¥ %s", MoneyUtils.format(memberCard.getPayBalance())));
        }
        if (memberCard.getOrderAmount() != null) {
            binding.tvOrderAmount.setText(String.format("订单总价：¥ %s", MoneyUtils.format(memberCard.getOrderAmount())));
            binding.tvTotal.setText(String.format("合计：¥ %s", MoneyUtils.format(memberCard.getOrderAmount())));
        }
        if (!TextUtils.isEmpty(memberCard.getCardNo())) {
            binding.tvCardNo.setText(String.format("支付会员卡号：%s", memberCard.getCardNo()));
        }
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        loadOrderDetail();
    }
}
