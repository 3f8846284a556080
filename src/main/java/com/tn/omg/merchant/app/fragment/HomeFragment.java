/*
 * Builds the merchant home screen. onCreateView inflates the binding, sets the click and refresh
 * listeners, registers for EventBus events, then calls loadData to read the logged-in user and
 * fill the header. The fields user, merchant, merchants and merchantLoaded tie the paths together.
 * refreshUserState takes the store from the saved user, or for role -1 from loadMerchants.
 * Choosing a store, either the first one loaded or one picked in the OptionPicker, also registers
 * push aliases, saves the user and refreshes income, status and menu visibility. onClick requires
 * a user and a loaded store list before it opens the target screen with the store in a Bundle.
 */
package com.tn.omg.merchant.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.alipush.PushHelper;
import com.tn.omg.merchant.app.activity.ShopInfoActivity;
import com.tn.omg.merchant.app.event.LoginStatusChangeEvent;
import com.tn.omg.merchant.app.event.HomeFragmentReadyEvent;
import com.tn.omg.merchant.app.event.ShopUpdatedEvent;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.account.LoginFragment;
import com.tn.omg.merchant.app.fragment.account.MerchantNoticeFragment;
import com.tn.omg.merchant.app.fragment.account.SetBusiniessTimeFragment;
import com.tn.omg.merchant.app.fragment.account.SettingFragment;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.fragment.comment.CommentListFragment;
import com.tn.omg.merchant.app.fragment.dishes.DishesNTypeMainFragment;
import com.tn.omg.merchant.app.fragment.favorablepay.QrcodeFragment;
import com.tn.omg.merchant.app.fragment.finance.BalanceFragment;
import com.tn.omg.merchant.app.fragment.grab.GrapValidateFragment;
import com.tn.omg.merchant.app.fragment.income.DrawPrepareFragment;
import com.tn.omg.merchant.app.fragment.income.DrawRecordListFragment;
import com.tn.omg.merchant.app.fragment.order.OrderListFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderListFragment;
import com.tn.omg.merchant.app.fragment.order.ShopPayOrderListFragment;
import com.tn.omg.merchant.app.fragment.order.ValidateFragment;
import com.tn.omg.merchant.app.view.picker.picker.OptionPicker;
import com.tn.omg.merchant.databinding.FragmentHomeBinding;
import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.model.VersionInfo;
import com.tn.omg.merchant.model.draw.Income;
import com.tn.omg.merchant.model.merchant.MerchantForAccount;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.AppUtils;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.PrefsUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView before initListeners and loadData run, and every other method here
     * reads views through it.
     */
    FragmentHomeBinding binding;

    /**
     * Filled only by loadMerchants; showMerchantPicker looks the picked name up in this list to
     * find the matching store.
     */
    private List<Merchant> merchants;  // 门店列表
    /**
     * The store all actions work on; null until the saved user carries one or loadMerchants
     * selects one, which is why most click cases call checkMerchantSelected first.
     */
    private Merchant merchant;
    /**
     * Holds the last successful response from loadIncome.
     */
    Income income;
    private User user;

    /**
     * Gate read by onClick: while false, any click reloads the store list instead of opening a
     * screen. Set true for every logged-in user in refreshUserState and on a successful
     * loadMerchants; reset to false when that load fails.
     */
    private boolean merchantLoaded;

    /**
     * Picker labels, kept in the same order as merchants; cleared before each refill so repeated
     * loads do not duplicate names.
     */
    private ArrayList<String> merchantNames = new ArrayList();

    /**
     * 刷新登录状态
     */
    private void refreshUserState(){

        // Re-read on every call, so a LoginStatusChangeEvent picks up the new or removed account.
        user = AppContext.getLoginUser();

        // Logged out: the header is reset to the login prompt and the money, time and status lines
        // are blanked.
        if(user == null ){
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText("未登录");
            binding.ivHead.setImageResource(R.drawable.ic_no_login);
            binding.tvName2.setVisibility(View.GONE);
            binding.tvStatus.setText("");
            binding.tvMoney.setText("");
            binding.tvTime.setText("");
            SnackbarUtils.showLong("请登录...");
        }else{
            // Set before any store load, so a user who never goes through loadMerchants is not
            // sent back into it by onClick; for role -1 a failed load resets it to false.
            merchantLoaded= true;
            // The user's picture is a first guess; updateBusinessStatus replaces it with the store
            // cover when one is set.
            Glide.with(activity).load(AppContext.getLoginUser().getHeadPic()).placeholder(R.drawable.ic_logo).override(200, 200).dontAnimate().into(binding.ivHead);
            merchant = user.getMerchant();

            if(merchant != null) {
                // Two aliases are registered, one from the store id alone and one from the store
                // id paired with the account id.
                PushHelper.addAlias2(merchant.getId()+"");
                PushHelper.addAliasByAccountId(merchant.getId()+"", user.getId()+"");//商家id + 账户id
                binding.tvName.setVisibility(View.VISIBLE);
                binding.tvName.setText(merchant.getName());
                binding.tvName2.setVisibility(View.GONE);
                updateBusinessStatus();
                updateMenuVisibility();
            }
            // Role -1 fetches the store list, and loadMerchants then loads income itself because
            // -1 is also at most 0. Other roles at most 0 load income directly, and positive roles
            // load neither. For example, role 0 calls loadIncome here, while role 2 only shows the
            // store name.
            if(user.getRole().intValue() == -1){
                loadMerchants();
            }else if(user.getRole().intValue()<=0){
                loadIncome();
            }
        }
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Shows the new version's description; "ignore" has no listener and only closes the dialog,
     * while "download" hands the URL and a file name built from the version number to
     * AppUtils.downloadApk.
     */
    private void showUpdateDialog(final VersionInfo info){
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle("发现新版本")
                .setMessage(info.getDescribe())
                .setNegativeButton("忽略",null)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.downloadApk(activity, info.getDownLoadUrl(), "omg_merchant_"+info.getVersionNo()+".apk");
                    }
                });
        build.show();
    }

    /**
     * showToast decides whether failure or "already latest" is reported; loadData passes false, so
     * only a newer version produces visible output (the dialog). The check time is saved only when
     * an update is found, so after a dialog is shown, loadData skips the check for the rest of
     * that day.
     */
    private void checkVersion(final boolean showToast){
        HttpClient.getInstance().postForm("check@AppVersionAction.action?type=2",
                RequestHeaders.createHeaders(), new ApiCallback() {
                    @Override
                    public void onError(int code) {
                        if(showToast){
                            SnackbarUtils.showLong("获取新版本失败");
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if(showToast){
                        }

                        if(result.getErrcode() == ApiResult.RESULT_OK) {
                            final VersionInfo info = JsonUtil.parseObject(result.getData(), VersionInfo.class);
                            // A newer release is detected by comparing the installed version code
                            // with the server's; a missing or unparsable info counts as up to
                            // date.
                            if(info != null && AppUtils.getVersionCode(activity) < info.getVersionCode()){
                                PrefsUtils.putLong("checkVersionTime", System.currentTimeMillis());
                                showUpdateDialog(info);
                            }else{
                                if(showToast) {
                                    SnackbarUtils.showLong("当前已是最新版本了");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 检查查看数据权限
     */
    private boolean checkViewPermission(){
        // Positive roles are refused; -1, 0 and other non-positive roles pass. For example, role 2
        // shows "no permission" and returns false.
        if(user.getRole()> 0){
            SnackbarUtils.showLong("没有权限查看");
            return false;
        }
        return true;
    }

    /**
     * 检查是否选择门店
     */
    private boolean checkMerchantSelected(){
        // Passes when either the saved user's store or the current field is set, so a store chosen
        // only in this fragment still counts.
        if(user.getMerchant() == null && merchant == null){
            SnackbarUtils.showLong("请选择门店");
            return false;
        }
        return true;
    }

    /**
     * 获取今日收益
     */
    private void loadIncome(){
        // When logged out, the refresh spinner is stopped and the login screen opened; the
        // swipe-refresh listener relies on this for users who are not logged in.
        if(AppContext.getLoginUser() == null){
            binding.swipeRefreshLayout.setRefreshing(false);
            SnackbarUtils.showLong("请登录");
            openFragment(LoginFragment.newInstance(null));
            return ;
        }
        RequestParams params = new RequestParams();
        // Asks for today's figures, with the date formatted as yyyy-MM-dd from the device clock.
        params.put("date", DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        params.put("returnTime", true);
        // Past the login guard, the header takes merchant's id, so no request is sent while no
        // store is set.
        if(merchant == null){
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The spinner is stopped on both error and success, so a pull-to-refresh always ends.
        HttpClient.getInstance().postAltFormWithQuery("api/bill/income", RequestHeaders.createHeaders(merchant.getId()), params, new ApiCallback() {
            @Override
            public void onError(int code) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResult result) {
                binding.swipeRefreshLayout.setRefreshing(false);
                if(result.getErrcode() == ApiResult.RESULT_OK){
                    income = JsonUtil.parseObject(result.getData(), Income.class);
                    // Rounded to two decimals with half-down, so 12.345 shows as 12.34 and 12.346
                    // as 12.35.
                    binding.tvMoney.setText("今日收益¥"+income.getIncome().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    binding.tvTime.setText("上次提款时间\n"+
                            DateUtil.formatDate(income.getTime(), "yyyy-MM-dd HH:mm:ss"));

                }
            }
        });
    }

    /**
     * 管理员加载所属商家
     */
    private void loadMerchants() {
        // The request body carries this account's id with childAccount set to 1.
        final MerchantForAccount account = new MerchantForAccount();
        account.setId(user.getId());
        account.setChildAccount(1);

        HttpClient.getInstance().postApiJsonAndForm("api/merchant/merchantForAccount",
                RequestHeaders.createHeaders(), account, new ApiCallback() {
                    @Override
                    public void onError(int code) {
                        // Left false so the next click on any button retries loadMerchants.
                        merchantLoaded = false;
                        binding.tvName.setVisibility(View.VISIBLE);
                        binding.tvName.setText("");
                        SnackbarUtils.showLong("获取门店失败，请检测网络");
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if(result.getErrcode() == ApiResult.RESULT_OK){
                            merchantLoaded = true;
                            merchants = JsonUtil.parseArray(result.getData(), Merchant.class);
                            if (merchants == null || merchants.isEmpty()) {
                                SnackbarUtils.showLong("没有门店");
                            } else {
                                // The first store becomes the default selection. It is stored in
                                // the user and saved, so checkMerchantSelected and later launches
                                // see it, and income is loaded for it.
                                merchant = merchants.get(0);
                                PushHelper.addAlias2(merchant.getId()+"");
                                PushHelper.addAliasByAccountId(merchant.getId()+"", user.getId()+"");
                                user.setMerchant(merchant);
                                AppContext.saveUser(user);
                                if(user.getRole().intValue()<=0){
                                    loadIncome();
                                }
                                // With one store the name goes in tvName, which has no click
                                // listener; with several it goes in tvName2, whose click opens the
                                // store picker.
                                if (merchants.size() == 1){
                                    binding.tvName.setVisibility(View.VISIBLE);
                                    binding.tvName.setText(merchant.getName());
                                    binding.tvName2.setVisibility(View.GONE);
                                }else{
                                    binding.tvName2.setVisibility(View.VISIBLE);
                                    binding.tvName2.setText(merchant.getName());
                                    binding.tvName.setVisibility(View.GONE);
                                }
                                // Rebuilt in the same order as merchants, so picker labels line up
                                // with the stores.
                                merchantNames.clear();
                                for(Merchant item : merchants){
                                    merchantNames.add(item.getName());
                                }
                                updateBusinessStatus();
                                updateMenuVisibility();
                            }
                        }else{
                            merchantLoaded = false;
                        }
                    }
                });
    }

    /**
     * 加载商家的营业状态
     *
     */
    private void updateBusinessStatus(){
        // With no store, the status line is cleared and the head image is left as it is.
        if(merchant == null){
            binding.tvStatus.setText("");
        }else{
            // A non-empty cover image replaces the head picture set in refreshUserState.
            if (!TextUtils.isEmpty(merchant.getCoverImg())) {
                Glide.with(activity).load(merchant.getCoverImg()).into(binding.ivHead);
            }
            // Status codes 0 to 3 map to open, closed, in preparation and paused; any other value
            // leaves the previous text in place.
            switch(merchant.getBusinessStatus()){
                case 0:
                    binding.tvStatus.setText("营业中...");
                    break;
                case 1:
                    binding.tvStatus.setText("已关门...");
                    break;
                case 2:
                    binding.tvStatus.setText("筹建中...");
                    break;
                case 3:
                    binding.tvStatus.setText("暂停营业...");
                    break;
            }
        }
    }

    /**
     * user_shop 隐藏订单核销、抢单与商品库按钮
     */
    private void updateMenuVisibility() {
        // A sys of "user_shop" hides order validation, grab and the goods library; any other value
        // shows all three. This runs after each store change, so switching stores toggles them
        // back.
        if (merchant == null) return;
        if (merchant.getSys().equals("user_shop")) {
            binding.btnOrderValidate.setVisibility(View.GONE);
            binding.llGrab.setVisibility(View.GONE);
            binding.btnDishesManager.setVisibility(View.GONE);
        } else {
            binding.btnOrderValidate.setVisibility(View.VISIBLE);
            binding.llGrab.setVisibility(View.VISIBLE);
            binding.btnDishesManager.setVisibility(View.VISIBLE);
        }
    }

    public void initListeners() {
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // registration.
        EventBus.getDefault().register(this);

        //订单核销按钮
        binding.btnOrderValidate.setOnClickListener(this);
        //订单按钮
        binding.btnOrder.setOnClickListener(this);
        //商品库按钮
        binding.btnDishesManager.setOnClickListener(this);
        //收款按钮
        binding.btnPay.setOnClickListener(this);
        //头像按钮
        binding.ivHead.setOnClickListener(this);
        //总收益
        binding.llAllIncome.setOnClickListener(this);
        //消息
        binding.llMsg.setOnClickListener(this);
        binding.llProgram.setOnClickListener(this);
        //提现
        binding.llDrawmoney.setOnClickListener(this);
        //提现记录
        binding.llDrawrecord.setOnClickListener(this);
        //营业时间设置
        binding.llTime.setOnClickListener(this);
        //商家名称，显示商家切换面板
        binding.tvName2.setOnClickListener(this);
        //抢单设置
        binding.llGrab.setOnClickListener(this);
        //商家评论
        binding.llComment.setOnClickListener(this);
        //商家信息
        binding.llInfo.setOnClickListener(this);
        //商家订单
        binding.llShopOrder.setOnClickListener(this);
        //商家买单
        binding.llShopPay.setOnClickListener(this);

        binding.appToolbar.toolbar.setTitle("示例商家管理系统");
        binding.appToolbar.toolbar.inflateMenu(R.menu.home);
        binding.appToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_settings:
                        openFragment(SettingFragment.newInstance());
                        break;
                }

                // Returns false for every item, including after opening settings.
                return false;
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 未登录时由 loadIncome 提示登录
                if (user == null || user.getRole().intValue() <= 0) {
                    loadIncome();
                }
            }
        });
    }

    public void loadData() {
        // The ready event is posted before the user is read and the header filled.
        EventBus.getDefault().post(new HomeFragmentReadyEvent());
        this.user = AppContext.getLoginUser();
        refreshUserState();
        // The version check runs unless a check that found an update already happened today, using
        // the time saved in checkVersion.
        if (!DateUtil.isToday(new Date(PrefsUtils.getLong("checkVersionTime")))) {
            checkVersion(false);
        }
    }

    /**
     * The picker lists merchantNames, and the picked name is matched back to a store in merchants.
     * That store then becomes current the same way as in loadMerchants: push aliases, saved user,
     * income, name label, status and menu visibility.
     */
    public void showMerchantPicker() {

        //条件选择器
        OptionPicker picker = new OptionPicker(activity, merchantNames);
        picker.setOffset(1);
        picker.setSelectedIndex(1);
        picker.setTextSize(16);
        picker.setOnPickListener(new OptionPicker.OnPickListener() {
            @Override
            public void onPicked(String item) {
                for (Merchant m : merchants) {
                    if (m.getName().equals(item)) {
                        merchant = m;
                        user.setMerchant(merchant);
                        AppContext.saveUser(user);
                        PushHelper.addAlias2(merchant.getId() + "");
                        PushHelper.addAliasByAccountId(merchant.getId()+"", user.getId()+"");
                        loadIncome();
                        binding.tvName2.setText(item);
                        updateBusinessStatus();
                        updateMenuVisibility();
                    }
                }
            }
        });
        picker.show();
    }

    @Override
    public void onClick(View v) {

        // The guards run in order: login first, then the store list, and only then the view id is
        // routed.
        if(user == null){
            SnackbarUtils.showLong("请登录");
            openFragment(LoginFragment.newInstance(null));
            return;
        }

        // 门店未加载时重新加载
        if(!merchantLoaded){
            loadMerchants();
            return;
        }

        // The "MERCHANTID" key holds a serialized Merchant for some screens (balance, business
        // time, withdrawal) and a long id for the others, so each target must read it with the
        // matching getter.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            //营业收益
            case R.id.home_ll_allincome:
                // Balance requires both a non-positive role and a selected store; a failure in
                // either only shows a snackbar.
                if(checkViewPermission() && checkMerchantSelected()) {
                    bundle.putSerializable("MERCHANTID", merchant);
                    openFragment(BalanceFragment.newInstance(bundle));
                }
                break;
            //营业时间设置
            case R.id.home_ll_time:
                if(checkMerchantSelected()) {
                    bundle.putSerializable("MERCHANTID", merchant);
                    openFragment(SetBusiniessTimeFragment.newInstance(bundle));
                }
                break;
            //小程序管理
            case R.id.home_ll_program:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(GoodsListFragment.newInstance(bundle));
                }
                break;
            //订单
            case R.id.home_btn_order:
                if(checkMerchantSelected()) {
                    // For "user_shop" stores, orders open the pay order list, and role 2 also
                    // passes its account id under "account_id"; other stores get the order list
                    // with both the id and the Merchant object.
                    if (merchant.getSys().equals("user_shop")) {
                        bundle.putLong("MERCHANTID", merchant.getId());
                        if (user.getRole().intValue() == 2) {
                            bundle.putLong("account_id", user.getId());
                        }
                        openFragment(ShopPayOrderListFragment.newInstance(bundle));
                    } else {
                        bundle.putLong("MERCHANTID", merchant.getId());
                        bundle.putSerializable("MERCHANT", merchant);
                        openFragment(OrderListFragment.newInstance(bundle));
                    }
                }
                break;
            //商品库
            case R.id.home_btn_dishesManager:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    startFragment(DishesNTypeMainFragment.newInstance(bundle));
                }
                break;
            //收款（二维码）
            case R.id.home_btn_pay:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(QrcodeFragment.newInstance(bundle));
                }
                break;
            //订单核销
            case R.id.home_btn_orderValidate:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(ValidateFragment.newInstance(bundle));
                }
                break;
            //用户头像，用于未登录的用户进入登录界面
            case R.id.iv_head:
                if (AppContext.getLoginUser() == null) {
                    openFragment(LoginFragment.newInstance(null));
                }
                break;
            //消息
            case R.id.home_ll_msg:
                // Messages open without any store or permission check.
                openFragment(MerchantNoticeFragment.newInstance(null));
                break;
            //提现
            case R.id.home_ll_drawmoney:
                // Withdrawal uses the same role and store checks as balance.
                if(checkViewPermission() && checkMerchantSelected()) {
                    bundle.putSerializable("MERCHANTID", merchant);
                    openFragment(DrawPrepareFragment.newInstance(bundle));
                }
                break;
            //提现记录
            case R.id.home_ll_drawrecord:
                if(checkViewPermission() && checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(DrawRecordListFragment.newInstance(bundle));
                }
                break;

            //商家名称和切换按钮
            case R.id.tv_name2:
                //显示管理员切换商家的面板
                if (user.getRole().intValue() == -1) {
                    showMerchantPicker();
                }
                break;
            //抢单验券
            case R.id.home_ll_grab:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(GrapValidateFragment.newInstance(bundle));
                }
                break;
            //商家评论
            case R.id.home_ll_comment:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(CommentListFragment.newInstance(bundle));
                }
                break;
            //商家信息
            case R.id.home_ll_info:
                if(checkMerchantSelected()) {
                    // Store info opens as a separate activity with no extras in the intent.
                    Intent intent = new Intent();
                    intent.setClass(activity, ShopInfoActivity.class);
                    startActivity(intent);
                }
                break;
            //商家订单
            case R.id.home_ll_shopOrder:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    openFragment(ShopOrderListFragment.newInstance(bundle));
                }
                break;
            //商家买单
            case R.id.home_ll_shopPay:
                if(checkMerchantSelected()) {
                    bundle.putLong("MERCHANTID", merchant.getId());
                    if (user.getRole().intValue() == 2) {
                        bundle.putLong("account_id", user.getId());
                    }
                    openFragment(ShopPayOrderListFragment.newInstance(bundle));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before initListeners and loadData, since both write to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home,
                container, false);
        initListeners();
        loadData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initListeners before the view goes away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //更新首页回来时更新账户状态
        if (!hidden && AppContext.getLoginUser() != null) {
            // When the home screen is shown again, income reloads only for a logged-in,
            // non-positive role whose store has a non-empty sys other than "user_shop".
            if (merchant != null && !TextUtils.isEmpty(merchant.getSys()) && !merchant.getSys().equals("user_shop")) {
                if(user.getRole().intValue()<= 0) {
                    loadIncome();
                }
            }
        }
    }

    @Subscribe
    public void onLoginStatusChange(LoginStatusChangeEvent event) {
        // Reruns the full header refresh, covering login, logout and an account switch.
        refreshUserState();
    }

    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        // A validated order can change today's income, so roles that can see income reload it.
        if (user.getRole().intValue() <= 0) {
            loadIncome();
        }
    }

    @Subscribe
    public void onShopInfoUpdateEvent(ShopUpdatedEvent event) {
        // The store is re-read from the saved user, and both name labels are updated because which
        // one is visible depends on how many stores were loaded.
        merchant = AppContext.getLoginUser().getMerchant();
        binding.tvName.setText(merchant.getName());
        binding.tvName2.setText(merchant.getName());
    }
}
