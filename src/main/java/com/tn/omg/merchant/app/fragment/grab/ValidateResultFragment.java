/*
 * Runs one grab-code check per fragment instance and draws its outcome. onCreateView inflates the
 * binding and sets up the toolbar, then calls initData. On the first call initData fires
 * requestValidation; after that it replays the saved ApiResult through the saved callback. The
 * callback writes to the binding field, so a response that arrives after the view was recreated
 * updates the newest layout. validationRequested, validationResult and validationCallback belong
 * to the fragment and outlast any single view, and onError clears the request flag so the next
 * view creation retries.
 */
package com.tn.omg.merchant.app.fragment.grab;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.event.GrabValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.ValidateResultBinding;
import com.tn.omg.merchant.model.merchant.GrapValidate;
import com.tn.omg.merchant.model.merchant.MerchartBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the result of checking a grab code. The "ValidateBody" argument is sent to the validation
 * endpoint once, when the view is first created, and the returned errcode is mapped to a message
 * and an icon; a recreated view shows the stored result again.
 */
public class ValidateResultFragment extends BaseFragment {
    ValidateResultBinding binding;
    private MerchartBody validateBody;
    private GrapValidate validateInfo;
    /**
     * Set before the request is sent and cleared only by onError; while it is true, initData never
     * sends another request.
     */
    private boolean validationRequested;
    /**
     * Last response from the endpoint, kept so a recreated view can redraw it; stays null until
     * the first onSuccess.
     */
    private ApiResult validationResult;
    private ApiCallback validationCallback;

    public void initData() {
        // Read again on every view creation, though it is only posted when no request has been
        // made yet.
        validateBody = (MerchartBody) getArguments().getSerializable("ValidateBody");
        if (!validationRequested) {
            validationRequested = true;
            requestValidation();
        } else if (validationResult != null) {
            // Replays the stored response through the same callback so the new views get the same
            // text, icon and details. validationCallback is non-null here because validationResult
            // is only ever set inside it. If a request is still in flight, neither branch runs and
            // the pending response fills the view.
            validationCallback.onSuccess(validationResult);
        }
    }

    public void initView() {
        //toolbar
        binding.appToolbar.toolbar.setTitle("抢单验证");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchart_validateresult, container, false);
        initView();
        initData();
        return binding.getRoot();
    }

    private void requestValidation() {
        // Assigning the callback to validationCallback inside the call keeps it so initData can
        // replay it later.
        HttpClient.getInstance().postApiJsonAndForm("api/grab/validation", RequestHeaders.createHeaders(), validateBody, validationCallback = new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                // A replay passes in the result that is already stored, so firstResult is false
                // then and the success event is posted at most once per fragment.
                boolean firstResult = validationResult == null;
                validationResult = result;
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    // Parsed before showResult, which reads every detail field from validateInfo.
                    validateInfo = JsonUtil.parseObject(result.getData(), GrapValidate.class);
                    binding.tvValidateResult.setText("验证成功");
                    binding.imgValidateResult.setImageResource(R.drawable.ic_vaidate_right);
                    showResult();
                    // The GrabValidateSuccessEvent is handed to the default EventBus only after errcode 0, so
                    // failed checks never emit it.
                    if (firstResult) {
                        EventBus.getDefault().post(new GrabValidateSuccessEvent());
                    }
                } else if (result.getErrcode() == 400005) {
                    binding.tvValidateResult.setText("验证失败");
                    binding.imgValidateResult.setImageResource(R.drawable.ic_validate_err);
                } else if (result.getErrcode() == 400004) {
                    binding.tvValidateResult.setText("验证失败,验证码已过期");
                    binding.imgValidateResult.setImageResource(R.drawable.ic_validate_err);
                } else if (result.getErrcode() == 208140) {
                    binding.tvValidateResult.setText("验证失败,验证码不存在");
                    binding.imgValidateResult.setImageResource(R.drawable.ic_validate_err);
                } else if (result.getErrcode() == 208139) {
                    binding.tvValidateResult.setText("验证失败,验证码已验证");
                    binding.imgValidateResult.setImageResource(R.drawable.ic_validate_err);
                } else {
                    binding.tvValidateResult.setText("验证失败");
                    binding.imgValidateResult.setImageResource(R.drawable.ic_validate_err);
                }
            }

            @Override
            public void onError(int errorCode) {
                // Clearing the flag lets the next initData send the request again; any earlier
                // validationResult is kept, and the message says the outcome is unknown rather
                // than failed.
                validationRequested = false;
                binding.tvValidateResult.setText("网络错误,验证结果未知");
                binding.imgValidateResult.setImageResource(R.drawable.ic_validate_err);
            }
        });
    }

    /**
     * Fills and reveals the success panel from validateInfo; it is called only from the RESULT_OK
     * branch.
     */
    private void showResult() {
        binding.rlValidateSuccess.setVisibility(View.VISIBLE);
        // Glide shows a placeholder while the head picture loads and resizes it to 200 by 200
        // pixels.
        Glide.with(activity).load(validateInfo.getHeadpic()).placeholder(R.drawable.ic_no_login).override(200, 200).into(binding.imageLogo);
        binding.tvGrapCode.setText("验证码:" + validateInfo.getWinningCode());
        // The deadline is formatted by DateUtil as year-month-day hours:minutes:seconds.
        binding.tvAcceptDeedLine.setText("截止日期:" + DateUtil.formatDate(validateInfo.getAcceptDeedLine(), "yyyy-MM-dd HH:mm:ss"));
        binding.tvNickName.setText("昵称:" + validateInfo.getNickName());
        binding.tvPhone.setText("电话:" + validateInfo.getPhone());
        binding.tvGoodsName.setText("活动：" + validateInfo.getTitle());
    }
}
