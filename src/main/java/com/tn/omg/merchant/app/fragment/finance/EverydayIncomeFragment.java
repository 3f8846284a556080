/*
 * Shows a merchant's daily income as a paged list under a summary header, in one of two modes
 * chosen by whether a Withdrawal arrives in the arguments. initView builds one RequestParams
 * object that every later request reuses, then each load calls loadData for a page of rows from
 * api/bill/listSum and loadSummary for totals from api/bill/sumBills. Because both send the same
 * params, the totals follow the list's filters. Without a withdrawal, the header has start and end
 * date pickers, and accepted picks are written into the params on the next loadData. With a
 * withdrawal, the params come from its business type and period, and a read-only header describes
 * it.
 */
package com.tn.omg.merchant.app.fragment.finance;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter2.EveryDayIncomeAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.DrawIncomeEverydayHeaderBinding;
import com.tn.omg.merchant.databinding.IncomeEverydayHeaderBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.draw.Withdrawal;
import com.tn.omg.merchant.model.income.EveryDayIncome;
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

/**
 * 每日收入
 */
public class EverydayIncomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Date-filter header, inflated only when no withdrawal is passed; it stays null in withdrawal
     * mode.
     */
    IncomeEverydayHeaderBinding headerBinding;
    RecyclerViewBinding binding;
    private EveryDayIncomeAdapter adapter;
    /**
     * Cleared on refresh and appended to on load-more but never reassigned, so it remains the same
     * object the adapter was built with in updateList.
     */
    private List<EveryDayIncome> incomeList = new ArrayList<>();
    /**
     * Single instance shared by loadData and loadSummary; keys are overwritten in place, so a
     * summary request carries whatever dates and pageNo the last loadData put.
     */
    private RequestParams requestParams;
    /**
     * Null until the user accepts a pick; while null, loadData adds no date key for it. An
     * accepted value always holds 00:00:00.000 of the chosen day.
     */
    private Calendar startDate;
    private Calendar endDate;
    private long merchantId;
    /**
     * Taken once when the fragment object is created; used only as the date a picker opens on
     * while no date has been picked.
     */
    Calendar today = Calendar.getInstance();
    EveryDayIncome income;
    /**
     * Read from the arguments; a non-null value selects withdrawal mode throughout the class.
     */
    Withdrawal withdrawal;
    private boolean isInfo;
    /**
     * Read-only withdrawal header, inflated only when a withdrawal is passed.
     */
    DrawIncomeEverydayHeaderBinding drawHeaderBinding;

    /**
     * The bundle is expected to carry the MERCHANTID, ISINFO and Withdrawal keys read in initView.
     */
    public static EverydayIncomeFragment newInstance(Bundle args) {
        EverydayIncomeFragment fragment = new EverydayIncomeFragment();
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
     * 初始化视图
     */
    private void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or given arguments some other way.
        merchantId = getArguments().getLong("MERCHANTID");
        isInfo = getArguments().getBoolean("ISINFO");
        withdrawal = (Withdrawal) getArguments().getSerializable("Withdrawal");
        binding.appToolbar.toolbar.setTitle("每日数据");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        requestParams = new RequestParams();
        // Withdrawal mode fixes the filters here once; loadData never changes the dates in this
        // mode.
        if (withdrawal != null) {
            if (withdrawal.getBusinessType() == 0) {

                requestParams.put("businessType", 0);
                // For type 0, the promotion activity and its id must be non-null, because the Long
                // is unboxed here.
                requestParams.put("activityId", withdrawal.getPromotionActivity().getId().longValue());
                requestParams.put("startDate", DateUtil.formatDate(withdrawal.getPeriodStart(), "yyyy-MM-dd"));
                requestParams.put("isFormWithdrawal", withdrawal.isFormWithdrawal()); //是否是提现列表
            } else if (withdrawal.getBusinessType() == 1) {

                requestParams.put("businessType", 1);
                requestParams.put("fpId", withdrawal.getFavorablePay().getId().longValue());
            } else if (withdrawal.getBusinessType() == 4) {

                requestParams.put("businessType", 4);
                requestParams.put("startDate", DateUtil.formatDate(withdrawal.getPeriodStart(), "yyyy-MM-dd"));
            } else if (withdrawal.getBusinessType() == 5) {

                requestParams.put("businessType", 5); //乐购商城
            }
            if (!TextUtils.isEmpty(withdrawal.getWithdrawalNo())) {
                requestParams.put("withdrawalNo", withdrawal.getWithdrawalNo());
            }
            // Every withdrawal type sends its period end with a time of day. Only types 0, 1, 4
            // and 5 add a businessType key.
            requestParams.put("endDate", DateUtil.formatDate(withdrawal.getPeriodEnd(), "yyyy-MM-dd HH:mm:ss"));
            // Inflated with no parent; updateList attaches it as the adapter header once the first
            // page arrives.
            drawHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_drawincome_everyday, null, false);
        } else {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_income_everyday, null, false);
            headerBinding.tvStartTime.setOnClickListener(this);
            headerBinding.tvEndTime.setOnClickListener(this);
        }
        // Applies in both modes and is added after the mode-specific keys.
        if (isInfo) {
            requestParams.put("isDrawInfo", true);
        }

        ((BaseActivity) activity).showProgressDialog("请稍候...");
        // Both requests dismiss the dialog in their callbacks, so it closes when the first of the
        // two returns.
        loadData(false);
        loadSummary();

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // A pull restarts the list from its first page and refreshes the totals with the same
        // params.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
                loadSummary();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Scrolling to the end fetches only the next list page; the totals are not reloaded.
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadData(true);
            }
        });
    }

    /**
     * 设置适配器数据
     */
    private void updateList() {
        // The adapter and its header are set up once, on the first successful page; later calls
        // only notify it of changes to incomeList.
        if (adapter == null) {
            adapter = new EveryDayIncomeAdapter(activity, incomeList);
            if (withdrawal == null) {
                adapter.setHeaderView(headerBinding.getRoot());
            } else {
                if (withdrawal.getBusinessType() == 0) {

                    drawHeaderBinding.tvName.setText("提款项目：" + withdrawal.getPromotionActivity().getTitle());
                    adapter.setZeroTypeId(withdrawal.getPromotionActivity().getId());
                } else if (withdrawal.getBusinessType() == 1) {

                    // For type 1, the tiered rule is shown when present, otherwise the
                    // favorable-pay name.
                    drawHeaderBinding.tvName.setText("提款项目：" + (withdrawal.getFavorablePay().getRule() == null ? withdrawal.getFavorablePay().getName() : withdrawal.getFavorablePay().getRule()));//显示阶梯规则
                    adapter.setOneTypeId(withdrawal.getFavorablePay().getId());
                } else if (withdrawal.getBusinessType() == 4) {

                    drawHeaderBinding.tvName.setText("提款项目：点单");
                } else if (withdrawal.getBusinessType() == 2) {

                    drawHeaderBinding.tvName.setText("退款");
                } else if (withdrawal.getBusinessType() == 3) {

                    drawHeaderBinding.tvName.setText("调账");
                } else if (withdrawal.getBusinessType() == 5) {

                    drawHeaderBinding.tvName.setText("提款项目：乐购商城");
                }
                // Chooses the second header line. With no bill number, or for type 5 or type 1,
                // only the period end is shown as a deadline. Otherwise the bill number and its
                // start-to-end period are shown, for example a type 0 withdrawal that has a bill
                // number.
                if (withdrawal.getWithdrawalNo() == null || withdrawal.getBusinessType() == 5 || withdrawal.getBusinessType() == 1) {
                    drawHeaderBinding.tvTime.setText("截止日期：" + DateUtil.formatDate(withdrawal.getPeriodEnd(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    drawHeaderBinding.tvTime.setText("提款账单：" + withdrawal.getWithdrawalNo() + "\n" + "账单周期：" + DateUtil.formatDate(withdrawal.getPeriodStart(), "yyyy-MM-dd HH:mm:ss") + "至" + DateUtil.formatDate(withdrawal.getPeriodEnd(), "yyyy-MM-dd HH:mm:ss"));
                }
                // In info mode this text replaces whichever line was set just above.
                if (isInfo) {
                    drawHeaderBinding.tvTime.setText(DateUtil.formatDate(withdrawal.getPeriodEnd(), "yyyy-MM-dd HH:mm:ss") + "之前所有未提款金额");
                }
                adapter.setHeaderView(drawHeaderBinding.getRoot());
                // Hands the bill type to the adapter alongside the header; merchantId is set below
                // in both modes.
                adapter.setBillType(withdrawal.getBusinessType());
            }

            adapter.setMerchantId(merchantId);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否加载下一页
     */
    private void loadData(final boolean isLoadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        // advancePage updates recyclerView.page according to isLoadMore before pageNo is read from
        // it below.
        binding.recyclerView.advancePage(isLoadMore);
        // Only the picker dates are written here; an unset date adds no key, and a date already in
        // the params stays until replaced.
        if (withdrawal == null) {
            if (startDate != null) {
                requestParams.put("startDate", DateUtil.formatDate(startDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (endDate != null) {
                // The end is sent as the last second of its day, so that day's income is included.
                requestParams.put("endDate", DateUtil.formatDate(endDate.getTime(), "yyyy-MM-dd 23:59:59"));
            }
        }
        requestParams.put("pageNo", binding.recyclerView.page);
        HttpClient.getInstance().postAltFormWithQuery("api/bill/listSum", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int code) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                // Clearing isLoading lets AutoLoadRecyclerView trigger another load later.
                binding.recyclerView.isLoading = false;
                // A failed load-more steps the page counter back so that the next load requests
                // the page that failed. A refresh stays on page 1.
                if (isLoadMore) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                // Only RESULT_OK with a parsable list body changes the rows; a null parse leaves
                // the list and the page counter unchanged.
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult listResult = JsonUtil.parseObject(apiResult.getData(), ApiListResult.class);
                    if (listResult != null) {
                        // Load-more stays enabled while pages remain: current page 2 of 3 gives
                        // true, and page 3 of 3 gives false.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<EveryDayIncome> pageIncomes = JsonUtil.parseArray(listResult.getData(), EveryDayIncome.class);
                        // A refresh replaces the rows, while load-more appends to them.
                        if (!isLoadMore) {
                            incomeList.clear();
                        }
                        if (pageIncomes != null) {
                            incomeList.addAll(pageIncomes);
                        }
                        // Runs even for an empty page, so the first response still builds the
                        // adapter and attaches the header.
                        updateList();
                    }
                } else {
                    // A non-zero errcode is treated like a network error: a load-more's page is
                    // rolled back and the list is left as it was.
                    if (isLoadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime: //点击事件处理
                // Each tap builds a fresh listener, so its firstCallback flag belongs to one
                // dialog only. The dialog opens on the current start date, or on today's date if
                // none is set.
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    boolean firstCallback = true;

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the first onDateSet call from this dialog is handled; any later
                        // call does nothing.
                        if (firstCallback) {
                            firstCallback = false;
                            String strmonth, strday;
                            if (monthOfYear < 9) {
                                strmonth = "0" + (monthOfYear + 1);
                            } else {
                                strmonth = "" + (monthOfYear + 1);
                            }

                            if (dayOfMonth < 10) {
                                strday = "0" + dayOfMonth;
                            } else {
                                strday = "" + dayOfMonth;
                            }

                            // A rejected pick puts this back, so later loads keep the shown date.
                            Calendar previousStart = startDate == null ? null : (Calendar) startDate.clone();
                            if (startDate == null) {
                                startDate = Calendar.getInstance();
                            }

                            // monthOfYear is zero-based, as Calendar.MONTH expects, so it is
                            // passed through unchanged.
                            startDate.set(Calendar.YEAR, year);
                            startDate.set(Calendar.MONTH, monthOfYear);
                            startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // Moving to midnight means picking today passes the check below (00:00
                            // is not after now), while tomorrow fails it.
                            startDate.set(Calendar.HOUR_OF_DAY, 0);
                            startDate.set(Calendar.MINUTE, 0);
                            startDate.set(Calendar.SECOND, 0);
                            startDate.set(Calendar.MILLISECOND, 0);
                            LogUtil.verbose(year + "年" + monthOfYear + "月" + dayOfMonth + "日");
                            // A start later than now shows a message and skips the reload. The
                            // header label and the start sent keep their previous value.
                            if (startDate.getTime().getTime()>(new Date()).getTime()){
                                SnackbarUtils.showLong("时间不能大于当前时间");
                                startDate = previousStart;
                            }else {

                                // Only an accepted pick updates the label and reloads both the
                                // list (from the first page) and the totals; loadData then writes
                                // the new start into the params.
                                headerBinding.tvStartTime.setText(DateUtil.formatDate(startDate.getTime(), "yyyy年MM月dd日"));
                                loadData(false);
                                loadSummary();
                            }
                        }

                    }
                }, startDate == null ? today.get(Calendar.YEAR) : startDate.get(Calendar.YEAR),
                        startDate == null ? today.get(Calendar.MONTH) : startDate.get(Calendar.MONTH),
                        startDate == null ? today.get(Calendar.DAY_OF_MONTH) : startDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_endTime: //点击事件处理
                // Works like the start picker, with an extra check of the end against the start.
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    boolean firstCallback = true;

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same one-shot guard as the start picker.
                        if (firstCallback) {
                            firstCallback = false;
                            String strmonth, strday;
                            if (monthOfYear < 9) {
                                strmonth = "0" + (monthOfYear + 1);
                            } else {
                                strmonth = "" + (monthOfYear + 1);
                            }

                            if (dayOfMonth < 10) {
                                strday = "0" + dayOfMonth;
                            } else {
                                strday = "" + dayOfMonth;
                            }

                            Calendar previousEnd = endDate == null ? null : (Calendar) endDate.clone();
                            if (endDate == null) {
                                endDate = Calendar.getInstance();
                            }

                            // Zero-based month passed through unchanged, as for the start date.
                            endDate.set(Calendar.YEAR, year);
                            endDate.set(Calendar.MONTH, monthOfYear);
                            endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // The end is also set to the start of its day for the checks below
                            // (loadData sends its last second). If start and end are the same day,
                            // both are 00:00:00, so start is not greater than end and the pick is
                            // accepted.
                            endDate.set(Calendar.HOUR_OF_DAY, 0);
                            endDate.set(Calendar.MINUTE, 0);
                            endDate.set(Calendar.SECOND, 0);
                            endDate.set(Calendar.MILLISECOND, 0);
                            LogUtil.verbose(year + "年" + monthOfYear + "月" + dayOfMonth + "日");
                            // Picking today is accepted because its midnight is not after now;
                            // picking a future day restores the previous end.
                            if (endDate.getTime().getTime()>(new Date()).getTime()){
                                SnackbarUtils.showLong("时间不能大于当前时间");
                                endDate = previousEnd;
                            } else if (endDate != null) {
                                // A start later than the end is rejected. For example, a start on
                                // the 10th and an end on the 9th shows the message and keeps the
                                // previous end; with no start set, any past end is accepted.
                                if (startDate != null && startDate.getTime().getTime()>endDate.getTime().getTime()) {
                                    SnackbarUtils.showLong("开始时间不能大于结束时间");
                                    endDate = previousEnd;
                                }else {
                                    // Acceptance updates the label and reloads both requests;
                                    // loadData sends this day's last second as the end.
                                    headerBinding.tvEndTime.setText(DateUtil.formatDate(endDate.getTime(), "yyyy年MM月dd日"));
                                    loadData(false);
                                    loadSummary();
                                }

                            }
                        }
                    }
                }, endDate == null ? today.get(Calendar.YEAR) : endDate.get(Calendar.YEAR),
                        endDate == null ? today.get(Calendar.MONTH) : endDate.get(Calendar.MONTH),
                        endDate == null ? today.get(Calendar.DAY_OF_MONTH) : endDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * 加载汇总信息
     */
    private void loadSummary() {
        // Sends the shared params, including the dates and pageNo left by the most recent
        // loadData, so it should run after loadData when filters change.
        HttpClient.getInstance().postAltFormWithQuery("api/bill/sumBills", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int code) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ((BaseActivity) activity).dismissProgressDialog();
                // On a non-OK errcode or a network error, the header keeps its previous totals.
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    // Stores the latest totals; its amount and bill count fill the header below.
                    income = JsonUtil.parseObject(apiResult.getData(), EveryDayIncome.class);
                    // Either header exists from initView, so totals can be shown even if this
                    // returns before the first list page has attached the header to the adapter.
                    if (withdrawal == null) {
                        headerBinding.tvPrice.setText("¥" + income.getAmount());
                        headerBinding.tvQrcodeNum.setText(income.getBills() + "");
                        // 乐购商城不显示交易次数
                        if (withdrawal != null && withdrawal.getBusinessType() == 5) {
                            headerBinding.llQrcode.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // In withdrawal mode the totals go to the read-only header instead.
                        drawHeaderBinding.tvPrice.setText("¥" + income.getAmount());
                        drawHeaderBinding.tvQrcodeNum.setText(income.getBills() + "");
                        // 乐购商城不显示交易次数
                        if (withdrawal != null && withdrawal.getBusinessType() == 5) {
                            drawHeaderBinding.llQrcode.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

}
