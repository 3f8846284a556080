/*
 * Shows a merchant's income for one day: a header with the day's total and a date selector sits
 * above a paged list of bill records. onCreateView builds the views first and then reads the
 * arguments, which fix the merchant, the business type, and either a fixed date or today.
 * loadIncome is the single entry point for a day: it sets the header hint, puts the date and type
 * filters into the shared requestParams, starts the first bill page and requests the total. Swipe
 * refresh, the date picker and the previous/next-day buttons change dateCalendar and call
 * loadIncome; scrolling to the end calls loadBills for further pages.
 */
package com.tn.omg.merchant.app.fragment.finance;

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
import com.tn.omg.merchant.app.adapter2.BillListAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.databinding.IncomeHeaderBinding;
import com.tn.omg.merchant.model.draw.Bill;
import com.tn.omg.merchant.model.draw.Income;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.utils.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 收益汇总，日期，订单收益明细
 */
public class IncomeListFragment extends BaseFragment implements View.OnClickListener {

    RecyclerViewBinding binding;
    IncomeHeaderBinding headerBinding;
    /**
     * Sent in the request headers of both endpoints and passed on to the adapter and to
     * EverydayIncomeFragment.
     */
    private long merchantId;
    private Income income;
    private BillListAdapter adapter;
    /**
     * loadBills clears and extends this same list rather than replacing it, and refreshAdapter
     * builds the adapter from it only once.
     */
    private List<Bill> bills = new ArrayList<>();
    /**
     * Created once in initArguments and reused by every request; nothing here removes a key, so
     * filters put on it stay for later requests.
     */
    RequestParams requestParams;
    private boolean hasMore = true;
    private String dateString;
    /**
     * The day being shown; it is set in initArguments before the first loadIncome, which the date
     * buttons rely on.
     */
    private Calendar dateCalendar;
    /**
     * Null or -1 means all types; types 0 and 1 also need activityId or fpId from the "typeid"
     * argument.
     */
    private Long billType;
    private Long activityId;
    private Long fpId;
    /**
     * Captured when the fragment object is created and used only as the picker's default when
     * dateCalendar is null.
     */
    Calendar today = Calendar.getInstance();
    /**
     * Expected argument keys are MERCHANTID, BILLTYPEID, typeid and, optionally, DATE_INCOME as
     * yyyy-MM-dd.
     */
    public static IncomeListFragment newInstance(Bundle args) {
        IncomeListFragment fragment = new IncomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        // initViews must run before initArguments, which writes into headerBinding and starts the
        // first load.
        initViews();
        initArguments();
        return binding.getRoot();
    }

    public void initArguments() {
        merchantId = getArguments().getLong("MERCHANTID");
        // Bundle.getLong yields 0 for an absent key, so a missing BILLTYPEID selects type 0 and
        // reads typeid as an activityId.
        billType = getArguments().getLong("BILLTYPEID");
        if (billType == 0) {
            activityId = getArguments().getLong("typeid");
        } else if (billType == 1) {
            fpId = getArguments().getLong("typeid");
        }
        LogUtil.verbose("!!!!!" + billType);
        dateString = getArguments().getString("DATE_INCOME");
        ((BaseActivity)activity).showProgressDialog("加载中，请稍候...");
        // A given date fixes the day: a parse failure falls back to the current time, and the date
        // row is hidden so it cannot be changed. Without one, the day starts at today and the
        // toolbar gets a menu that opens the per-day income list.
        if (dateString != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                date = sdf.parse(dateString);
            } catch (Exception e) {
                date = new Date();
            }
            dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            headerBinding.llTime.setVisibility(View.GONE);
        } else {
            dateCalendar = Calendar.getInstance();
            // The time fields are cleared so the day starts at 00:00:00, matching what the date
            // buttons and the picker set.
            dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
            dateCalendar.set(Calendar.MINUTE, 0);
            dateCalendar.set(Calendar.SECOND, 0);
            binding.appToolbar.toolbar.inflateMenu(R.menu.everyday_income);
            binding.appToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.action_more){
                        Bundle args = new Bundle();
                        args.putLong("MERCHANTID", merchantId);
                        openFragment(EverydayIncomeFragment.newInstance(args));
                    }
                    return false;
                }
            });
        }
        headerBinding.tvTime.setText(DateUtil.formatDate(dateCalendar.getTime(), "yyyy年MM月dd日"));
        // This must exist before loadIncome, which puts filters into it and calls loadBills.
        requestParams = new RequestParams();
        loadIncome();
    }

    public void initViews() {
        binding.appToolbar.toolbar.setTitle("收益总汇");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        // A pull-to-refresh reloads the whole day, both the total and page one of the list, not
        // just the list.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIncome();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Reaching the end of the list requests the next page, appending to the current bills.
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadBills(true);
            }
        });
        // The header is inflated without a parent; it joins the list only when refreshAdapter
        // first creates the adapter, after the first successful bill response.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.header_income, null, false);
        headerBinding.tvTime.setOnClickListener(this);
        headerBinding.tvUp.setOnClickListener(this);
        headerBinding.tvNext.setOnClickListener(this);
    }

    /**
     * Fetches one page of bills. loadMore=false replaces the list with the first page; true
     * appends the next page.
     */
    private void loadBills(final boolean loadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        // advancePage sets recyclerView.page for this request, and that value is sent as pageNo.
        binding.recyclerView.advancePage(loadMore);
        requestParams.put("pageNo", binding.recyclerView.page);
        HttpClient.getInstance().postAltFormWithQuery("api/bill/list",
                RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
                    @Override
                    public void onError(int statusCode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Clearing isLoading lets the list trigger another load-more.
                        binding.recyclerView.isLoading = false;
                        // After a failed load-more, page goes back by one, so the page number
                        // reflects the last page actually loaded.
                        if (loadMore) {
                            binding.recyclerView.page--;
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ((BaseActivity)activity).dismissProgressDialog();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                            if (listResult != null) {
                                // For example, page 2 of 3 leaves loading on; page 3 of 3 turns it
                                // off.
                                binding.recyclerView.canLoadMore = listResult.getCurrentPageNo()
                                        < listResult.getTotalPageCount();
                                List<Bill> bills = JsonUtil.parseArray(listResult.getData(), Bill.class);
                                // The local bills shadows the field, hence the explicit
                                // IncomeListFragment.this; a fresh load clears the old rows before
                                // adding the new ones.
                                if (!loadMore) {
                                    IncomeListFragment.this.bills.clear();
                                }
                                if (bills != null) {
                                    IncomeListFragment.this.bills.addAll(bills);
                                }
                                refreshAdapter();
                            }
                        } else {
                            // A non-OK errcode on a load-more steps the page back, as onError
                            // does.
                            if (loadMore) {
                                binding.recyclerView.page--;
                            }
                        }
                    }
                });
    }


    /**
     * The first call creates the adapter and attaches the header; later calls only notify it,
     * since the same list object has been changed in place.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new BillListAdapter(activity, bills);
            adapter.setMerchantId(merchantId);
            adapter.setHeaderView(headerBinding.getRoot());
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载每日收益
     */
    private void loadIncome() {
        // The total is reset first so an earlier day's figure never stays; it remains ¥0 if the
        // server returns a non-OK errcode.
        headerBinding.tvTotal.setText("¥"+0);
        // Each business type gets its own hint label. A type outside -1 and 0 to 4 keeps the
        // previous hint text.
        if ((billType == null) || (billType == -1)) {
            if(DateUtil.isToday(dateCalendar.getTime())) {
                headerBinding.tvHint.setText("门店今日收益（元）");
            } else {
                headerBinding.tvHint.setText("门店" + DateUtil.formatDate(dateCalendar.getTime(),
                        "yyyy年MM月dd日") + "收益（元）");
            }
        } else if (billType == 0){
            headerBinding.tvHint.setText("团购：" +
                    DateUtil.formatDate(dateCalendar.getTime(),
                            "yyyy年MM月dd日") + "收益（元）");
            // activityId and fpId are added only for their own type. Because requestParams is
            // reused, a key put once stays on later requests.
            requestParams.put("activityId", activityId.longValue());
        } else if (billType == 1){
            headerBinding.tvHint.setText("买单：" +
                    DateUtil.formatDate(dateCalendar.getTime(),
                            "yyyy年MM月dd日") + "收益（元）");
            requestParams.put("fpId", fpId.longValue());
        } else if (billType == 4){
            headerBinding.tvHint.setText("点单：" +
                    DateUtil.formatDate(dateCalendar.getTime(),
                            "yyyy年MM月dd日") + "收益（元）");
        }
        else if (billType == 2){
            headerBinding.tvHint.setText("退款" +
                    DateUtil.formatDate(dateCalendar.getTime(),
                            "yyyy年MM月dd日") + "（元）");
        } else if (billType == 3){
            headerBinding.tvHint.setText("调账" +
                    DateUtil.formatDate(dateCalendar.getTime(),
                            "yyyy年MM月dd日") + "（元）");
        }
        // The server receives the day as yyyy-MM-dd, e.g. 2023-03-01, while the header shows the
        // long form.
        requestParams.put("date", DateUtil.formatDate(dateCalendar.getTime(),
                "yyyy-MM-dd"));
        // businessType is sent for every specific type, including 2, 3 and 4, which add no id.
        if ((billType != null) && (billType != -1)) {
            requestParams.put("businessType", billType.longValue());
        }
        // This restarts the list at the first page for the new day, using the filters put just
        // above.
        loadBills(false);

        // This key is put after loadBills has been called. On the first load only the income
        // request is sure to carry it; on later loads it is already in requestParams for both
        // requests.
        requestParams.put("returnTime", true);

        HttpClient.getInstance().postAltFormWithQuery("api/bill/income",
                RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
                    @Override
                    public void onError(int statusCode) {
                        // A network error shows ¥-- in place of the zero, marking the total as
                        // unknown.
                        headerBinding.tvTotal.setText("¥--");
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            income = JsonUtil.parseObject(result.getData(), Income.class);
                            // HALF_DOWN to two places turns 12.345 into 12.34 and 12.346 into
                            // 12.35.
                            headerBinding.tvTotal.setText("¥"+income.getIncome().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        activity,
                        new DatePickerDialog.OnDateSetListener() {
                            // Each opening of the picker gets a new listener, so the flag lets
                            // that listener act on only the first onDateSet it receives.
                            boolean isFirst = true;
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                if (isFirst) {
                                    isFirst = false;
                                    String monthStr;
                                    String dayStr;
                                    // DatePicker months are zero-based: month 8 becomes "09" and
                                    // month 9 becomes "10". Days are already one-based.
                                    if (month < 9) {
                                        monthStr = "0" + (month + 1);
                                    } else {
                                        monthStr = "" + (month + 1);
                                    }
                                    if (day < 10) {
                                        dayStr = "0" + day;
                                    } else {
                                        dayStr = "" + day;
                                    }
                                    if (dateCalendar == null) {
                                        dateCalendar = Calendar.getInstance();
                                    }
                                    // The picked day replaces the fields of dateCalendar itself
                                    // before the future check, with the time set to midnight.
                                    dateCalendar.set(Calendar.YEAR, year);
                                    dateCalendar.set(Calendar.MONTH, month);
                                    dateCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                    dateCalendar.set(Calendar.MINUTE, 0);
                                    dateCalendar.set(Calendar.SECOND, 0);
                                    LogUtil.verbose(year + "年" + month + "月" + day + "日");
                                    // Midnight of today is not after now, so today can be chosen;
                                    // any later day is refused with a message.
                                    if (dateCalendar.getTime().getTime() > new Date().getTime()) {
                                        SnackbarUtils.showLong("时间不能大于当前时间");
                                    } else {
                                        headerBinding.tvTime.setText(
                                                DateUtil.formatDate(dateCalendar.getTime(),
                                                        "yyyy年MM月dd日"));
                                        loadIncome();
                                    }
                                }
                            }
                        },
                        ((dateCalendar == null) ? today.get(Calendar.YEAR) : dateCalendar.get(Calendar.YEAR)),
                        ((dateCalendar == null) ? today.get(Calendar.MONTH) : dateCalendar.get(Calendar.MONTH)),
                        ((dateCalendar == null) ? today.get(Calendar.DATE) : dateCalendar.get(Calendar.DATE)));
                datePickerDialog.show();
                break;
            case R.id.tv_up:
                // Setting YEAR and MONTH to their own values changes nothing. A lenient Calendar
                // rolls day 0 back, so 1 March becomes the last day of February.
                dateCalendar.set(Calendar.YEAR,
                        dateCalendar.get(Calendar.YEAR));
                dateCalendar.set(Calendar.MONTH,
                        dateCalendar.get(Calendar.MONTH));
                dateCalendar.set(Calendar.DAY_OF_MONTH,
                        (dateCalendar.get(Calendar.DAY_OF_MONTH) - 1));
                dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
                headerBinding.tvTime.setText(
                        DateUtil.formatDate(dateCalendar.getTime(),
                                "yyyy年MM月dd日"));
                loadIncome();
                break;
            case R.id.tv_next:
                // Moving forward is blocked only when the shown day is today. Day 32 rolls over,
                // so 31 January becomes 1 February.
                if (!DateUtil.isToday(dateCalendar.getTime())) {
                    dateCalendar.set(Calendar.YEAR,
                            dateCalendar.get(Calendar.YEAR));
                    dateCalendar.set(Calendar.MONTH,
                            dateCalendar.get(Calendar.MONTH));
                    dateCalendar.set(Calendar.DAY_OF_MONTH,
                            (dateCalendar.get(Calendar.DAY_OF_MONTH) + 1));
                    dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    headerBinding.tvTime.setText(
                            DateUtil.formatDate(dateCalendar.getTime(),
                                    "yyyy年MM月dd日"));
                    loadIncome();
                }
                break;
        }
    }
}
