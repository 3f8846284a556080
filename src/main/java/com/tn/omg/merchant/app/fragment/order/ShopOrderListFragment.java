/*
 * Lists a merchant's shop orders for one chosen day, page by page. initView reads the merchant id,
 * registers with EventBus, wires pull-to-refresh, the date header and load-more, sets the day to
 * today's midnight and loads the first page. loadOrders sends pageNo and the day as startTime with
 * the merchant headers. A first-page load replaces the shared orders list, a load-more appends to
 * it, and the adapter is created on the first successful response. Changing the day through the
 * picker or the previous/next controls, a refresh, or an OrderValidateSuccessEvent each reload
 * page one.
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
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.adapter.order.ShopOrderAdapter;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.HeaderShopOrderlistBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.order.ShopOrder;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopOrderListFragment extends BaseFragment implements View.OnClickListener {
    RecyclerViewBinding binding;
    /**
     * Inflated on its own without a parent and attached as the adapter's header when the adapter
     * is first created.
     */
    HeaderShopOrderlistBinding headerBinding;
    private long merchantId;
    /**
     * Reused for every request; each call overwrites pageNo and startTime before sending.
     */
    RequestParams requestParams;
    private ShopOrderAdapter adapter;
    /**
     * Cleared on a first-page load and appended on load-more. It is handed to the adapter when the
     * adapter is created, and later changes are only signalled with notifyDataSetChanged.
     */
    private List<ShopOrder> orders = new ArrayList<>();
    /**
     * Only used as the picker's starting date when selectedDate is still null.
     */
    Calendar today = Calendar.getInstance(); //当前时间
    /**
     * Midnight of the day being listed. It is set in initView before the first load, because
     * loadOrders formats it unconditionally.
     */
    private Calendar selectedDate; //选择的时间

    public static ShopOrderListFragment newInstance(Bundle args) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取订单列表
     */
    private void loadOrders(final boolean isLoadMore) {
        // The page is advanced before the request. onError and a non-zero errcode undo a load-more's
        // page with page--, so the next attempt asks for the same page again.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(isLoadMore);
        requestParams.put("pageNo", binding.recyclerView.page);
        // Only the day part is sent. For example, a selectedDate of midnight on the 5th of a month
        // is sent as that year-month-05 in yyyy-MM-dd form.
        requestParams.put("startTime", DateUtil.formatDate(selectedDate.getTime(), "yyyy-MM-dd"));
        HttpClient.getInstance().postAltFormWithQuery("api/shop/order/listByMId", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int errorCode) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                if (isLoadMore) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (listResult != null) {
                        // More pages exist while the current page is below the total. For example,
                        // page 2 of 3 allows load-more, and page 3 of 3 stops it.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<ShopOrder> list = JsonUtil.parseArray(listResult.getData(), ShopOrder.class);
                        // A refresh clears first, so a first page with a null list leaves the list
                        // empty.
                        if (!isLoadMore) {
                            orders.clear();
                        }
                        if (list != null) {
                            orders.addAll(list);
                        }
                        // Runs even for an empty page, so the first response always creates the
                        // adapter and attaches the header.
                        refreshAdapter();
                    }
                } else {
                    if (isLoadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    private void initView() {
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        merchantId = getArguments().getLong("MERCHANTID");

        binding.appToolbar.toolbar.setTitle("商城订单管理");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        //刷新
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(false);
            }
        });

        //初始化header
        activity.getLayoutInflater().inflate(R.layout.header_shop_orderlist,null,false);
        // Inflated with a null parent, so the header stays detached until refreshAdapter adds it
        // to the adapter.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.header_shop_orderlist, null , false);
        //banner隐藏
        headerBinding.llCount.setVisibility(View.GONE);
        //点击事件
        headerBinding.tvTime.setOnClickListener(this);
        headerBinding.tvUp.setOnClickListener(this);
        headerBinding.tvNext.setOnClickListener(this);
        //加载更多监听
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadOrders(true);
            }
        });

        //默认查询当天
        requestParams = new RequestParams();
        // Hour, minute and second are cleared, so the day starts at midnight. The formatted day
        // and startTime both come from this value.
        selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(),"yyyy年MM月dd日"));
        ((BaseActivity) activity).showProgressDialog("请稍候...");
        loadOrders(false);
    }

    /**
     * The adapter, layout manager and header are set once, on the first successful response; later
     * responses only notify the adapter of changes.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new ShopOrderAdapter(activity, orders,merchantId);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
            adapter.addHeaderView(headerBinding.getRoot());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    // The listener acts only on its first call, so any further onDateSet calls
                    // from the same dialog are ignored.
                    boolean firstCall = true;
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        if (firstCall) {
                            firstCall = false;
                            String monthString = "";
                            if (month < 9) {
                                monthString = "0" + (month + 1);
                            } else {
                                monthString = "" + (month + 1);
                            }
                            String dayString;
                            if (day < 10) {
                                dayString = "0" + day;
                            } else {
                                dayString = "" + day;
                            }
                            if (selectedDate == null) {
                                selectedDate = Calendar.getInstance();
                            }
                            // Saved so the previous day can be restored if the chosen day is
                            // rejected.
                            long previous = selectedDate.getTimeInMillis();
                            selectedDate.set(Calendar.YEAR, year);
                            selectedDate.set(Calendar.MONTH, month);
                            selectedDate.set(Calendar.DAY_OF_MONTH, day);
                            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                            selectedDate.set(Calendar.MINUTE, 0);
                            selectedDate.set(Calendar.SECOND, 0);
                            // The month is logged 0-based as the picker gives it, so March is
                            // logged as 2.
                            LogUtil.verbose(year + "年" + month + "月" + day + "日");
                            // This compares the chosen day's midnight with now, so today passes.
                            // For a later day, the header and list are not refreshed, and the day
                            // shown before goes back into selectedDate.
                            if (selectedDate.getTime().getTime() > new Date().getTime()) {
                                SnackbarUtils.showLong("时间不能大于当前时间");
                                selectedDate.setTimeInMillis(previous);
                            } else {
                                headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(),"yyyy年MM月dd日"));
                                loadOrders(false);
                            }

                        }
                    }
                }, (selectedDate == null ? today.get(Calendar.YEAR) : selectedDate.get(Calendar.YEAR)),
                        (selectedDate == null ? today.get(Calendar.MONTH) : selectedDate.get(Calendar.MONTH)), selectedDate == null ? today.get(Calendar.DAY_OF_MONTH) : selectedDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_up:
                // Calendar is lenient, so setting day minus one rolls over month and year
                // boundaries. For example, the 1st of March becomes the last day of February.
                // There is no lower limit on going back.
                selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) - 1);
                selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(),"yyyy年MM月dd日"));
                loadOrders(false);
                break;
            case R.id.tv_next:
                // Moving forward is blocked once the selected day is today, so the list can never
                // move past today. Day plus one rolls over in the same way, for example the 31st
                // becomes the 1st of the next month.
                if(!DateUtil.isToday(selectedDate.getTime())){
                    selectedDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                    selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
                    selectedDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH) + 1);
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                    headerBinding.tvTime.setText(DateUtil.formatDate(selectedDate.getTime(),"yyyy年MM月dd日"));
                    loadOrders(false);
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears the view down; registration happens again in the
        // next initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        // OrderValidateSuccessEvent, posted for example after a confirm in ShopOrderInfoFragment, reloads the
        // first page for the current date.
        loadOrders(false);
    }
}
