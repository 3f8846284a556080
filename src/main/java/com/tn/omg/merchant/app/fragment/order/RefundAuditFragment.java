/*
 * Shows one refund request, received whole in the arguments, and lets the user review it. For a
 * pending request (status 0) and a role other than 2, two mutually exclusive checkboxes choose
 * approve or reject, a reject needs a remark, and the button posts the decision. On success the
 * local RefundAudit is updated and a RefundAuditStatusEvent is posted, which this fragment also
 * receives and answers by running bindRefundInfo again; an approval then replaces the screen with
 * the refund details. For a rejected request (status 1) and role 2, the refundable amount decides
 * whether a button to a further refund screen appears.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.RefundAuditStatusEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.RefundAuditBinding;
import com.tn.omg.merchant.model.order.RefundAudit;
import com.tn.omg.merchant.model.order.RefundAuditBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundAuditFragment extends BaseFragment {


    RefundAuditBinding refundBinding;

    /**
     * The refund being shown. After a successful submit its status and remark are changed here and
     * read again by bindRefundInfo.
     */
    RefundAudit refundAudit;
    private long merchantId;

    /**
     * Set in submitAudit before the request and read in its callback to pick the success message
     * and the new status.
     */
    boolean checkResult = false;//true通过，false不通过


    public static RefundAuditFragment newInstance(Bundle bundle) {
        RefundAuditFragment fragment = new RefundAuditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // Under REFUND_ID these arguments carry the serialized RefundAudit object, not an id.
        refundAudit = (RefundAudit) getArguments().getSerializable("REFUND_ID");
        merchantId = getArguments().getLong("MERCHANTID");
        // Visibility here depends on status and role, and the same method runs again on each
        // RefundAuditStatusEvent.
        bindRefundInfo();
        refundBinding.toolbar.toolbar.setTitle("退款审核");
        refundBinding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        refundBinding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭软键盘
                KeyboardUtils.hideKeyboard(activity, refundBinding.edtRemark);
                pop();
            }
        });

        // Checking one box unchecks the other, so they act as a radio pair. The false callback
        // that follows does nothing, so the two listeners do not loop, and unchecking alone leaves
        // both boxes empty.
        refundBinding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    refundBinding.textInputLayout.setVisibility(View.GONE);
                    refundBinding.checkBox2.setChecked(false);
                }
            }
        });
        refundBinding.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Reject shows the remark field, focuses it and opens the keyboard, while
                    // approve hides the field again.
                    refundBinding.textInputLayout.setVisibility(View.VISIBLE);
                    refundBinding.edtRemark.requestFocus();
                    showSoftInput(refundBinding.edtRemark);
                    refundBinding.checkBox1.setChecked(false);
                }
            }
        });

        refundBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAudit();
            }
        });


    }

    /**
     * Sets every field from refundAudit. It runs at start and again on each
     * RefundAuditStatusEvent, so it must stay safe to repeat.
     */
    private void bindRefundInfo(){
        refundBinding.tvRefundNo.setText("退款单号：" + refundAudit.getRefundNo());
        refundBinding.tvRefundTime.setText("申请退款时间：" + DateUtil.formatDate(refundAudit.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        refundBinding.tvAdmin.setText("申请人：" + refundAudit.getAdminName());

        // The reviewer line shows only when the name is non-empty and is not the literal text
        // "null".
        if (refundAudit!=null&&!TextUtils.isEmpty(refundAudit.getAuditName()) && !refundAudit.getAuditName().equals("null")){
            refundBinding.tvAudit.setText("审核人：" + refundAudit.getAuditName());
            refundBinding.tvAudit.setVisibility(View.VISIBLE);
        }else {
            refundBinding.tvAudit.setVisibility(View.GONE);
        }

        refundBinding.tvReason.setText("退款原因：" + refundAudit.getRefundReason());
        refundBinding.tvAmount.setText("退款金额：" + refundAudit.getRefundAmount());
        // Status 1 shows the rejection remark. For role 2 the code then asks the server whether
        // anything is left to refund, and other roles get button2 hidden.
        if (refundAudit.getStatus() == 1) {
            refundBinding.tvReasonAudit.setVisibility(View.VISIBLE);
            refundBinding.tvReasonAudit.setText("不同意退款原因：" + refundAudit.getRemark());
            //具有权限
            if (AppContext.getLoginUser().getRole() == 2) {
                loadCanRefundAmount();
            } else {
                refundBinding.button2.setVisibility(View.GONE);//不显示
            }

        } else {
            refundBinding.tvReasonAudit.setVisibility(View.GONE);
        }
        //审核状态，0待审核， 1审核不通过 ，2审核通过
        if (refundAudit.getStatus() == 0) {
            //具备审核退款的权限
            if (!(AppContext.getLoginUser().getRole() == 2)) {
                // Pending requests show the review controls only for roles other than 2. For role
                // 2 their visibility is left as the layout or an earlier bind set it.
                refundBinding.checkBox1.setVisibility(View.VISIBLE);
                refundBinding.checkBox2.setVisibility(View.VISIBLE);
                refundBinding.button.setVisibility(View.VISIBLE);
            }
        } else {
            // Any non-pending status hides the review controls and the remark field, which the
            // rebind after an approve or reject relies on.
            refundBinding.checkBox1.setVisibility(View.GONE);
            refundBinding.checkBox2.setVisibility(View.GONE);
            refundBinding.button.setVisibility(View.GONE);
            refundBinding.textInputLayout.setVisibility(View.GONE);
        }

        //该笔订单商家优惠部分需要全额退款
        if (refundAudit.getMerchantDeductAmount() != null &&
                refundAudit.getMerchantDeductAmount().compareTo(BigDecimal.ZERO) == 1) {
            // compareTo == 1 means strictly positive, so a deduction of 0 or a null amount hides
            // the tip. An amount of 5.00, for example, shows it, formatted into the
            // ufull_refund_01 string.
            refundBinding.tvRefundTip.setText(String.format(getString(R.string.ufull_refund_01), refundAudit.getMerchantDeductAmount()));

            refundBinding.tvRefundTip.setVisibility(View.VISIBLE);
        } else {

            refundBinding.tvRefundTip.setVisibility(View.GONE);
        }
    }

    /**
     * The order id goes into the query string, and errors or non-OK replies leave button2
     * unchanged. Each rebind in status 1 for role 2 repeats this request.
     */
    private void loadCanRefundAmount() {
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/getCanRefundAmount?orderId=%s", refundAudit.getOrderId()), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int code) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    BigDecimal canRefundAmount = JsonUtil.parseObject(result.getData(), BigDecimal.class);

                    // Above zero, button2 is shown and opens UfullOrderRefundFragment with
                    // MERCHANTID and the order id under ORDERNO. Zero or less shows a message and
                    // hides the button.
                    if (canRefundAmount.compareTo(BigDecimal.ZERO) == 1) {
                        refundBinding.button2.setVisibility(View.VISIBLE);
                        refundBinding.button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("MERCHANTID", merchantId);
                                bundle.putLong("ORDERNO", refundAudit.getOrderId());
                                openFragment(UfullOrderRefundFragment.newInstance(bundle));

                            }
                        });
                    } else {
                        SnackbarUtils.showLong("该订单已无可退金额");
                        refundBinding.button2.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    private void submitAudit() {
//关闭软键盘
        KeyboardUtils.hideKeyboard(activity, refundBinding.edtRemark);


        // With neither box checked, nothing is sent.
        if (!refundBinding.checkBox1.isChecked() && !refundBinding.checkBox2.isChecked()) {
            SnackbarUtils.showLong("请选择审核结果");
        } else {
            //审核
            final RefundAuditBody refundAuditBody = new RefundAuditBody();
            refundAuditBody.setRefundId(refundAudit.getRefundId());
            // Approve sets checkResult to true. Reject sets it false and needs a non-empty remark,
            // or the method returns before the progress dialog and the request.
            if (refundBinding.checkBox1.isChecked()) {
                checkResult = true;

            }
            if (refundBinding.checkBox2.isChecked()) {
                checkResult = false;
                String reason = refundBinding.edtRemark.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    SnackbarUtils.showLong("请输入不同意原因");
                    return;
                }
                refundAuditBody.setReason(reason);

            }
            refundAuditBody.setCheckResult(checkResult);


            ((BaseActivity) activity).showProgressDialog("请稍候...");
            // An error only closes the progress dialog, so the boxes and remark stay for another
            // try.
            HttpClient.getInstance().postAltJsonAndForm("api/refund/audit", RequestHeaders.createHeaders(merchantId), refundAuditBody, new ApiCallback() {
                @Override
                public void onError(int code) {
                    ((BaseActivity) activity).dismissProgressDialog();
                }

                @Override
                public void onSuccess(ApiResult result) {
                    ((BaseActivity) activity).dismissProgressDialog();
                    if (result.getErrcode() == ApiResult.RESULT_OK) {

                        if (checkResult) {
                            SnackbarUtils.showLong("同意退款、审核提交成功");
                            // The local status is set before posting, because the RefundAuditStatusEvent makes
                            // this fragment rebind from refundAudit.
                            refundAudit.setStatus(2);
                            EventBus.getDefault().post(new RefundAuditStatusEvent());

                            // RefundInfoFragment gets the refund id as a long under REFUND_ID,
                            // unlike the object this fragment reads under that key.
                            Bundle bundle = new Bundle();
                            bundle.putLong("REFUND_ID", refundAudit.getRefundId());
                            bundle.putLong("MERCHANTID", merchantId);
                            replaceFragment(RefundInfoFragment.newInstance(bundle));//跳转退款详情
                        } else {
                            SnackbarUtils.showLong("拒绝退款、审核提交成功");
                            // The remark is copied from the sent reason so that the rebind shows
                            // it as the rejection text, and status 1 hides the review controls.
                            refundAudit.setStatus(1);//状态
                            refundAudit.setRemark(refundAuditBody.getReason());
                            EventBus.getDefault().post(new RefundAuditStatusEvent());
                        }
                    }
                }
            });


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding comes first, since initView and bindRefundInfo read it.
        refundBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refundaudit, container, false);
        initView();
        return refundBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Any RefundAuditStatusEvent redraws this screen from the current refundAudit.
     */
    @Subscribe
    public void onRefundAuditStatusEvent(RefundAuditStatusEvent printEvent) {

        bindRefundInfo();
    }
}
