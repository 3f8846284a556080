/*
 * Lists one day's unvalidated orders for a merchant, with a header showing that day's order count
 * and total amount. A single RequestParams carries validated=false, the page number and the
 * selected date to both api/order/list and api/order/listCount, and each reload calls loadOrders
 * before loadOrderCount so the count request sees the date just written. The header's date label
 * and previous and next buttons move selectedDate and reload both. Swipe refresh and
 * OrderValidateSuccessEvent also reload both, while reaching the list end appends a page. EventBus
 * registration happens in initViews and is undone in onDestroyView.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.OrderListAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.databinding.DishesOrderListHeaderBinding;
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

@SuppressWarnings("ConstantConditions")
public class UnValOrderListFragment extends BaseFragment implements View.OnClickListener{
    RecyclerViewBinding binding;
    /**
     * Header layout created in initViews and attached to the adapter as a header view;
     * loadOrderCount writes the totals into it and onClick handles its three date controls.
     */
    DishesOrderListHeaderBinding headerBinding;

    private OrderListAdapter adapter;
    private List<Order> orders = new ArrayList<>();

    /**
     * Primitive long; getLong gives 0 when MERCHANTID is missing from the arguments.
     */
    private long merchantId;
    /**
     * Shared by both requests, so listCount also receives whatever pageNo and date loadOrders last
     * put into it.
     */
    RequestParams requestParams;
    /**
     * Midnight of the day whose orders are shown; it is set in initViews before the first load,
     * because loadOrders formats it without a null check.
     */
    private Calendar selectedDate;

    /**
     * Captured when the fragment object is created and used only to seed the date picker if
     * selectedDate is null.
     */
    Calendar today = Calendar.getInstance();

    public static UnValOrderListFragment newInstance(Bundle bundle) {
        UnValOrderListFragment fragment = new UnValOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the same paging rules as the search list: loadMore=false clears, true appends, and a
     * failed load-more rolls pageNo back.
     */
    private void loadOrders(final boolean loadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(loadMore);
        requestParams.put("pageNo", binding.recyclerView.page);
        // The day goes out in the yyyy-MM-dd pattern on every call, so any date change takes
        // effect on the next load without extra bookkeeping.
        requestParams.put("date", DateUtil.formatDate(selectedDate.getTime(), "yyyy-MM-dd"));
        HttpClient.getInstance().postAltFormWithQuery("api/order/list", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) hostActivity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                if (loadMore) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) hostActivity).dismissProgressDialog();
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult apiListResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (apiListResult != null) {
                        binding.recyclerView.canLoadMore = apiListResult.getCurrentPageNo() < apiListResult.getTotalPageCount();
                        List<Order> newOrders = JsonUtil.parseArray(apiListResult.getData(), Order.class);
                        // Unlike the search list, no empty-state panel is toggled here; an empty
                        // fresh load leaves only the header visible.
                        if (!loadMore) {
                            orders.clear();
                        }
                        if (newOrders != null) {
                            orders.addAll(newOrders);
                        }
                        updateAdapter();
                    }
                } else {
                    if (loadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    private void initViews() {
        // Runs on every view creation and is balanced in onDestroyView, keeping one registration
        // per live view.
        EventBus.getDefault().register(this);
        merchantId = getArguments().getLong("MERCHANTID");
        binding.appToolbar.toolbar.setTitle("未验证订单");

        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popFragment();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at the first page and reloads totals; loadOrders goes first so
                // the shared params already hold the current date when listCount is sent.
                loadOrders(false);
                loadOrderCount();
            }
        });
        // Inflated with no parent because the adapter, not a layout, hosts the header.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.header_dishes_orderlist, null, false);
        headerBinding.tvTime.setOnClickListener(this);
        headerBinding.tvUp.setOnClickListener(this);
        headerBinding.tvNext.setOnClickListener(this);
        // Reaching the list end appends the next page; totals are not reloaded since they cover
        // the whole day, not one page.
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadOrders(true);
            }
        });
        requestParams = new RequestParams();
        selectedDate = Calendar.getInstance();
        // Time fields are zeroed so selectedDate starts at midnight, which the future-date check
        // in onDateSet compares against.
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
        // Constant for this screen, so every list and count request filters to unvalidated orders.
        requestParams.put("validated", false);
        ((BaseActivity) hostActivity).showProgressDialog("请稍候...");
        loadOrders(false);
        loadOrderCount();
    }

    private void loadOrderCount() {
        HttpClient.getInstance().postAltFormWithQuery("api/order/listCount", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            // On failure the header keeps whatever totals it showed before.
            @Override
            public void onError(int errcode) {
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    OrderSum orderSum = JsonUtil.parseObject(result.getData(), OrderSum.class);
                    headerBinding.tvTotalCount.setText(orderSum.getNum() + "");
                    // The amount is rounded to two decimals with HALF_DOWN, e.g. 12.345 shows as
                    // ¥12.34 and 12.346 as ¥12.35.
                    headerBinding.tvTotalMoney.setText("¥" + orderSum.getAmount().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                }
            }
        });
    }

    private void updateAdapter() {
        if (adapter == null) {
            adapter = new OrderListAdapter(hostActivity, orders, merchantId);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
            binding.recyclerView.setAdapter(adapter);
            // The header is added once, when the adapter is created; later refreshes leave it in
            // place.
            adapter.addHeaderView(headerBinding.getRoot());
        } else {
            adapter.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // The picker opens on selectedDate, falling back to today only when selectedDate
                // is null.
                new DatePickerDialog(hostActivity,
                        new DatePickerDialog.OnDateSetListener() {
                            boolean initialized = true;

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String sMonth, sDayOfMonth;
                                if (monthOfYear < 9) {
                                    sMonth = "0" + (monthOfYear + 1);
                                } else {
                                    sMonth = "" + (monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    sDayOfMonth = "0" + dayOfMonth;
                                } else {
                                    sDayOfMonth = dayOfMonth + "";
                                }
                                if (selectedDate == null) {
                                    selectedDate = Calendar.getInstance();
                                }
                                // Kept so a rejected pick can restore the previously shown day
                                // exactly.
                                long previous = selectedDate.getTimeInMillis();
                                selectedDate.set(Calendar.YEAR, year);
                                selectedDate.set(Calendar.MONTH, monthOfYear);
                                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                                selectedDate.set(Calendar.MINUTE, 0);
                                selectedDate.set(Calendar.SECOND, 0);
                                LogUtil.verbose(year + "年" + monthOfYear + "月" + dayOfMonth + "日");
                                // Midnight of the picked day is compared with now: today passes
                                // because its midnight is already past, while any later day is
                                // rejected and the old value restored without reloading.
                                if (selectedDate.getTime().getTime() > new Date().getTime()) {
                                    SnackbarUtils.showLong("时间不能大于当前时间");
                                    selectedDate.setTimeInMillis(previous);
                                } else {
                                    headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                                    loadOrders(false);
                                    loadOrderCount();
                                }
                            }
                        },
                        selectedDate == null ? today.get(Calendar.YEAR) : selectedDate.get(Calendar.YEAR),  // 初始化年月日
                        selectedDate == null ? today.get(Calendar.MONTH) : selectedDate.get(Calendar.MONTH),
                        selectedDate == null ? today.get(Calendar.DAY_OF_MONTH) : selectedDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_up:
                selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                // Calendar is lenient by default, so day 0 rolls into the previous month, e.g.
                // stepping back from the 1st of March lands on the last day of February.
                selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) - 1);
                selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                loadOrders(false);
                loadOrderCount();
                break;
            case R.id.tv_next:
                // Forward stepping stops once DateUtil.isToday reports the selected day, so the
                // buttons cannot move past today.
                if (!DateUtil.isToday(selectedDate.getTime())) {
                    selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                    selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                    selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) + 1);
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                    headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                    loadOrders(false);
                    loadOrderCount();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Balances the register in initViews; clearing adapter makes the next onCreateView build a
        // new adapter and add the new header view.
        EventBus.getDefault().unregister(this);
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Any OrderValidateSuccessEvent reloads both the list and the totals. With the default thread mode this runs
     * on the posting thread and touches views, so OrderValidateSuccessEvent must be posted from the main thread.
     */
    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        loadOrders(false);
        loadOrderCount();
    }
}
