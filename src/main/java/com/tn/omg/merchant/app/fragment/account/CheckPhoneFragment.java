/*
 * Verifies an account by SMS code as the first step of a forgotten-password flow. The code button
 * validates the account field, starts a 60-second countdown on itself and posts the account to
 * "api/sms/mrPwdSms". A network error or a non-OK reply re-enables the button and cancels that
 * countdown. The next button checks both fields and passes the trimmed phone and code to
 * UpdatePass4ForgotFragment in a Bundle. The timer field is shared by sendCode and the request
 * callbacks, so it has to be set before the request goes out.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentCheckPhoneBinding;
import com.tn.omg.merchant.model.CheckBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.utils.ButtonCountDownTimer;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

public class CheckPhoneFragment extends BaseFragment implements View.OnClickListener {

    FragmentCheckPhoneBinding binding;

    public static CheckPhoneFragment newInstance(Bundle bundle){
        CheckPhoneFragment phoneFragment = new CheckPhoneFragment();
        phoneFragment.setArguments(bundle);
        return phoneFragment;
    }

    /**
     * Replaced on every send; the callbacks cancel whichever timer the latest sendCode created.
     */
    private ButtonCountDownTimer timer;

    private void sendCode(){
        KeyboardUtils.hideKeyboard(activity, binding.accountEditText);
        // Validation comes first so an empty account never starts the countdown or sends a
        // request.
        if (checkPhoneInput()) {
            //验证码倒计时
            timer = new ButtonCountDownTimer(60000, 1000, binding.codeButton);
            timer.start();
            // Disabled at once so a second tap cannot start another request while this one is
            // pending.
            binding.codeButton.setEnabled(false);
            requestVerifyCode();
        }
    }

    private void requestVerifyCode() {
        CheckBody checkBody = new CheckBody();
        checkBody.setAccount(binding.accountEditText.getText().toString().trim());
        HttpClient.getInstance().postJson("api/sms/mrPwdSms", checkBody, new ApiCallback() {
            @Override
            public void onError(int errorCode) {
                // On a network error the countdown stops and the button is relabelled, so the user
                // can request a new code immediately.
                binding.codeButton.setText("重新获取");
                binding.codeButton.setEnabled(true);
                timer.cancel();
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    binding.hintView.setVisibility(View.VISIBLE);
                    // The reply's data is shown with its middle digits masked by MiscUtils.
                    binding.hintView.setText("验证码已发送至" + MiscUtils.maskMiddleDigits(result.getData()) + ",注意查收!");
                    SnackbarUtils.showLong("验证码发送成功");
                } else {
                    //获取验证码失败
                    binding.codeButton.setText("重新获取");
                    binding.codeButton.setEnabled(true);
                    timer.cancel();
                    // Focus returns to the account field so it can be edited before retrying.
                    binding.accountEditText.requestFocus();
                }
            }
        });
    }

    public void initViews() {
        binding.codeButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.toolbar.toolbar.setTitle("验证手机");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    /**
     * Only checks for emptiness; any non-empty text passes, and on failure focus and an error
     * message go to the field.
     */
    public boolean checkPhoneInput() {
        boolean result = true;
        if (TextUtils.isEmpty(binding.accountEditText.getText())) {
            binding.accountEditText.requestFocus();
            binding.accountEditText.setError("请输入账号");
            result = false;
        }
        return result;
    }

    public boolean checkCodeInput() {
        boolean result = true;
        if (TextUtils.isEmpty(binding.codeEditText.getText())) {
            binding.codeEditText.requestFocus();
            binding.codeEditText.setError("请输入验证码");
            result = false;
        } else if (binding.codeEditText.getText().toString().trim().length() < 6) {
            binding.codeEditText.requestFocus();
            binding.codeEditText.setError("请输入正确验证码");
            result = false;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either action runs.
        KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
        switch (v.getId()) {
        case R.id.btn_code:
            sendCode();
            break;
        case R.id.btn_next:
            if (checkPhoneInput() && checkCodeInput()) {
                Bundle bundle = new Bundle();
                // Both values are trimmed strings stored under "phone" and "validateCode", the
                // keys the next fragment receives.
                bundle.putSerializable("phone", binding.accountEditText.getText().toString().trim());
                bundle.putSerializable("validateCode", binding.codeEditText.getText().toString().trim());
                openFragment(UpdatePass4ForgotFragment.newInstance(bundle));
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_phone, container, false);
        initViews();
        return  binding.getRoot();
    }
}
