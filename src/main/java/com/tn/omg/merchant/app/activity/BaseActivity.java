/*
 * Base activity for screens that host a fragment stack. It keeps one progress dialog, reports page
 * starts and ends to the Umeng analytics agent, and turns EventBus navigation events into fragment
 * transactions. It registers with the default EventBus in onCreate and unregisters in onDestroy,
 * so events also reach it while it is paused. Navigation events that arrive while isResumed is
 * false are queued, and a token conflict is held, until onResume replays them. The held login runs
 * after the queue: it pops back to HomeFragment, which removes any pages the queue opened, and
 * then opens the login page.
 */
package com.tn.omg.merchant.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.tn.omg.merchant.alipush.PushHelper;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.holder.FragmentRef;
import com.tn.omg.merchant.app.event.fragment.PopFragmentEvent;
import com.tn.omg.merchant.app.event.fragment.PopToMainEvent;
import com.tn.omg.merchant.app.event.fragment.TokenConflictEvent;
import com.tn.omg.merchant.app.fragment.HomeFragment;
import com.tn.omg.merchant.app.fragment.account.LoginFragment;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.PrefsUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends SupportActivity {
    /**
     * Built on the first show and dropped on dismiss. A show call while the dialog exists reuses
     * it and keeps its old message.
     */
    private ProgressDialog progressDialog;
    public boolean isResumed;
    /**
     * Holds FragmentHolder, FragmentRef, PopFragmentEvent and PopToMainEvent objects in arrival
     * order until onResume replays them.
     */
    private final List<Object> pendingNavigation = new ArrayList<>();
    /**
     * Only the latest conflict is kept, so several conflicts while paused lead to a single login
     * page.
     */
    private TokenConflictEvent pendingLogin;

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false); // 不允许点击dialog以外区域取消dialog
            progressDialog.setCancelable(true); // 允许按后退键取消dialog
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Nulling the field makes the next showProgressDialog build a new dialog with the new
            // message.
            progressDialog = null;
        }
    }

    public void showLoading(String message) {
        showProgressDialog(message);
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onResume so that events sent while paused still reach the
        // handlers and get queued.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName()); // 统计页面
        MobclickAgent.onPause(this); // 友盟分析SDK集成
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName()); // 统计页面
        MobclickAgent.onResume(this); // 友盟分析SDK集成
        // The flag is set before the replay so that handlers fired during the loop act at once
        // instead of adding to the list being iterated.
        isResumed = true;
        // 执行在后台期间收到的页面跳转, in the order they arrived
        for (Object event : pendingNavigation) {
            if (event instanceof FragmentHolder) {
                start(((FragmentHolder) event).fragment);
            } else if (event instanceof FragmentRef) {
                startWithPop(((FragmentRef) event).fragment);
            } else if (event instanceof PopFragmentEvent) {
                pop();
            } else {
                // The only other type the handlers queue is PopToMainEvent.
                popTo(HomeFragment.class, false);
            }
        }
        // Cleared after the loop so that each queued event runs once.
        pendingNavigation.clear();
        if (pendingLogin != null) {
            // The Runnable runs after the pop to HomeFragment, so the login page sits directly
            // above home. Request code 1 tags its result.
            popTo(HomeFragment.class, false, new Runnable() {
                @Override
                public void run() {
                    startForResult(LoginFragment.newInstance(null), 1);
                }
            });
            pendingLogin = null;
        }

    }

    @Subscribe
    public void popFragment(PopFragmentEvent event) {
        if (isResumed) {
            pop();
        } else {
            pendingNavigation.add(event);
        }
    }

    @Subscribe
    public void popToMain(PopToMainEvent event) {
        // Pops to HomeFragment at once when resumed; otherwise the pop is deferred to onResume.
        if (isResumed) {
            popTo(HomeFragment.class, false);
        } else {
            pendingNavigation.add(event);
        }
    }

    @Subscribe
    public void startFragment(FragmentHolder event) {
        LogUtil.verbose("开启页面" + isResumed);
        if (isResumed) {
            start(event.fragment);
        } else {
            pendingNavigation.add(event);
        }
    }

    @Subscribe
    public void startWithPopFragment(FragmentRef event) {
        if (isResumed) {
            startWithPop(event.fragment);
        } else {
            pendingNavigation.add(event);
        }
    }

    @Subscribe
    public void tokenConflict(TokenConflictEvent event) {
        // The message shows at once even while paused; only the navigation waits.
        SnackbarUtils.showLong("请登录...");
        // Each alias is removed only when its stored value is non-empty. While paused, the login page
        // is stored and started in onResume.
        if (!TextUtils.isEmpty(PrefsUtils.getString("Alias"))) {
            PushHelper.removeAlias(PrefsUtils.getString("Alias"));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString("AliasAccountIds"))) {
            PushHelper.removeAlias(PrefsUtils.getString("AliasAccountIds"));
        }
        if (isResumed) {
            start(LoginFragment.newInstance(null));
        } else {
            // Replaces any earlier held conflict.
            pendingLogin = event;
        }
    }
}
