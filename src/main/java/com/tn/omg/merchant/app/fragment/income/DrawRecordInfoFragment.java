/*
 * Fetches one withdrawal by id and shows its amount, its number and the three-step status of its
 * pay bill. onCreateView inflates the layout, then initData reads the id and starts loadWithdrawal
 * before initView sets up the toolbar. The view is only written inside the response callback. On
 * success, showWithdrawal fills the fields and reveals llParent, while a failed errcode or a
 * network error leaves the page as inflated.
 */
package com.tn.omg.merchant.app.fragment.income;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentDrawrecordInfoBinding;
import com.tn.omg.merchant.model.draw.Withdrawal;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

public class DrawRecordInfoFragment extends BaseFragment {
    FragmentDrawrecordInfoBinding binding;
    private Withdrawal withdrawal;
    /**
     * Read from the "ACTIVITYID" argument; Bundle.getLong returns 0 when the key is absent.
     */
    private long withdrawalId;

    public static DrawRecordInfoFragment newInstance(Bundle params) {
        DrawRecordInfoFragment fragment = new DrawRecordInfoFragment();
        fragment.setArguments(params);
        return fragment;
    }

    public void initData() {
        withdrawalId = getArguments().getLong("ACTIVITYID");
        loadWithdrawal();
    }

    public void initView() {
        //toolbar
        binding.appToolbar.toolbar.setTitle("提现详情");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawrecordinfo, container, false);
        // Calling initData before initView does no harm here, because binding already exists and
        // only the response callback touches the fields.
        initData();
        initView();
        return binding.getRoot();
    }

    private void loadWithdrawal() {
        // The id is placed in the path, and unlike in DrawPrepareFragment no merchant id is passed
        // to createHeaders.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/merchant/withdrawal/%s", withdrawalId), RequestHeaders.createHeaders(), new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                // Only RESULT_OK reaches showWithdrawal; every other errcode is ignored.
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    withdrawal = JsonUtil.parseObject(result.getData(), Withdrawal.class);
                    showWithdrawal();
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    private void showWithdrawal() {
        // The amount and the withdrawal number are shown even when there is no pay bill.
        binding.tvAccount.setText("¥" + withdrawal.getAmount());
        binding.tvTitle.setText("提款单号：" + withdrawal.getWithdrawalNo());

        //三个状态显示
        if (withdrawal.getPayBill() != null) {
            binding.tvBank.setText(withdrawal.getPayBill().getBankCard().getBankName() + "(" + withdrawal.getPayBill().getBankCard().getAccount() + ")");
            // Uses the same mapping as DrawMoneySuccessFragment. 0 completes step one; 1 completes
            // step two and shows two times; 2 adds the success icon and all three times; other
            // values mark nothing.
            switch (withdrawal.getPayBill().getStatus()) {
                case 0:
                    binding.imgStatus01.setImageResource(R.drawable.ic_step_done);
                    binding.viewStatus01.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    binding.tvStatus01Time.setText(DateUtil.formatDate(withdrawal.getPayBill().getTime(), "yyyy年MM月dd日 HH:mm:ss"));
                    break;
                case 1:
                    binding.imgStatus02.setImageResource(R.drawable.ic_step_done);
                    binding.viewStatus02.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));

                    binding.tvStatus01Time.setText(DateUtil.formatDate(withdrawal.getPayBill().getTime(), "yyyy年MM月dd日 HH:mm:ss"));
                    binding.tvStatus02Time.setText(DateUtil.formatDate(withdrawal.getPayBill().getHandleTime(), "yyyy年MM月dd日 HH:mm:ss"));
                    break;
                case 2:
                    binding.imgStatus02.setImageResource(R.drawable.ic_step_done);
                    binding.viewStatus02.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    binding.imgStatus03.setImageResource(R.drawable.ic_success);

                    binding.tvStatus01Time.setText(DateUtil.formatDate(withdrawal.getPayBill().getTime(), "yyyy年MM月dd日 HH:mm:ss"));
                    binding.tvStatus02Time.setText(DateUtil.formatDate(withdrawal.getPayBill().getHandleTime(), "yyyy年MM月dd日 HH:mm:ss"));
                    binding.tvStatus03Time.setText(DateUtil.formatDate(withdrawal.getPayBill().getCompleteTime(), "yyyy年MM月dd日 HH:mm:ss"));
                    break;
                default:
                    break;
            }
        }

        // Revealed after every successful response, with or without a pay bill.
        binding.llParent.setVisibility(View.VISIBLE);
    }

}
