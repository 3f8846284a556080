/*
 * Shows a merchant's paid orders for one chosen day in a paged, pull-to-refresh list. A header
 * above the list holds the date controls, an auto-refresh switch and the day's order count and
 * total. initView reads the merchant and account ids, sets the day to today at midnight, wires the
 * toolbar, refresh, paging and header clicks, and starts a Handler task that reloads the list and
 * summary every 6 seconds while the day is today, the switch is on, a user is logged in and the
 * fragment is visible. loadOrders and loadOrderSummary send the same RequestParams, and every
 * trigger calls loadOrders first, so the summary goes out with the startTime that loadOrders just
 * wrote. EventBus events reload after an order validation and stop the timer on logout.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.UfullOrderAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.LoginStatusChangeEvent;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.HeaderShopOrderlistBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.order.OrderSum;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 悠全买单订单列表
 */
public class ShopPayOrderListFragment extends BaseFragment implements View.OnClickListener {

    RecyclerViewBinding binding;
    HeaderShopOrderlistBinding headerBinding;
    private long merchantId;
    private Long accountId;
    /**
     * The same list instance is handed to the adapter, so a first-page load clears it and a
     * load-more appends to it in place before the adapter is notified.
     */
    private List<Order> orders = new ArrayList<>();
    private UfullOrderAdapter adapter;
    /**
     * One parameter object serves both endpoints. accountId is put once in initView, and pageNo
     * and startTime are put on every loadOrders call.
     */
    private RequestParams params;
    /**
     * Holds the day being shown, with hour, minute and second zeroed. The timer, the header text
     * and the startTime parameter all read it.
     */
    private Calendar selectedDate, today = Calendar.getInstance();
    /**
     * Set while the fragment is invisible, so the timer keeps ticking but skips its reloads.
     */
    private boolean paused = false;

    private Handler handler;
    /**
     * A self-reposting runnable. It keeps running until stopRefreshTask removes it from the
     * handler.
     */
    private Runnable refreshTask;

    /**
     * The args must carry the "MERCHANTID" and "account_id" longs that initView reads.
     */
    public static ShopPayOrderListFragment newInstance(Bundle args) {
        ShopPayOrderListFragment fragment = new ShopPayOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * 加载订单列表
     */
    private void loadOrders(boolean isLoadMore) {
        // The spinner shows for every load, including the silent timer reloads. Both callbacks
        // clear it.
        binding.swipeRefreshLayout.setRefreshing(true);

        // The page is advanced before it is read, so a failed load-more must decrement it again to
        // keep the next attempt on the same page.
        binding.recyclerView.advancePage(isLoadMore);
        params.put("pageNo", binding.recyclerView.page);
        // Only the date part of the selected day is sent, so the hour fields never reach the
        // server.
        params.put("startTime", DateUtil.formatDate(selectedDate.getTime(), "yyyy-MM-dd"));

        HttpClient.getInstance().postAltFormWithQuery("api/order/listForShopFp", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                // Clearing isLoading in both callbacks lets the recycler view ask for the next
                // page again.
                binding.recyclerView.isLoading = false;
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (listResult != null) {
                        // Paging stops at the last page. For example, page 2 of 3 leaves
                        // canLoadMore true, while page 3 of 3 sets it false.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();

                        List<Order> orderList = JsonUtil.parseArray(listResult.getData(), Order.class);
                        if (!isLoadMore) {
                            orders.clear();
                        }
                        // A null data array still reaches updateOrderList, so a refresh that
                        // returns nothing shows the cleared list.
                        if (orderList != null) {
                            orders.addAll(orderList);
                        }
                        updateOrderList();
                    }
                } else {
                    if (isLoadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }

            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                if (isLoadMore) {
                    binding.recyclerView.page--;
                }
            }
        });
    }

    private void initView() {
        // Registered once per view here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        merchantId = getArguments().getLong("MERCHANTID");
        // Bundle.getLong returns 0 for a missing key, so the check below treats an absent account
        // id like 0 and sends no accountId filter.
        accountId = getArguments().getLong("account_id");
        params = new RequestParams();

        selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);

        // When present, the account id also narrows the summary request, because both requests
        // share params.
        if (accountId != null && accountId != 0) {
            params.put("accountId", accountId.longValue());
        }
        ((BaseActivity) activity).showProgressDialog("请稍候...");

        binding.appToolbar.toolbar.setTitle("悠全买单订单列表");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped before leaving, so no reload is queued against this screen
                // afterwards.
                stopRefreshTask();
                finishFragment();
            }
        });

        //添加菜单资源
        binding.appToolbar.toolbar.inflateMenu(R.menu.ufull_order);
        //添加菜单点击事件
        binding.appToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_order_search) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("MERCHANTID", merchantId);
                    openFragment(SearchFragment.newInstance(bundle));
                } else if (item.getItemId() == R.id.action_refund_audit) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("MERCHANTID", merchantId);
                    openFragment(RefundAuditListFragment.newInstance(bundle));
                }
                return false;
            }
        });


        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page one and the summary together.
                loadOrders(false);
                loadOrderSummary();
            }
        });

        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadOrders(true);
            }
        });

        // The header is inflated without a parent. It is attached only when updateOrderList first
        // builds the adapter, so it appears after the first successful list response.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_shop_orderlist, null, false);
        headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
        headerBinding.tvTime.setOnClickListener(this);
        headerBinding.tvUp.setOnClickListener(this);
        headerBinding.tvNext.setOnClickListener(this);
        // The switch starts on because the screen opens on today. syncDateState later ties it to
        // the selected day.
        headerBinding.switchCompat.setChecked(true);

        // There is no separate initial load. The first run of this task, posted at the end of
        // initView, finds today selected, the switch on and paused false, and loads if a user is
        // logged in.
        handler = new Handler();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // All four checks must pass. For example, after tv_up moves to yesterday, isToday
                // fails, so ticks keep coming but load nothing until the user returns to today.
                if (AppContext.getLoginUser() != null && DateUtil.isToday(selectedDate.getTime()) && headerBinding.switchCompat.isChecked() && !paused) {
                    loadOrders(false);
                    loadOrderSummary();
                }
                // The task reposts itself whether or not it loaded, which keeps the 6-second loop
                // alive.
                handler.postDelayed(this, 6000);
            }
        };

        //启动定时任务
        handler.post(refreshTask);
    }

    private void updateOrderList() {
        // The header and layout manager are attached once per view, when the first successful load
        // creates the adapter. Later loads only notify it.
        if (adapter == null) {
            // The adapter keeps a reference to orders, so later loads only mutate that list and
            // call notifyDataSetChanged.
            adapter = new UfullOrderAdapter(activity, orders, merchantId);
            adapter.addHeaderView(headerBinding.getRoot());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Without this step the runnable would keep calling loadOrders on this view's binding
        // after the view is gone.
        stopRefreshTask();
        // Nulling the adapter makes the next view build a new one and attach the header again.
        adapter = null;
        super.onDestroyView();
    }

    private void stopRefreshTask() {
        // Removing the queued run ends the self-reposting loop.
        handler.removeCallbacks(refreshTask);
        refreshTask = null;
    }

    //登录状态改变事件
    @Subscribe
    public void onLoginStatusChange(LoginStatusChangeEvent event) {
        // Only a logout stops the timer. A later login does not restart it.
        if (AppContext.getLoginUser() == null) {
            stopRefreshTask();
        }
    }

    //验证成功
    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        // A validated order changes both the list and the totals, so both are reloaded from page
        // one.
        loadOrders(false);
        loadOrderSummary();
    }

    private void loadOrderSummary() {
        // The summary is sent with whatever params hold, including the pageNo and startTime from
        // the latest loadOrders call. On failure the header keeps its old values.
        HttpClient.getInstance().postAltFormWithQuery("api/order/countForShopFp", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    OrderSum sum = JsonUtil.parseObject(result.getData(), OrderSum.class);
                    headerBinding.tvTotalCount.setText(sum.getNum() + "");
                    // The amount is shown to two places, rounding half-down: 12.345 becomes 12.34
                    // and 12.346 becomes 12.35.
                    headerBinding.tvTotalMoney.setText("¥" + sum.getAmount().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                }
            }

            @Override
            public void onError(int errcode) {
            }
        });
    }


    private void syncDateState() {
        // The switch follows the date: on for today and off for any other day. The user can still
        // turn it off for today.
        if (DateUtil.isToday(selectedDate.getTime())) {
            headerBinding.switchCompat.setChecked(true);
        } else {
            headerBinding.switchCompat.setChecked(false);
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        paused = true;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        paused = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    // Each dialog gets a new listener, and this flag lets it act only on the first
                    // onDateSet call it receives.
                    boolean first = true;

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        if (first) {
                            first = false;
                            // DatePicker months are zero-based. For example, month 8 gives "09"
                            // and month 9 gives "10".
                            String monthStr = month < 9 ? "0" + (month + 1) : "" + (month + 1);
                            String dayStr = day < 10 ? "0" + day : "" + day;

                            if (selectedDate == null) selectedDate = Calendar.getInstance();
                            // The earlier instant is kept so that a rejected future day can be
                            // undone.
                            long previous = selectedDate.getTimeInMillis();
                            selectedDate.set(Calendar.YEAR, year);
                            selectedDate.set(Calendar.MONTH, month);
                            selectedDate.set(Calendar.DAY_OF_MONTH, day);
                            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                            selectedDate.set(Calendar.MINUTE, 0);
                            selectedDate.set(Calendar.SECOND, 0);

                            LogUtil.verbose(year + "年" + month + "月" + day + "日");
                            // A future day is rejected. For example, tomorrow at 00:00 is later
                            // than now, but today at 00:00 is not. A rejected day puts the day
                            // shown before back into selectedDate.
                            if (selectedDate.getTime().getTime() > new Date().getTime()) {
                                SnackbarUtils.showLong("时间不能大于当前时间");
                                selectedDate.setTimeInMillis(previous);
                            } else {
                                headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                                loadOrders(false);
                                loadOrderSummary();
                                syncDateState();
                            }
                        }
                    }
                },
                        selectedDate == null ? today.get(Calendar.YEAR) : selectedDate.get(Calendar.YEAR),
                        selectedDate == null ? today.get(Calendar.MONTH) : selectedDate.get(Calendar.MONTH),
                        selectedDate == null ? today.get(Calendar.DAY_OF_MONTH) : selectedDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_up:
                // Rewriting YEAR and MONTH keeps their values, and DAY_OF_MONTH minus one relies
                // on the lenient Calendar. Day 1 becomes day 0, which normalises to the last day
                // of the previous month.
                selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) - 1);
                selectedDate.set(Calendar.HOUR_OF_DAY, 0);

                headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                loadOrders(false);
                loadOrderSummary();
                syncDateState();
                break;
            case R.id.tv_next:
                // Stepping forward is blocked on today, so the shown day can never pass the
                // current day this way.
                if (!DateUtil.isToday(selectedDate.getTime())) {
                    selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                    selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                    // Day plus one rolls over on its own. For example, the 31st of a 31-day month
                    // moves to the 1st of the next month.
                    selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) + 1);
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);

                    headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                    loadOrders(false);
                    loadOrderSummary();
                    syncDateState();
                }
                break;
            default:
                break;
        }
    }
}
