/*
 * Logs a merchant in after clearing any previous session. onCreateView calls clearSession first,
 * so reaching this screen removes the push aliases and the saved user, and only then wires the
 * views. A tap on the login button validates the fields, and submitLogin posts account, password
 * and device details to "api/login/merchant" behind a progress dialog. On an OK reply the User is
 * parsed, given the gap between server and local time, saved in AppContext, and onLoginSuccess
 * opens HomeFragment. The forgot link opens CheckPhoneFragment.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.alipush.PushHelper;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.LoginStatusChangeEvent;
import com.tn.omg.merchant.app.fragment.HomeFragment;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentLoginBinding;
import com.tn.omg.merchant.model.LoginEntity;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.AppUtils;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.LogUtils;
import com.tn.omg.merchant.utils.PrefsUtils;
import com.tn.omg.merchant.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    FragmentLoginBinding binding;

    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called only after AppContext.saveUser, so listeners of the event already find the new user.
     */
    private void onLoginSuccess(User user) {
        LogUtils.log(user.getPhone());
        // LoginStatusChangeEvent is posted both here and when the session is cleared, so listeners refresh
        // for the new login state.
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        // The same call the toolbar's back arrow makes.
        openFragment(HomeFragment.newInstance(), false);
    }

    private void attemptLogin() {
        // Checks run in order and stop at the first failure: an empty account, then a password
        // shorter than 6 characters. The password is not trimmed, so six spaces pass.
        if (TextUtils.isEmpty(binding.accountEdit.getText())) {
            binding.accountEdit.requestFocus();
            binding.accountEdit.setError("请输入账号");
        } else if (binding.passwordEdit.getText().toString().length() < 6) {
            binding.passwordEdit.requestFocus();
            binding.passwordEdit.setError("密码不能少于6位");
        } else {
            KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
            submitLogin();
        }
    }

    private void submitLogin() {
        ((BaseActivity) activity).showProgressDialog("正在登录...");
        // The device ID from TelephonyManager is sent as the channel ID.
        String channelId = ((TelephonyManager) activity.getSystemService(Context
                .TELEPHONY_SERVICE)).getDeviceId();
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setAccount(binding.accountEdit.getText().toString());
        loginEntity.setPassword(binding.passwordEdit.getText().toString());
        // The device type is the constant 1, and the time is the local clock in milliseconds at
        // submit.
        loginEntity.setDeviceType(1);
        loginEntity.setAppVersion(AppUtils.getVersionName(activity));
        loginEntity.setChannelId(channelId);
        loginEntity.setTime(System.currentTimeMillis());
        HttpClient.getInstance().postApiJsonAndForm("api/login/merchant", RequestHeaders.createHeaders(), loginEntity, new ApiCallback() {
            // Both callbacks dismiss the progress dialog first, so it closes whatever the outcome.
            @Override
            public void onError(int errorCode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    User userEntity = JsonUtil.parseObject(result.getData(), User.class);
                    // If parsing yields null, the dialog is closed and nothing else happens, so
                    // the user stays on this screen.
                    if (userEntity != null) {
                        // Stores server time minus local time: server 1000500 and local 1000000
                        // give 500, which is positive when the server clock is ahead.
                        userEntity.setTimeDValue(userEntity.getTime() - System.currentTimeMillis());
                        AppContext.saveUser(userEntity);
                        onLoginSuccess(userEntity);
                    }
                }
            }
        });
    }

    /**
     * Removes the push aliases and the saved user. With no saved user this does nothing and posts no
     * event.
     */
    public void clearSession(){
        if(AppContext.getLoginUser()!=null){
            if(AppContext.getLoginUser().getMerchant()!=null) {
                // Prefixing "" turns the merchant id into a string; both aliases are removed only
                // when the user has a merchant.
                PushHelper.removeAlias2(""  + AppContext.getLoginUser().getMerchant().getId());
                PushHelper.removeAlias(PrefsUtils.getString("AliasAccountIds"));
            }
            AppContext.clearUser();//登录取消用户
            EventBus.getDefault().post(new LoginStatusChangeEvent());
        }
    }

    public void initViews() {
        binding.button.setOnClickListener(this);
        binding.forgotText.setOnClickListener(this);
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A bottom inset of 720 is saved under "softKeyboardHeight", while a reading of
                // 100 or less, such as 0, is ignored.
                int bottomInset = ScreenUtil.getBottomInset(activity);
                if (ScreenUtil.getBottomInset(activity) > 100) {
                    PrefsUtils.putInt("softKeyboardHeight", bottomInset);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.appToolbar.toolbar.setTitle("登录");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens HomeFragment instead of popping this fragment.
                openFragment(HomeFragment.newInstance(), false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
        switch (v.getId()) {
        case R.id.button:
            attemptLogin();
            break;
        case R.id.tv_forgot:
            // Passes a null bundle; CheckPhoneFragment reads no arguments.
            openFragment(CheckPhoneFragment.newInstance(null));
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // Runs before the views are set up, so opening the login screen always signs out any
        // stored user first.
        clearSession();
        initViews();
        return binding.getRoot();
    }

}
