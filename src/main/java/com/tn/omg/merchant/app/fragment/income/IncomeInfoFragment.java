/*
 * Shows the details of one income bill passed in the arguments and lists the consume codes tied to
 * it. onCreateView reads the bill and merchant id, starts the code request, then fills the text
 * fields from the bill straight away; the request's callback later attaches a QrCodeAdapter to the
 * recycler view. A link opens one of three order detail pages, chosen by the bill's business type.
 * Both the request and bindViews dereference the bill, so the arguments must be read first.
 */
package com.tn.omg.merchant.app.fragment.income;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.adapter.order.QrCodeAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.fragment.dishes.order.DishesOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderInfoFragment;
import com.tn.omg.merchant.databinding.FragmentIncomeInfoBinding;
import com.tn.omg.merchant.model.draw.Bill;
import com.tn.omg.merchant.model.order.QrCode;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MiscUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 收益详情
 */

public class IncomeInfoFragment extends BaseFragment {

    private long merchantId;
    private Bill bill;
    FragmentIncomeInfoBinding binding;

    /**
     * Replaced wholesale by the parsed response rather than filled in place.
     */
    private List<QrCode> qrCodes = new ArrayList<>();

    public static IncomeInfoFragment newInstance(Bundle args) {
        IncomeInfoFragment fragment = new IncomeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bill id goes into the query string through String.format. Both callbacks dismiss the
     * activity's progress dialog, so it closes whether or not the call succeeded.
     */
    private void loadQrCodes() {
                HttpClient.getInstance().postApiFormWithCallback(String.format("api/consumeCode/queryByBillId?billId=%s", bill.getId()), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        ((BaseActivity)activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ((BaseActivity)activity).dismissProgressDialog();
                        if (result.getErrcode() == ApiResult.RESULT_OK){
                            qrCodes = JsonUtil.parseArray(result.getData(), QrCode.class);
                            // A new adapter is built on each successful response with the freshly
                            // parsed list.
                            QrCodeAdapter qrCodeAdapter = new QrCodeAdapter(activity, qrCodes);
                            // The verification time is not shown here.
                            qrCodeAdapter.setShowTime(false);
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            binding.recyclerView.setAdapter(qrCodeAdapter);
                            // Turning off nested scrolling makes the list scroll with its
                            // container rather than on its own.
                            binding.recyclerView.setNestedScrollingEnabled(false);
                        }
                    }
                });
    }


    public void readArgumentsAndLoad() {
        // The keys "bill" and "MERCHANTID" must match the ones the caller put into the Bundle.
        bill = (Bill) getArguments().getSerializable("bill");
        merchantId = getArguments().getLong("MERCHANTID");
        loadQrCodes();
    }

    public void bindViews() {
        binding.appToolbar.toolbar.setTitle("收益详情");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        // Business type 5 shows a fixed title instead of the order name; the same type opens
        // ShopOrderInfoFragment from the link below.
        if (bill.getBusinessType() == 5) {
            binding.tvName.setText("乐购商城订单");
        }else {
            binding.tvName.setText(bill.getOrder().getOrderName());
        }

        binding.tvTime.setText("下单时间：" + DateUtil.formatDate(bill.getOrder().getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        binding.tvTime2.setText("验证时间：" + DateUtil.formatDate(bill.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        binding.tvOrderNo.setText(bill.getOrder().getOrderNo());
        // The total is the due amount plus the royalty, added as doubles and then formatted; for
        // example 90.00 and 10.00 give formatMoney(100.0). The two lines after it print the
        // BigDecimals as they stand.
        binding.tvTotalPrice.setText("¥" + MiscUtils.formatMoney(bill.getDueAmount().doubleValue() + bill.getRoyaltyMoney().doubleValue()));
        binding.tvPrice.setText("¥" + bill.getDueAmount());
        binding.tvRoyaltyMoney.setText("¥" + bill.getRoyaltyMoney());
        // A code count of 0 is shown as 1.
        binding.tvNum.setText("消费数量：" + (bill.getQrCodeNum() == 0 ? 1 : bill.getQrCodeNum()));
        // The row is hidden when the amount is null. Otherwise it is rounded to two places
        // half-down and turned into a double, so 12.345 shows as 12.34 and 12.50 as 12.5.
        if (bill.getUnFavorableAmount() != null){
            binding.llUnfavorableAmount.setVisibility(View.VISIBLE);
            binding.tvUnFavorableAmount.setText("¥" + bill.getUnFavorableAmount().setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
        }else {
            binding.llUnfavorableAmount.setVisibility(View.GONE);
        }
        binding.tvGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                // The order's id is sent under the key "ORDERNO".
                bundle.putLong("ORDERNO", bill.getOrder().getId());
                bundle.putBoolean("ISINFO", true);
                // Type 4 opens DishesOrderInfoFragment, type 5 ShopOrderInfoFragment, and any
                // other type OrderInfoResultFragment, all with the same bundle.
                if (bill.getBusinessType() == 4){
                    openFragment(DishesOrderInfoFragment.newInstance(bundle));
                }else if (bill.getBusinessType() == 5){
                    openFragment(ShopOrderInfoFragment.newInstance(bundle));
                }else {
                    openFragment(OrderInfoResultFragment.newInstance(bundle));
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_income_info, container, false);
        // Must come before bindViews, which reads bill and merchantId.
        readArgumentsAndLoad();
        bindViews();
        return binding.getRoot();
    }


}
