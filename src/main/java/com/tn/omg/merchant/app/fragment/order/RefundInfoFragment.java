/*
 * Shows the details of one refund. initView reads the refund id and merchant id from the
 * arguments, and loadRefundInfo requests "api/refund/{id}" with the merchant headers while a
 * progress dialog is shown. On success, bindRefundAudit fills the header texts and refills the
 * step list from the parsed RefundInfo. setupAdapter builds RefundStepAdapter on the first bind
 * and only notifies it on later binds. The request runs again whenever the fragment is shown after
 * being hidden.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.adapter.order.RefundStepAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.RefundInfoBinding;
import com.tn.omg.merchant.model.order.RefundAudit;
import com.tn.omg.merchant.model.order.RefundInfo;
import com.tn.omg.merchant.model.merchant.Steps;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */
public class RefundInfoFragment extends BaseFragment implements View.OnClickListener{

    private Long refundId;
    /**
     * A primitive long, so it is 0 when the "MERCHANTID" argument is missing.
     */
    private long merchantId;
    private RefundStepAdapter adapter;
    /**
     * Refilled in place by bindRefundAudit, so the adapter created on the first bind is notified
     * rather than rebuilt.
     */
    private List<Steps> steps = new ArrayList<>();
    private RefundAudit refundAudit;
    /**
     * Replaced on every successful load.
     */
    RefundInfo refundInfo;
    RefundInfoBinding binding;

    public static RefundInfoFragment newInstance(Bundle bundle) {
        RefundInfoFragment fragment = new RefundInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_info_ufll, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView(){

        refundId = getArguments().getLong("REFUND_ID");
        merchantId = getArguments().getLong("MERCHANTID");
        loadRefundInfo();
        binding.appToolbar.toolbar.setTitle("退款详情");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    // 设置listviewAdapter
    private void setupAdapter(){
        // Amount, order and payment are passed only when the adapter is created, so later reloads
        // refresh the steps but not these three values.
        if (adapter == null){
            adapter = new RefundStepAdapter(activity,steps);



            // refundInfo is non-null here because setupAdapter is only reached from
            // bindRefundAudit after its null check.
            adapter.setProgress(refundInfo.getAmount());
            adapter.setOrder(refundInfo.getOrder());
            adapter.setPayment(refundInfo.getPayment());
            binding.listView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    private void bindRefundAudit(){

        // When the response has no RefundAudit, nothing on screen changes and the previous content
        // stays.
        if (refundInfo != null && refundInfo.getRefundAudit() != null){
            refundAudit = refundInfo.getRefundAudit();
            // String concatenation turns a null field into the text "null".
            binding.tvRefundNo.setText("退款单号："+refundAudit.getRefundNo());
            binding.tvRefundTime.setText("申请退款时间："+DateUtil.formatDate(refundAudit.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss"));
            binding.tvAdmin.setText("申请人："+refundAudit.getAdminName());
            // The auditor row is hidden when the name is empty or is the literal text "null", as
            // an unaudited refund may report.
            if (refundAudit == null || TextUtils.isEmpty(refundAudit.getAuditName()) || refundAudit.getAuditName().equals("null") ){
                binding.tvAudit.setVisibility(View.GONE);
            }else {
                binding.tvAudit.setText("审核人："+refundAudit.getAuditName());
                binding.tvAudit.setVisibility(View.VISIBLE);
            }
            binding.tvReason.setText("退款原因："+refundAudit.getRefundReason());
            binding.tvAmount.setText("退款金额："+refundAudit.getRefundAmount());

            // The list is cleared and refilled in place, then setupAdapter either builds the
            // adapter or notifies it.
            steps.clear();
            steps.addAll(refundInfo.getStepsList());
            setupAdapter();
        }
    }



    private void loadRefundInfo(){
        ((BaseActivity)activity).showProgressDialog("请稍候...");
        // %s formats the Long id, so id 42 gives "api/refund/42". The dialog shown just above is
        // dismissed in both callbacks.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/refund/%s", refundId),
                RequestHeaders.createHeaders(merchantId), new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        ((BaseActivity)activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ((BaseActivity)activity).dismissProgressDialog();
                        // A non-OK errcode leaves refundInfo and the display as they were.
                        if (result.getErrcode() == ApiResult.RESULT_OK){
                            refundInfo = JsonUtil.parseObject(result.getData(), RefundInfo.class);
                            bindRefundAudit();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadRefundInfo();
        }
    }
}
