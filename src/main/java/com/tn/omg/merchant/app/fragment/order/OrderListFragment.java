/*
 * Shows a merchant's orders for one chosen day as a pull-to-refresh, auto-paging list, with a
 * header that holds the date, previous and next controls and the day's order count and total
 * amount. Each change of day, pull to refresh or OrderValidateSuccessEvent calls loadOrders(false)
 * and then loadOrderCount(). The count request reuses the RequestParams that loadOrders has just
 * filled with the date, so that order matters. Paging state lives on the AutoLoadRecyclerView
 * (page, isLoading, canLoadMore), and a failed load-more lowers page again. The toolbar menu is
 * picked only once the push-status request answers.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.adapter.order.OrderListAdapter;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.DishesOrderListHeaderBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.Merchant;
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
 * Shows one merchant's orders for a single selected day as a paged list. A header shows the date,
 * previous/next controls and the day's totals, and the list reloads whenever a OrderValidateSuccessEvent arrives.
 */
public class OrderListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both bindings are made per view: listBinding in onCreateView and headerBinding in initView,
     * while the header is attached to the adapter only by refreshList.
     */
    RecyclerViewBinding listBinding;
    DishesOrderListHeaderBinding headerBinding;
    /**
     * Shared by the list and count requests. loadOrders writes pageNo and date into it, and
     * loadOrderCount sends whatever it holds at that moment, so the count carries the same date
     * and also the last pageNo.
     */
    RequestParams requestParams;

    private OrderListAdapter adapter;
    /**
     * The same list object is handed to the adapter, so clearing and appending here, followed by
     * notifyDataSetChanged, is how the rows update.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Start of the selected day, with hour, minute and second zeroed. It feeds the request date,
     * the header text and the date picker's starting values.
     */
    private Calendar selectedDate;
    /**
     * Taken when the fragment object is created and used only as the date picker's fallback when
     * selectedDate is null.
     */
    Calendar today = Calendar.getInstance();//获取当前时间
    private long merchantId;
    private Merchant merchant;


    public static OrderListFragment newInstance(Bundle bundle) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requests one page for selectedDate. With loadmore false the results replace the rows, and
     * with true they are appended. The page number is read from the recycler view after
     * advancePage(loadmore), and each failed load-more lowers page by one again.
     */
    private void loadOrders(final boolean loadmore) {

        listBinding.swipeRefreshLayout.setRefreshing(true);
        listBinding.recyclerView.advancePage(loadmore);
        requestParams.put("pageNo", listBinding.recyclerView.page);
        // Only the day part is sent, so the time fields of selectedDate never reach the query.
        requestParams.put("date", DateUtil.formatDate(selectedDate.getTime(), "yyyy-MM-dd"));
        HttpClient.getInstance().postAltFormWithQuery("api/order/list", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int code) {
                ((BaseActivity) activity).dismissProgressDialog();
                listBinding.swipeRefreshLayout.setRefreshing(false);

                // isLoading is reset on every outcome, error or success, as is the refresh
                // spinner.
                listBinding.recyclerView.isLoading = false;
                // Only load-more requests lower page on failure. A refresh leaves page as
                // advancePage set it.
                if (loadmore) {
                    listBinding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                listBinding.recyclerView.isLoading = false;
                listBinding.swipeRefreshLayout.setRefreshing(false);

                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    // If the data does not parse, the rows, canLoadMore and the list view all stay
                    // as they were.
                    if (listResult != null) {
                        // More pages remain while the current page is below the total. For
                        // example, page 2 of 3 gives true and page 3 of 3 gives false.
                        listBinding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<Order> pageOrders = JsonUtil.parseArray(listResult.getData(), Order.class);
                        // A fresh load (refresh, new day or event) drops the old rows before
                        // adding this page, and load-more keeps them.
                        if (!loadmore) {
                            orders.clear();
                        }

                        // A page that parses to null adds nothing, but the list is still
                        // refreshed, so a fresh load with no parsed rows shows an empty list.
                        if (pageOrders != null)
                            orders.addAll(pageOrders);

                        refreshList();
                    }
                } else {
                    // A non-OK reply is treated like a network error for paging, and the rows are
                    // left untouched.
                    if (loadmore) {
                        listBinding.recyclerView.page--;
                    }
                }
            }
        });
    }

    /**
     * Called from onCreateView once listBinding exists. It registers for events (undone in
     * onDestroyView), reads MERCHANTID and MERCHANT from the arguments and wires the listeners. It
     * then starts the first list, count and push-status requests.
     */
    private void initView() {


        EventBus.getDefault().register(this);
        merchantId = getArguments().getLong("MERCHANTID");
        merchant = (Merchant) getArguments().getSerializable("MERCHANT");


        listBinding.appToolbar.toolbar.setTitle("订单管理");
        listBinding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        listBinding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();

            }
        });

        // Returning false reports the click as not consumed. Both items open a screen that
        // receives only the merchant id.
        listBinding.appToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_scan:
                        Bundle bundle = new Bundle();
                        bundle.putLong("MERCHANTID", merchantId);
                        openFragment(ValidateFragment.newInstance(bundle));
                        break;

                    case R.id.action_unval:
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("MERCHANTID", merchantId);//传输数据
                        openFragment(UnValOrderListFragment.newInstance(bundle2));
                        break;
                }
                return false;
            }
        });


        listBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        // Pull to refresh reloads page one and the totals for the current selectedDate.
        listBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadOrders(false);
                loadOrderCount();
            }
        });


        // Inflated without a parent. It appears only when refreshList attaches it after the first
        // successful list response.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_dishes_orderlist, null, false);

        headerBinding.tvTime.setOnClickListener(this);
        headerBinding.tvUp.setOnClickListener(this);
        headerBinding.tvNext.setOnClickListener(this);

        // Reaching the end of the list appends the next page for the same day.
        listBinding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadOrders(true);
            }
        });
        // Must exist before the first loadOrders, which writes into it. It is created again on
        // each view creation.
        requestParams = new RequestParams();

        selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);//小时
        selectedDate.set(Calendar.MINUTE, 0);//分钟
        selectedDate.set(Calendar.SECOND, 0);//秒

        headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(),"yyyy年MM月dd日"));
        ((BaseActivity) activity).showProgressDialog("请稍候...");
        // The progress dialog shown just above is closed by the loadOrders callbacks, not by the
        // count request.
        loadOrders(false);
        loadOrderCount();

        // Runs once per view, and the toolbar menu is inflated in its callback.
        loadPushStatus();
    }

    /**
     * Asks for the day's order count and amount with the params last filled by loadOrders, so it
     * must run after loadOrders has put the date. Errors and non-OK replies leave the header
     * totals as they were.
     */
    private void loadOrderCount() {
        HttpClient.getInstance().postAltFormWithQuery("api/order/listCount", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int code) {
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    OrderSum sum = JsonUtil.parseObject(result.getData(), OrderSum.class);
                    headerBinding.tvTotalCount.setText(sum.getNum() + "");
                    // Rounds to two places with half-down. For example, 12.345 shows ¥12.34 and
                    // 12.346 shows ¥12.35.
                    headerBinding.tvTotalMoney.setText("¥" + sum.getAmount().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                }
            }
        });
    }

    private void loadPushStatus() {
        // scan_unvalidate is inflated only when the server answers OK with true. An error, a
        // non-OK code, null or false all give scan, and until the reply this code adds no menu.
        HttpClient.getInstance().postApiFormWithCallback("api/merchant/openPush", RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int code) {
                listBinding.appToolbar.toolbar.inflateMenu(R.menu.scan);
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    Boolean open = JsonUtil.parseObject(result.getData(), Boolean.class);
                    if (open != null && open)
                        listBinding.appToolbar.toolbar.inflateMenu(R.menu.scan_unvalidate);
                    else
                        listBinding.appToolbar.toolbar.inflateMenu(R.menu.scan);
                } else {
                    listBinding.appToolbar.toolbar.inflateMenu(R.menu.scan);
                }
            }
        });
    }

    /**
     * The first call for each view builds the adapter, layout manager and header; later calls only
     * notify, so the header is never added twice.
     */
    private void refreshList() {
        if (adapter == null) {
            // The adapter is given the orders field itself, so later loads only need
            // notifyDataSetChanged.
            adapter = new OrderListAdapter(activity, orders, merchantId);
            listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            listBinding.recyclerView.setAdapter(adapter);
            adapter.addHeaderView(headerBinding.getRoot());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:

                // The dialog opens on selectedDate, or on today when selectedDate is null.
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    boolean firstSet = true;

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String month;
                        // monthOfYear is zero-based, so 8 becomes "09" and 9 becomes "10". The day
                        // is padded the same way, so 5 becomes "05".
                        if (monthOfYear < 9) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = "" + (monthOfYear + 1);
                        }
                        String day;
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }


                        if (selectedDate == null)
                            selectedDate = Calendar.getInstance();
                        // Kept so that a future date can be rolled back.
                        long previous = selectedDate.getTimeInMillis();
                        selectedDate.set(Calendar.YEAR, year);
                        selectedDate.set(Calendar.MONTH, monthOfYear);
                        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        selectedDate.set(Calendar.HOUR_OF_DAY, 0);//小时
                        selectedDate.set(Calendar.MINUTE, 0);//分钟
                        selectedDate.set(Calendar.SECOND, 0);//秒

                        // The month is logged as received, still zero-based.
                        LogUtil.verbose(year + "年" + monthOfYear + "月" + dayOfMonth + "日");

                        // Compares the start of the chosen day with now. Today passes, while any
                        // later day shows a message and restores the previous date without
                        // reloading.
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
                        (selectedDate == null) ? today.get(Calendar.YEAR) : selectedDate.get(Calendar.YEAR),
                        (selectedDate == null) ? today.get(Calendar.MONTH) : selectedDate.get(Calendar.MONTH),
                        (selectedDate == null) ? today.get(Calendar.DAY_OF_MONTH) : selectedDate.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.tv_up:
                // Setting YEAR and MONTH to their own values changes nothing. The day step relies
                // on Calendar's lenient rollover, so day 1 minus one becomes the last day of the
                // previous month.
                selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) - 1);
                selectedDate.set(Calendar.HOUR_OF_DAY, 0);//小时
                headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                loadOrders(false);
                loadOrderCount();
                break;
            case R.id.tv_next:
//禁止点击
                if (!DateUtil.isToday(selectedDate.getTime())) {
                    // Next is ignored while the selected day is today, so the list never moves
                    // past today. Rollover works forward too, so the last day of a month plus one
                    // becomes day 1 of the next.
                    selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                    selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                    selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) + 1);
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);//小时
                    headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(), "yyyy年MM月dd日"));
                    loadOrders(false);
                    loadOrderCount();
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before initView, which reads it throughout.
        listBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initView();
        return listBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, so each created view holds one registration.
        EventBus.getDefault().unregister(this);
        // Forces refreshList to build a new adapter and attach the new header for the next view.
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Any OrderValidateSuccessEvent reloads page one and the totals for the date currently selected.
     */
    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent tableEvent) {
        loadOrders(false);
        loadOrderCount();
    }

}
