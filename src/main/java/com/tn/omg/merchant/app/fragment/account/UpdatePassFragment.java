/*
 * Lets a merchant change their login password. The submit button checks the old, new and
 * confirmation fields in that order, stops at the first failing rule with a snackbar, and only
 * then posts the old and new passwords to the update endpoint behind a progress dialog. onClick
 * sets oldPassword before it calls checkInput, which fills newPassword and confirmPassword and
 * compares them with oldPassword, so these fields are shared state that depends on that call
 * order. A successful reply closes the page. Tapping tv_goto opens CheckPhoneFragment instead.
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
import com.tn.omg.merchant.databinding.UpdatePassBinding;
import com.tn.omg.merchant.model.UpdatePassBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

public class UpdatePassFragment extends BaseFragment implements View.OnClickListener {

    private String oldPassword;

    private String newPassword;

    private String confirmPassword;

    UpdatePassBinding binding;

    /**
     * The Bundle passed in, null included, becomes the fragment's arguments; nothing in this
     * fragment reads them.
     */
    public static UpdatePassFragment newInstance(Bundle args) {
        UpdatePassFragment fragment = new UpdatePassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_pass, container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        binding.button.setOnClickListener(this);
        binding.tvGoto.setOnClickListener(this);

        binding.toolbar.toolbar.setTitle("修改密码");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the page-close event is posted.
                KeyboardUtils.hideKeyboard(_mActivity, v);
                finishFragment();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            KeyboardUtils.hideKeyboard(_mActivity, v);
            //旧密码
            oldPassword = binding.etPassOld.getText().toString().trim();

            // Input is trimmed before it is checked, so a field of only spaces counts as empty,
            // and " 12345 " trims to length 5 and is rejected as too short.
            if (TextUtils.isEmpty(oldPassword)) {
                SnackbarUtils.showLong("请输入旧密码");
            } else if (oldPassword.length() < 6) {
                SnackbarUtils.showLong("请输入正确旧密码");
            } else if (checkInput(v)) {
                updatePassword(oldPassword, newPassword);
            }
        }else if(v.getId() == R.id.tv_goto){
            openFragment(CheckPhoneFragment.newInstance(null));
        }
    }

    private boolean checkInput(View v) {
        // The new password is read only after the old one has passed, and the confirmation is read
        // only after the new one is at least 6 characters.
        newPassword = binding.etPassNew.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            SnackbarUtils.showLong("请输入新密码");
        } else if (newPassword.length() < 6) {
            SnackbarUtils.showLong("密码不能少于6位数");
        } else {
            confirmPassword = binding.etPassSure.getText().toString().trim();
            if (TextUtils.isEmpty(confirmPassword)) {
                SnackbarUtils.showLong("请确认密码");
            } else if (!confirmPassword.equals(newPassword)) {
                SnackbarUtils.showLong("两次密码不一致");
            } else {
                // Compares trimmed strings, so "abc123" and " abc123 " count as the same password;
                // this relies on onClick having set oldPassword first.
                if (oldPassword.equals(newPassword)) {
                    SnackbarUtils.showLong("新密码不能与旧密码相同");
                } else {
                    return true;
                }
            }
        }
        // Each failing branch shows its own snackbar and then falls through to here, so false
        // always means the user has already been told why.
        return false;
    }

    private void updatePassword(String oldpassword, String newpassword) {

        ((BaseActivity) _mActivity).showProgressDialog("修改中...");
        UpdatePassBody body = new UpdatePassBody();
        body.setOldPassword(oldpassword);
        body.setPassword(newpassword);
        // Sent with the default headers from createHeaders(), with no merchant id, and with the
        // body holding only the old and new passwords.
        HttpClient.getInstance().postApiJsonAndForm("api/merchant/updatePwd", RequestHeaders.createHeaders(), body, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) _mActivity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ((BaseActivity) _mActivity).dismissProgressDialog();
                // A non-OK errcode only dismisses the dialog, leaving the page open with the
                // fields as typed and showing no message here.
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    finishFragment();
                    SnackbarUtils.showLong("修改密码成功");
                }
            }
        });
    }
}
