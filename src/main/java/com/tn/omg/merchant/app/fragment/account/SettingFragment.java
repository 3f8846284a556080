/*
 * Shows a three-row settings list and a login/logout label. The rows are change password, check
 * for update (with the installed version name) and clear cache (with its current size), and the
 * label's text follows whether a user is logged in. Row positions come from the order in which
 * initViews fills settingList, and onItemClick switches on those same indexes, so the two must
 * change together. Logging out removes push aliases, clears the stored user, posts a
 * LoginStatusChangeEvent on the default EventBus, calls the logout endpoint without waiting for
 * its answer, and opens the login screen. initViews runs again each time the fragment becomes
 * visible, rebuilding the list and the adapter.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.alipush.PushHelper;
import com.tn.omg.merchant.app.adapter.SettingListAdapter;
import com.tn.omg.merchant.app.event.LoginStatusChangeEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.SettingBinding;
import com.tn.omg.merchant.model.VersionInfo;
import com.tn.omg.merchant.model.setting.SettingModel;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.AppUtils;
import com.tn.omg.merchant.utils.CacheUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.PrefsUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    SettingBinding binding;
    /**
     * Index 0 is change password, 1 is check for update and 2 is clear cache; onItemClick and the
     * refreshCacheSize(2) call rely on these positions.
     */
    private List<SettingModel> settingList;
    private SettingListAdapter adapter;
    /**
     * Written only by refreshCacheSize and compared against "0K" when the clear-cache row is
     * tapped.
     */
    private String cacheSize;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    /**
     * Measures the total cache, stores the text in cacheSize and in the given row's value, then
     * redraws the list. Any exception is logged instead of thrown, so the row keeps its old value
     * when measuring fails.
     */
    private void refreshCacheSize(int position) {
        try {
            cacheSize = CacheUtil.getTotalCacheSize(activity);
            settingList.get(position).setValue(cacheSize);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.error(Log.getStackTraceString(e));
        }
    }

    /**
     * "Ignore" only closes the dialog. "Download" passes the server's URL and a file name built
     * from the version number, so version 12 is saved as "omg_12.apk".
     */
    private void showUpdateDialog(final VersionInfo versionInfo) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(versionInfo.getDescribe())
                .setNegativeButton("忽略", null)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.verbose("下载---------------------" + versionInfo.getDownLoadUrl());
                        AppUtils.downloadApk(activity, versionInfo.getDownLoadUrl(), "omg_" + versionInfo.getVersionNo() + ".apk");
                    }
                })
                .show();
    }

    /**
     * Chooses the label from the current login state, then builds a new list and adapter each time
     * it runs, so repeated calls from onHiddenChanged start from fresh rows.
     */
    private void initViews() {
        if (AppContext.getLoginUser() == null){
            binding.tvLogout.setText("点击登录");
        }else {
            binding.tvLogout.setText("退出登录");
        }
        settingList = new ArrayList<>();
        settingList.add(new SettingModel("修改密码", null));
        settingList.add(new SettingModel("检测更新", AppUtils.getVersionName(activity)));
        settingList.add(new SettingModel("清除缓存", null));

        binding.toolbar.toolbar.setTitle("设置");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        adapter = new SettingListAdapter(activity, settingList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);

        // Runs after the adapter is set because it calls notifyDataSetChanged; index 2 is the
        // clear-cache row.
        refreshCacheSize(2);

        binding.tvLogout.setOnClickListener(this);
    }

    /**
     * With no logged-in user, the login screen opens at once. Otherwise a confirmation dialog is
     * shown, and only its positive button logs out.
     */
    private void confirmLogout() {
        if (AppContext.getLoginUser() == null) {
            startFragment(LoginFragment.newInstance(null));
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("退出")
                    .setMessage("是否立即退出")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // doLogout reads the logged-in user's merchant, so it has to run
                            // before onLogoutSuccess, which also clears the user and then opens
                            // the login screen.
                            doLogout();
                            onLogoutSuccess();
                        }
                    })
                    .show();
        }
    }

    /**
     * Asks the server for version info with type=2 and compares the server's version code with the
     * installed one. For example, installed 5 and server 6 stores the check time under
     * "checkVersionTime" and shows the update dialog, while installed 6 and server 6, or a null
     * parse, shows the "already latest" message. A non-OK errcode adds no message here.
     */
    private void checkVersion() {
        HttpClient.getInstance().postFormWithCallback("check@AppVersionAction.action?type=2",
                RequestHeaders.createHeaders(),
                new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        SnackbarUtils.showLong("获取新版本失败");
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                            VersionInfo versionInfo = JsonUtil.parseObject(apiResult.getData(), VersionInfo.class);
                            // Equal codes count as up to date; only a strictly higher server code
                            // offers the download.
                            if (versionInfo == null || AppUtils.getVersionCode(activity) >= versionInfo.getVersionCode()) {
                                SnackbarUtils.showLong("当前已是最新版本了");
                            } else {
                                PrefsUtils.putLong("checkVersionTime", System.currentTimeMillis());
                                showUpdateDialog(versionInfo);
                            }
                        }
                    }
                });
    }

    /**
     * Resets the label to the login prompt, clears the user, notifies EventBus subscribers,
     * redraws the list and opens the login screen. The user-id alias is removed only if a user is
     * still present when this runs.
     */
    private void onLogoutSuccess() {
        binding.tvLogout.setText("点击登录");
        if (AppContext.getLoginUser() != null) {
            PushHelper.removeAlias2("" + AppContext.getLoginUser().getId());
        }
        AppContext.clearUser();
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        adapter.notifyDataSetChanged();
        startFragment(LoginFragment.newInstance(null));
    }

    /**
     * When the user has a merchant, removes the merchant-id push alias and the aliases stored
     * under "AliasAccountIds". The user is cleared and the event posted before the server call,
     * and both callbacks are empty, so local logout happens whatever the server answers.
     */
    private void doLogout() {
        if (AppContext.getLoginUser().getMerchant() != null) {
            PushHelper.removeAlias2("" + AppContext.getLoginUser().getMerchant().getId());
            PushHelper.removeAlias(PrefsUtils.getString("AliasAccountIds"));
        }
        // 清空用户
        AppContext.clearUser();
        EventBus.getDefault().post(new LoginStatusChangeEvent());
        HttpClient.getInstance().postFormWithCallback("logout@LogoutAction.action",
                RequestHeaders.createHeaders(),
                new ApiCallback() {
                    @Override
                    public void onError(int errcode) {

                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Rebuilding on show refreshes the label, the version row and the cache size after changes
     * made on other screens, such as logging in.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            initViews();
            if (AppContext.getLoginUser() != null){
                binding.tvLogout.setText("退出登录");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                confirmLogout();
                break;
        }
    }

    /**
     * Positions follow the order of settingList built in initViews.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // A logged-out user is sent to login instead of the password screen.
                if (AppContext.getLoginUser() == null){
                    startFragment(LoginFragment.newInstance(null));
                }else {
                    openFragment(UpdatePassFragment.newInstance(null));
                }
                break;
            case 1: //版本检测
                checkVersion();
                break;
            case 2:
                // Only the exact text "0K" counts as empty. Any other value clears the cache and
                // then measures it again, so the row shows the new size.
                if (cacheSize.equals("0K")) {
                    Snackbar.make(binding.tvLogout, "没有缓存数据", Snackbar.LENGTH_LONG).show();
                } else {
                    CacheUtil.clearCache(activity);
                    Snackbar.make(binding.tvLogout, "已清空", Snackbar.LENGTH_LONG).show();
                    refreshCacheSize(position);
                }
                break;
        }
    }
}
