/*
 * Hosts the merchant app's fragment stack and opens pages from push notifications. On a fresh
 * launch the stack starts with a permission page. The launching intent is stored and handled when
 * a HomeFragmentReadyEvent is received, while an intent delivered through onNewIntent is handled
 * at once. handleNoticeJump parses the "extraMap" JSON into a Notice, opens a page by its type,
 * and then clears the stored intent so it is handled only once.
 */
package com.tn.omg.merchant.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.event.HomeFragmentReadyEvent;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.account.MerchantNoticeFragment;
import com.tn.omg.merchant.app.fragment.account.PermissionFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderInfoFragment;
import com.tn.omg.merchant.databinding.ActivityMainNewBinding;
import com.tn.omg.merchant.model.push.Notice;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import com.tn.omg.merchant.app.amin.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener{
    ActivityMainNewBinding binding;
    private Intent pendingIntent;

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    private int jumpType;

    public void initViews() {

    }

    /**
     * The intent is kept so the notice jump can run later, when a HomeFragmentReadyEvent arrives, instead of
     * during onCreate.
     */
    public void initIntent() {
        Intent intent = getIntent();
        jumpType = intent.getIntExtra("mainJumpType", 0);
        pendingIntent = intent;
        intent.getStringExtra("extraMap");
    }

    // 根据推送通知的类型打开对应页面
    private void handleNoticeJump(){
        if (pendingIntent != null) {
            String extraMapJson = pendingIntent.getStringExtra("extraMap");
            if (extraMapJson != null) {
                Notice psNotice = JsonUtil.parseObject(extraMapJson, Notice.class);
                if (psNotice != null) {
                    // Type 6 is posted through EventBus, so BaseActivity.startFragment queues it
                    // if the activity is paused. Types 7 and 9 call start directly.
                    if (psNotice.getType() == 6) {
                        EventBus.getDefault().post(new FragmentHolder(MerchantNoticeFragment.newInstance(null)));
                    } else if (psNotice.getType() == 7) {
                        // Without a logged-in user who has a merchant, the notice opens nothing,
                        // but the intent is still cleared below.
                        if(AppContext.getLoginUser()!=null && AppContext.getLoginUser().getMerchant()!=null) {
                            Bundle bundle = new Bundle();
                            // Only type 7 sets ISINFO. Type 9 passes just ORDERNO and MERCHANTID.
                            bundle.putBoolean("ISINFO", true);
                            // The notice content holds the order number as decimal text, e.g.
                            // "1024" becomes 1024L.
                            bundle.putLong("ORDERNO", Long.parseLong(psNotice.getContent()));
                            bundle.putLong("MERCHANTID", AppContext.getLoginUser().getMerchant().getId());
                            start(OrderInfoResultFragment.newInstance(bundle));
                        }
                    }else if (psNotice.getType() == 9){
                        if(AppContext.getLoginUser()!=null && AppContext.getLoginUser().getMerchant()!=null) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("ORDERNO", Long.parseLong(psNotice.getContent()));
                            bundle.putLong("MERCHANTID", AppContext.getLoginUser().getMerchant().getId());
                            start(ShopOrderInfoFragment.newInstance(bundle));
                        }
                    }
                }
            }
            // pendingIntent is cleared, so a further HomeFragmentReadyEvent doesn't repeat the jump for the
            // same intent.
            pendingIntent = null;
            jumpType = 0;
        }
    }
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main_new);

        if (savedInstanceState == null) {
            // Runs only on a fresh start. After recreation the restored stack is kept, and loading
            // here would add a second root.
            loadRootFragment(R.id.holder, PermissionFragment.newInstance(null));
        }
        AppContext.setMainActivity(this);
        SnackbarUtils.setAnchorView(binding.holder);
        initViews();
        initIntent();
    }
    @Subscribe
    public void onHomeFragmentReadyEvent(HomeFragmentReadyEvent event) {
        // Every ready event calls the jump, but it acts only while an intent is stored.
        handleNoticeJump();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jumpType = intent.getIntExtra("mainJumpType", 0);
        // Replacing the field drops any launch intent still waiting for HomeFragmentReadyEvent.
        pendingIntent = intent;
        // A new intent jumps immediately rather than waiting for a HomeFragmentReadyEvent.
        handleNoticeJump();
    }

}
