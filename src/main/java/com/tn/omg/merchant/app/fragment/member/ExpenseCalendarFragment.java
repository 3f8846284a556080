/*
 * Shows a merchant's member payment records as a list grouped by pay date, newest date first, with
 * pull-to-refresh and paged load-more. loadOrders posts the page number and page size held by the
 * AutoLoadRecyclerView and appends each returned page to calendars. buildResets then regroups
 * every record loaded so far into one ExpenseCalendarReset per date, and refreshList hands that
 * list to the adapter. A refresh clears calendars on success and a load-more keeps them; a refresh
 * comes from a swipe, a tap on the empty view or the first load in initViews. A load-more that
 * fails, or that gets no parsable data, steps the page number back by one.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.member.ExpenseCalendarAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentMyMemberListBinding;
import com.tn.omg.merchant.model.member.ExpenseCalendar;
import com.tn.omg.merchant.model.member.ExpenseCalendarBean;
import com.tn.omg.merchant.model.member.ExpenseCalendarMerchantReset;
import com.tn.omg.merchant.model.member.ExpenseCalendarReset;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnRefreshListener so that both the swipe layout and the empty view's tap lead to the
 * same onRefresh.
 */
public class ExpenseCalendarFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView before initViews runs; every other method reaches its views through
     * it, so none of them may run before inflation.
     */
    FragmentMyMemberListBinding binding;
    /**
     * Read from the arguments' "merchantId" key and stays null if that key is absent; it is passed
     * to RequestHeaders.createHeaders on every request.
     */
    private Long merchantId;
    private ExpenseCalendarAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Grouped rows shown by the adapter. It starts empty so the adapter can be built before any
     * data arrives, and it is replaced by a new list from buildResets after each successful page.
     */
    private List<ExpenseCalendarReset> resets = new ArrayList<>();
    /**
     * Maps the text DateUtil.formatDate gives for a pay time to a list holding that date's single
     * ExpenseCalendarReset; recreated on every buildResets call.
     */
    private ArrayMap<String, List<ExpenseCalendarReset>> dateGroups;


    /**
     * Every raw record from all pages loaded since the last successful refresh, in arrival order;
     * grouping is always redone over this whole list.
     */
    private List<ExpenseCalendar> calendars = new ArrayList<>();

    /**
     * The bundle may carry a long under "merchantId", which initViews reads.
     */
    public static ExpenseCalendarFragment newInstance(Bundle bundle) {
        ExpenseCalendarFragment fragment = new ExpenseCalendarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first record of a date creates a reset whose createTime is that record's pay time and
     * whose merchantResets hold one entry. Later records of the same date each append one entry to
     * that reset, so entries within a date keep input order. Null or empty input returns an empty
     * list.
     */
    private List<ExpenseCalendarReset> buildResets(List<ExpenseCalendar> localCalendars) {
        List<ExpenseCalendarReset> list = null;
        dateGroups = new ArrayMap<>();
        list = new ArrayList<>();
        //进行分类
        if (localCalendars != null && localCalendars.size() > 0) {
            for (ExpenseCalendar calendar : localCalendars) {
                String time = DateUtil.formatDate(calendar.getPayTime());
                // An empty map cannot contain the key, so the first record goes to the final else
                // branch, which builds a group exactly as the new-date branch does.
                if(dateGroups!=null&& dateGroups.size()>0){
                    if (dateGroups.containsKey(time)) {
                        //相同日期
                        // 时间相同，看里面的每一个体
                        for (String key : dateGroups.keySet()) {  //相同日期 一个数据
                            if (time.equals(key)) {
                                list = dateGroups.get(key);
                                if (list != null && list.size() > 0) {
                                    for (int j = 0; j < list.size(); j++) {
                                        List<ExpenseCalendarMerchantReset> merchantResets = list.get(j).getMerchantResets();
                                        ExpenseCalendarMerchantReset merchantReset = new ExpenseCalendarMerchantReset();
                                        merchantReset.setName(calendar.getUser().getNickName());
                                        merchantReset.setPayBalance(calendar.getPayBalance());   //余额
                                        merchantReset.setTime(calendar.getPayTime());
                                        merchantReset.setId(calendar.getId());
                                        merchantReset.setCoverImg(calendar.getUser().getHeadPic());
                                        merchantReset.setMerchantId(calendar.getMerchant().getId());

                                        merchantResets.add(merchantReset);
                                        list.get(j).setMerchantResets(merchantResets);
                                    }
                                    dateGroups.put(key, list);
                                }
                            }
                        }
                    } else {
                        // key值不同，创建日期
                        list = new ArrayList<>();
                        ExpenseCalendarReset reset = new ExpenseCalendarReset();
                        reset.setCreateTime(calendar.getPayTime());
                        List<ExpenseCalendarMerchantReset> merchantResets = new ArrayList<>();
                        // 创建 集合，存储每一个数据体
                        ExpenseCalendarMerchantReset merchantReset = new ExpenseCalendarMerchantReset();
                        merchantReset.setName(calendar.getUser().getNickName());
                        merchantReset.setPayBalance(calendar.getPayBalance());   //余额
                        merchantReset.setTime(calendar.getPayTime());
                        merchantReset.setId(calendar.getId());
                        merchantReset.setCoverImg(calendar.getUser().getHeadPic());
                        merchantReset.setMerchantId(calendar.getMerchant().getId());

                        merchantResets.add(merchantReset);
                        reset.setMerchantResets(merchantResets);
                        list.add(reset);
                        dateGroups.put(time, list);
                    }
                }else{
                    list= new ArrayList<>();
                    ExpenseCalendarReset reset = new ExpenseCalendarReset();
                    reset.setCreateTime(calendar.getPayTime());
                    List<ExpenseCalendarMerchantReset> merchantResets = new ArrayList<>();
                    // 创建 集合，存储每一个数据体
                    ExpenseCalendarMerchantReset merchantReset = new ExpenseCalendarMerchantReset();
                    merchantReset.setName(calendar.getUser().getNickName());
                    merchantReset.setPayBalance(calendar.getPayBalance());   //余额
                    merchantReset.setTime(calendar.getPayTime());
                    merchantReset.setId(calendar.getId());
                    merchantReset.setCoverImg(calendar.getUser().getHeadPic());
                    merchantReset.setMerchantId(calendar.getMerchant().getId());

                    merchantResets.add(merchantReset);
                     reset.setMerchantResets(merchantResets);
                    list.add(reset);
                    dateGroups.put(time, list);
                }
            }
        }
        // ArrayMap iterates its keys in hash order rather than by date, so the flattened list
        // still needs the sort below.
        List<ExpenseCalendarReset> sortedResets = new ArrayList<>();
        if(dateGroups!=null&& dateGroups.size()>0){
            for (String key : dateGroups.keySet()) {
                sortedResets.addAll(dateGroups.get(key));
            }
        }
        // 按日期从新到旧排序
        if(sortedResets!=null&&sortedResets.size()>0){
            // Each reset's createTime is turned into text by DateUtil.formatDate and parsed back
            // with this pattern, and the resulting Date values are what get compared.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            ExpenseCalendarReset temp = new ExpenseCalendarReset();
            // Exchange sort into descending order: for each i, any later element with a later date
            // is swapped into position i. With days 1, 3, 2, i=0 swaps with 3 to give 3, 1, 2,
            // then i=1 swaps with 2 to give 3, 2, 1. Equal dates are never swapped, and the work
            // grows with the square of the number of dates.
            for (int i = 0; i < sortedResets.size() - 1; i++) {
                for (int j = i + 1; j < sortedResets.size(); j++) {
                    ParsePosition pos = new ParsePosition(0);
                    ParsePosition pos1 = new ParsePosition(0);
                    Date d1 = sdf.parse(DateUtil.formatDate(sortedResets.get(i).getCreateTime()), pos);
                    Date d2 = sdf.parse(DateUtil.formatDate(sortedResets.get(j).getCreateTime()), pos1);
                    if (d1.before(d2)) {
                        temp = sortedResets.get(i);
                        sortedResets.set(i, sortedResets.get(j));
                        sortedResets.set(j, temp);
                    }
                }
            }
        }
        return sortedResets;
    }

    /**
     * Checks emptyView for null before use, the same check the success path makes before hide.
     */
    private void showEmptyMessage(String msg) {
        if (binding.emptyView != null) {
            binding.emptyView.showMessage(msg);
        }
    }

    /**
     * advancePage moves the pager's page field before it is read for pageNo. A failed load-more
     * decrements that field, so a retry asks for the same page again.
     */
    private void loadOrders(final boolean isLoadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(isLoadMore);

        RequestParams params = new RequestParams();
        params.put("pageNo", binding.recyclerView.page);
        params.put("pageSize", binding.recyclerView.pageSize);
        // Sends pageNo and pageSize to api/merchantMember/orders with headers built from
        // merchantId. Both callbacks clear isLoading and stop the refresh spinner before anything
        // else.
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/orders", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                if (binding.emptyView != null) {
                    binding.emptyView.hide();
                }
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (result.getErrcode() == ApiResult.RESULT_OK) {

                    ExpenseCalendarBean bean = JsonUtil.parseObject(result.getData(), ExpenseCalendarBean.class);
                    if (bean != null) {
                        // canLoadMore stays true while the page just received is before the last
                        // one, e.g. page 2 of 5.
                        binding.recyclerView.canLoadMore = bean.getCurrentPageNo() < bean.getTotalPageCount();
                        List<ExpenseCalendar> pageCalendars = bean.getData();

                        // On a refresh, old records are dropped only after a successful response,
                        // so a failed refresh leaves the previous list on screen.
                        if (!isLoadMore) {
                            calendars.clear();
                            if (pageCalendars == null || pageCalendars.size() == 0)
                                showEmptyMessage("暂无数据！");
                        }
                        // resets is rebuilt from calendars after every page, so an empty refresh
                        // leaves no old grouping for refreshList.
                        if (pageCalendars != null && pageCalendars.size() > 0) {
                            calendars.addAll(pageCalendars);
                        }
                        // Regrouping the whole accumulated list lets a date whose records span two
                        // pages merge into one group.
                        resets = buildResets(calendars);
                        refreshList();
                    } else {
                        // A success code with no parsable data is handled like a failure: a
                        // load-more's pageNo is stepped back by one.
                        if (isLoadMore) {
                            binding.recyclerView.page--;
                        }
                        showEmptyMessage("暂无数据！");
                    }
                } else {
                    // A non-OK errcode is treated like a network error: the pageNo of a load-more
                    // is stepped back and the retry message is shown.
                    if (isLoadMore) {
                        binding.recyclerView.page--;
                    }
                    showEmptyMessage("加载失败，请轻触屏幕重试！");
                }
            }

            @Override
            public void onError(int code) {
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // A load-more's pageNo is stepped back by one so the next load asks for that page.
                if (isLoadMore) {
                    binding.recyclerView.page--;
                }
                showEmptyMessage("加载失败，请轻触屏幕重试！");
            }
        });
    }

    private void initViews() {
        // getArguments() must be non-null here, which is the case when newInstance was given a
        // bundle. Without the key, merchantId stays null.
        if (getArguments().containsKey("merchantId")) {
            merchantId = getArguments().getLong("merchantId");
        }
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Swipe-to-refresh is enabled only when the top of the first laid-out child is at
                // or below the list's top edge. An empty list counts as 0 and enables it. This is
                // recomputed only when the scroll state changes, not on every scroll step.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                binding.swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        // Tapping the empty view, whether it shows the no-data or the failure message, runs a full
        // refresh.
        binding.emptyView.setEmptyAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        // refreshList runs first so the adapter and the load-more listener exist before the first
        // page arrives.
        refreshList();
        loadOrders(false);
    }

    /**
     * The first call creates the layout manager, the adapter and the load listener, and it does so
     * only once. Later calls pass the newest resets to the adapter, because buildResets returns a
     * new list each time instead of filling the old one.
     */
    private void refreshList() {
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(activity);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new ExpenseCalendarAdapter(activity, resets);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
                @Override
                public void onLoad() {
                    loadOrders(true);
                }
            });
        } else {
            adapter.setData(resets);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before initViews, which reads its views and starts the first
        // load.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_member_list, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Also reached from the empty view's tap. loadOrders(false) requests the refresh page and
        // replaces calendars only if the response succeeds.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadOrders(false);
    }

}
