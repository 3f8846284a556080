/*
 * Lets the merchant choose opening and closing times, kept as "HH:mm" strings, and posts both to
 * the server. initViews fills the two strings from the Merchant in the arguments. The two row
 * click handlers overwrite them with the hour and minute their callbacks receive. The save button
 * sends them only when both are non-empty. On an OK reply, both times are parsed back into dates
 * on that same Merchant object before the fragment closes, so anything else holding the object
 * sees the new values.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.qqtheme.framework.a.a;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.SetTimeBinding;
import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

/**
 * 设置营业时间
 */
public class SetBusiniessTimeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before initViews runs; every view access in this class goes through
     * it.
     */
    SetTimeBinding binding;
    private User user;
    private Merchant merchant;

    /**
     * Both strings hold the text exactly as shown on screen and as sent to the server. They stay
     * null until filled from the merchant or picked, and the save check treats null or empty as
     * not set.
     */
    String startTime;
    String endTime;

    /**
     * The arguments must carry a Merchant under "MERCHANTID", because initViews reads it and uses
     * it without a null check.
     */
    public static SetBusiniessTimeFragment newInstance(Bundle args) {
        SetBusiniessTimeFragment fragment = new SetBusiniessTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {

        // This is the instance the success handler later updates, so callers that passed it in see
        // the saved times.
        merchant = (Merchant) getArguments().getSerializable("MERCHANTID");

        user = AppContext.getLoginUser();

        binding.toolbar.toolbar.setTitle("设置营业时间");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });

        binding.endTime.setOnClickListener(this);
        binding.startTime.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // Each time is filled only if the merchant already has one; a missing one leaves its
        // string null, so the save button asks for it. For example, a stored start of 9:05 becomes
        // "09:05" on screen and in startTime.
        if(merchant.getBusinessStartTime()!=null){
            startTime = DateUtil.formatDate(merchant.getBusinessStartTime(),"HH:mm");
            binding.tvStartTime.setText(startTime);
        }
        if(merchant.getBusinessEndTime() != null){
            endTime = DateUtil.formatDate(merchant.getBusinessEndTime(),"HH:mm");
            binding.tvEndTime.setText(endTime);
        }

    }

    /**
     * Sends both strings as query parameters, for example startTime=09:00&endTime=21:30, with
     * headers built from the merchant's id. The progress dialog is dismissed in both callbacks.
     * This code adds no message on an error or on a non-OK errcode.
     */
    private void saveBusinessTime(){
        ((BaseActivity) activity).showProgressDialog("请稍候...");
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/merchant/setBusinessTime?startTime=%s&endTime=%s",
                startTime,
                endTime), RequestHeaders.createHeaders(merchant.getId()),new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ((BaseActivity) activity).dismissProgressDialog();
                // Only an OK result updates the merchant and closes the screen. The merchant is
                // updated before finishFragment so the new values exist when the previous screen
                // shows again.
                if (apiResult.getErrcode() == ApiResult.RESULT_OK){
                    merchant.setBusinessEndTime(DateUtil.parseDate(endTime,"HH:mm"));
                    merchant.setBusinessStartTime(DateUtil.parseDate(startTime,"HH:mm"));
                    SnackbarUtils.showLong("设置成功");
                    finishFragment();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first, because initViews writes through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settime, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Start is checked before end, so when both are missing only the start-time prompt
                // appears.
                if (TextUtils.isEmpty(startTime)) {
                    SnackbarUtils.showLong("请设置开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    SnackbarUtils.showLong("请设置结束时间");
                } else {
                    saveBusinessTime();
                }
                break;
            case R.id.start_time:
                // Both time rows are built the same way and differ only in which string and text
                // view the callback writes. The hour and minute are joined with a colon, so "08"
                // and "30" give "08:30", the same form that saveBusinessTime sends and parses with
                // "HH:mm".
                a startPicker = new a(activity, 0);
                startPicker.a(false);
                startPicker.a(new a.a_2() {
                    @Override
                    public void a(String hour, String minute) {
                        startTime = hour + ":" + minute;
                        binding.tvStartTime.setText(startTime);
                    }
                });
                startPicker.e();
                break;
            case R.id.end_time:
                a endPicker = new a(activity, 0);
                endPicker.a(false);
                endPicker.a(new a.a_2() {
                    @Override
                    public void a(String hour, String minute) {
                        endTime = hour + ":" + minute;
                        binding.tvEndTime.setText(endTime);
                    }
                });
                endPicker.e();
                break;
        }

    }
}
