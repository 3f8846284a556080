/*
 * Final step of resetting a forgotten password. The phone number and validation code arrive in the
 * arguments, the user types a new password twice, and the three values go to the retrieve-password
 * endpoint. Pressing the button hides the keyboard, then validateInput checks the fields and
 * stores the trimmed password; only a true result leads to resetPassword. On an OK reply, the
 * login screen replaces this one.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.UpdatePassForgotBinding;
import com.tn.omg.merchant.model.UpdatePass4ForgotBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

public class UpdatePass4ForgotFragment extends BaseFragment implements View.OnClickListener {

    UpdatePassForgotBinding binding;
    /**
     * phone and validateCode are set by readArguments. password and confirmPassword are set by
     * validateInput, so resetPassword depends on validation having run just before it.
     */
    private String password, confirmPassword, phone, validateCode;

    public static UpdatePass4ForgotFragment newInstance(Bundle args) {
        UpdatePass4ForgotFragment fragment = new UpdatePass4ForgotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks, in order, an empty password, fewer than 6 characters, an empty confirmation and a
     * mismatch; the first failure shows its message and returns false. Input is trimmed first, so
     * " abc123 " passes the length rule, "abc12" fails it, and "abc123" against "abc124" fails the
     * match.
     */
    private boolean validateInput(View view){
        password = binding.etPassNew.getText().toString().trim();
        if (null == password || password.length() == 0){
            SnackbarUtils.showLong("请输入密码");
        } else if (password.length() < 6){
            SnackbarUtils.showLong("密码不能少于6位数");
        }else {
            confirmPassword = binding.etPassSure.getText().toString().trim();
            if (TextUtils.isEmpty(confirmPassword)) {
                SnackbarUtils.showLong("请确认密码");
            } else if (!confirmPassword.equals(password)) {
                SnackbarUtils.showLong("两次密码不一致");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends phone as the account, along with the validation code and the new password. The
     * progress dialog is dismissed in both callbacks, and a non-OK errcode adds no message here.
     */
    private void resetPassword(){
        ((BaseActivity) activity).showProgressDialog("修改中...");
        UpdatePass4ForgotBody updatePass4ForgotBody = new UpdatePass4ForgotBody();
        updatePass4ForgotBody.setAccount(phone);
        updatePass4ForgotBody.setValidateCode(validateCode);
        updatePass4ForgotBody.setPassword(password);

        HttpClient.getInstance().postApiJsonAndForm("api/merchant/retrievePwd",RequestHeaders.createHeaders(),
                updatePass4ForgotBody, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ((BaseActivity) activity).dismissProgressDialog();
                        // Only an OK result leads to the login screen; otherwise the user stays
                        // here and can try again.
                        if (apiResult.getErrcode() == ApiResult.RESULT_OK){
                            SnackbarUtils.showLong("密码修改成功");
                            replaceFragment(LoginFragment.newInstance(null));
                        }
                    }
                });
    }

    /**
     * getArguments() is used without a null check, so this fragment must be created through
     * newInstance with a non-null Bundle. Missing keys leave phone or validateCode null, and they
     * are sent that way.
     */
    public void readArguments(){
        phone = getArguments().getString("phone");
        validateCode = getArguments().getString("validateCode");
    }

    public void initToolbar(){

        binding.toolbar.toolbar.setTitle("修改密码");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });

        // The button is the only view this class listens to; its listener is set here along with
        // the toolbar.
        binding.button.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_pass_forgot, container, false);

        readArguments();
        initToolbar();

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button:
                // The keyboard is hidden before validation, whether or not the input passes.
                KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                if (validateInput(view)){
                    resetPassword();
                }
                break;
        }

    }
}
