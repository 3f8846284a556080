/*
 * Shows one member card's details and its payment history grouped by day, with pull-to-refresh and
 * paged loading. initViews reads the card from the arguments, fills the header, creates the
 * adapter through refreshList and starts the first loadOrders. Each response is appended to
 * calendars, or replaces it on a first-page load. groupByDate then rebuilds resets from every
 * payment loaded so far, and refreshList hands that list to the adapter. Paging state lives on the
 * AutoLoadRecyclerView (page, pageSize, isLoading, canLoadMore), and its load listener calls
 * loadOrders(true).
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.member.ExpenseCalendarAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentMemberDetailBinding;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.model.member.ExpenseCalendar;
import com.tn.omg.merchant.model.member.ExpenseCalendarBean;
import com.tn.omg.merchant.model.member.ExpenseCalendarMerchantReset;
import com.tn.omg.merchant.model.member.ExpenseCalendarReset;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.model.member.MemberDetail;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MoneyUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MemberDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    FragmentMemberDetailBinding binding;

    /**
     * Parsed body of the latest successful response; memberCard is then replaced by its card when
     * present, and orders by its page of payments.
     */
    private MemberDetail memberDetail;
    private MemberCard memberCard;
    private ExpenseCalendarBean orders;
    /**
     * Created once by the first refreshList call and kept; later calls only pass it the new resets
     * list.
     */
    private ExpenseCalendarAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rebuilt by every groupByDate call. Its keys are DateUtil.formatDate of each pay time.
     */
    private ArrayMap<String, List<ExpenseCalendarReset>> calendarsByDate;
    /**
     * Day groups shown by the adapter. groupByDate returns a new list each time, so this field is
     * reassigned and must be handed to the adapter again through refreshList.
     */
    private List<ExpenseCalendarReset> resets = new ArrayList<>();
    /**
     * Every payment loaded since the last first-page load, across all pages; cleared only when
     * loadOrders runs with loadMore false.
     */
    private List<ExpenseCalendar> calendars = new ArrayList<>();
    /**
     * Both come from the card in the arguments: cardId filters the orders request and merchantId
     * builds the request headers.
     */
    private Long cardId;
    private Long merchantId;

    public static MemberDetailFragment newInstance(Bundle bundle) {
        MemberDetailFragment fragment = new MemberDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns flat payments into one ExpenseCalendarReset per calendar day, newest day first. Each
     * day's reset takes the pay time of the first payment seen that day as its createTime. It
     * collects one ExpenseCalendarMerchantReset per payment, in input order. For example, payments
     * A (day 1, 09:00), B (day 2) and C (day 1, 18:00) give day 2 with [B], then day 1 with [A, C]
     * and createTime 09:00. A null or empty input yields an empty list.
     */
    private List<ExpenseCalendarReset> groupByDate(List<ExpenseCalendar> calendars) {
        // The map is rebuilt on each call, so the whole history is regrouped every time; this also
        // merges a day whose payments were split across two pages.
        calendarsByDate = new ArrayMap<>();
        List<ExpenseCalendarReset> list = new ArrayList<>();
        if (null != calendars && calendars.size() > 0) {
            for (ExpenseCalendar calendar : calendars) {
                String key = DateUtil.formatDate(calendar.getPayTime());
                // The map is empty only for the first payment, which takes the new-group branch
                // below; later payments go by whether their day key already exists.
                if (null != calendarsByDate && calendarsByDate.size() > 0) {
                    if (calendarsByDate.containsKey(key)) {
                        // Scans the keys for the match; only the one key equal to key is touched.
                        for (String k : calendarsByDate.keySet()) {
                            if (key.equals(k)) {
                                List<ExpenseCalendarReset> dayResets = calendarsByDate.get(k);
                                if (null != dayResets && dayResets.size() > 0) {
                                    // Each day list holds a single reset, because both create
                                    // branches add exactly one. So this appends the payment once
                                    // to that day's merchant list.
                                    for (int i = 0; i < dayResets.size(); i++) {
                                        List<ExpenseCalendarMerchantReset> merchantResets = dayResets.get(i).getMerchantResets();
                                        ExpenseCalendarMerchantReset reset = new ExpenseCalendarMerchantReset();
                                        reset.setName(calendar.getMerchant().getName());
                                        reset.setPayBalance(calendar.getPayBalance());
                                        reset.setTime(calendar.getPayTime());
                                        reset.setId(calendar.getId());
                                        reset.setCoverImg(calendar.getMerchant().getCoverImg());
                                        reset.setMerchantId(calendar.getMerchant().getId());
                                        merchantResets.add(reset);
                                        dayResets.get(i).setMerchantResets(merchantResets);
                                    }
                                    calendarsByDate.put(k, dayResets);
                                }
                            }

                        }

                    } else {
                        // First payment of a new day: a fresh group with this payment as its only
                        // entry.
                        List<ExpenseCalendarReset> dayResets = new ArrayList<>();
                        ExpenseCalendarReset reset = new ExpenseCalendarReset();
                        reset.setCreateTime(calendar.getPayTime());
                        List<ExpenseCalendarMerchantReset> merchantResets = new ArrayList<>();
                        ExpenseCalendarMerchantReset merchantReset = new ExpenseCalendarMerchantReset();
                        merchantReset.setName(calendar.getMerchant().getName());
                        merchantReset.setPayBalance(calendar.getPayBalance());
                        merchantReset.setTime(calendar.getPayTime());
                        merchantReset.setId(calendar.getId());
                        merchantReset.setCoverImg(calendar.getMerchant().getCoverImg());
                        merchantReset.setMerchantId(calendar.getMerchant().getId());
                        merchantResets.add(merchantReset);
                        reset.setMerchantResets(merchantResets);
                        dayResets.add(reset);
                        calendarsByDate.put(key, dayResets);
                    }
                } else {
                    // Same construction as the branch above, used for the very first payment while
                    // the map is still empty.
                    List<ExpenseCalendarReset> dayResets = new ArrayList<>();
                    ExpenseCalendarReset reset = new ExpenseCalendarReset();
                    reset.setCreateTime(calendar.getPayTime());
                    List<ExpenseCalendarMerchantReset> merchantResets = new ArrayList<>();
                    ExpenseCalendarMerchantReset merchantReset = new ExpenseCalendarMerchantReset();
                    merchantReset.setName(calendar.getMerchant().getName());
                    merchantReset.setPayBalance(calendar.getPayBalance());
                    merchantReset.setTime(calendar.getPayTime());
                    merchantReset.setId(calendar.getId());
                    merchantReset.setCoverImg(calendar.getMerchant().getCoverImg());
                    merchantReset.setMerchantId(calendar.getMerchant().getId());
                    merchantResets.add(merchantReset);
                    reset.setMerchantResets(merchantResets);
                    dayResets.add(reset);
                    calendarsByDate.put(key, dayResets);
                }
            }
        }

        if (null != calendarsByDate && calendarsByDate.size() > 0) {
            // ArrayMap iterates in its own key order, not insertion order, so the list is unsorted
            // here and the sort below sets the final order.
            Iterator iterator = calendarsByDate.keySet().iterator();
            while (iterator.hasNext()) {
                list.addAll(calendarsByDate.get(iterator.next()));
            }
        }
        if (null != list && list.size() > 0) {
            //使用冒泡法循环比较交换位置，按日期从新到旧排列。
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ExpenseCalendarReset temp = new ExpenseCalendarReset();
            // Compares by day, re-parsing each createTime as yyyy-MM-dd. DateUtil.formatDate must
            // produce that shape, since parse returns null on a mismatch. A pair is swapped when
            // the earlier group is older, so groups for days 1, 3, 2 end as 3, 2, 1. Cost is
            // quadratic in the number of days, not payments.
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = i + 1; j < list.size(); j++) {
                    ParsePosition pos = new ParsePosition(0);
                    ParsePosition pos1 = new ParsePosition(0);
                    Date d1 = dateFormat.parse(DateUtil.formatDate(list.get(i).getCreateTime()), pos);
                    Date d2 = dateFormat.parse(DateUtil.formatDate(list.get(j).getCreateTime()), pos1);
                    if (d1.before(d2)) {
                        temp = list.get(i);
                        list.set(i, list.get(j));
                        list.set(j, temp);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs on every view creation, so the arguments are read, the header filled and
        // the first request started each time the view is built.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_detail, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Writes msg into the empty view when the binding has one; the failure and no-data paths of
     * loadOrders both use it.
     */
    private void showEmptyMessage(String msg) {
        if (null != binding.emptyView) {
            binding.emptyView.showMessage(msg);
        }
    }

    /**
     * 加载会员信息及消费记录
     *
     * @param loadMore 是否是加载更多
     */
    private void loadOrders(final boolean loadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        // advancePage gets loadMore before page is read, so pageNo sends the value it leaves;
        // cardId is left out of the query when null.
        binding.recyclerView.advancePage(loadMore);
        RequestParams params = new RequestParams();
        params.put("pageNo", binding.recyclerView.page);
        params.put("pageSize", binding.recyclerView.pageSize);
        if (cardId != null) {
            params.put("cardId", cardId);
        }
        // The merchant id goes in the headers, and the paging and card filter go in the query.
        // Both callbacks clear isLoading and stop the spinner first, so the list is not left
        // marked as loading.
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/cardOrders", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onError(int code) {
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // On a load-more, the no-data paths below also step pageNo back by one, so a page
                // that brought nothing is not counted as loaded.
                if (loadMore) {
                    binding.recyclerView.page--;
                }
                showEmptyMessage("加载失败，请轻触屏幕重试！");
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // Any success response hides the empty view first; the branches below show it
                // again when there is nothing to list.
                if (null != binding.emptyView) {
                    binding.emptyView.hide();
                }
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // Only RESULT_OK bodies are parsed; any other code gets the same failure message
                // as a network error.
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    memberDetail = JsonUtil.parseObject(apiResult.getData(), MemberDetail.class);
                    if (memberDetail != null) {
                        memberCard = memberDetail.getCard();
                        if (memberCard != null && memberCard.getBalance() != null) {
                            binding.tvBalance.setText(MoneyUtils.format(memberCard.getBalance()));
                        }
                        orders = memberDetail.getOrders();
                        if (orders != null) {
                            //判断数据是否加载完成
                            binding.recyclerView.canLoadMore = orders.getCurrentPageNo() < orders.getTotalPageCount();
                            List<ExpenseCalendar> list = orders.getData();
                            // A first-page load, at start or on refresh, discards the old history
                            // before appending. With no payments it shows the no-data message, and
                            // the empty list still goes through groupByDate, so the adapter is
                            // cleared too.
                            if (!loadMore) {
                                calendars.clear();
                                if (null == list || list.size() == 0) {
                                    showEmptyMessage("暂无数据！");
                                }
                            }
                            if (null != list && list.size() > 0) {
                                calendars.addAll(list);
                            }
                            // Regroups everything loaded so far, not just this page, then pushes
                            // the new list to the adapter.
                            resets = groupByDate(calendars);
                            refreshList();
                        } else {
                            if (loadMore) {
                                binding.recyclerView.page--;
                            }
                            showEmptyMessage("暂无会员信息！");
                        }
                    } else {
                        if (loadMore) {
                            binding.recyclerView.page--;
                        }
                        showEmptyMessage("暂无会员信息！");
                    }
                } else {
                    if (loadMore) {
                        binding.recyclerView.page--;
                    }
                    showEmptyMessage("加载失败，请轻触屏幕重试！");
                }
            }
        });
    }

    private void initViews() {
        // The arguments must carry a card with a merchant, since cardId and merchantId are read
        // from it unconditionally below.
        if (getArguments().containsKey("memberCard")) {
            memberCard = (MemberCard) getArguments().getSerializable("memberCard");
        }
        cardId = memberCard.getId();
        merchantId = memberCard.getMerchant().getId();

        binding.toolbarLayout.toolbar.setTitle("会员详情");
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is enabled only while the list's first row is visible with its top
                // at or below the list's top edge, i.e. scrolled fully up. An empty list counts as at
                // the top. This is evaluated only when the scroll state changes.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 0 ?
                        -1 : recyclerView.getChildAt(0).getTop());
                binding.swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The header shows what the passed card already holds, so it appears before the request
        // returns; the balance is later replaced by the server's value.
        if (memberCard != null) {
            if (!TextUtils.isEmpty(memberCard.getClubCardNo())) {
                binding.tvCardNo.setText(memberCard.getClubCardNo());
            }
            User user = memberCard.getUser();
            if (memberCard.getBalance() != null) {
                binding.tvBalance.setText(MoneyUtils.format(memberCard.getBalance()));
            }
            if (user != null) {
                // The avatar is loaded at 200×200 px, with the placeholder shown until it arrives,
                // and the original source is cached on disk.
                Glide.with(context)
                        .load(user.getHeadPic())
                        .placeholder(R.drawable.ic_merchant)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.imgAvatar);
                if (!TextUtils.isEmpty(user.getNickName())) {
                    binding.tvNickName.setText(user.getNickName());
                }
            }
        }
        // Creates the adapter and load listener before the first request, so the response only has
        // to reach the setData path of refreshList.
        refreshList();
        loadOrders(false);
    }

    /**
     * The first call wires the layout manager, the adapter and the auto-load listener, which
     * requests the next page through loadOrders(true). Later calls only pass the current resets,
     * because groupByDate replaced the list object.
     */
    private void refreshList() {
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new ExpenseCalendarAdapter(context, resets);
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
    public void onRefresh() {
        // Goes through the first-page path, so the whole history is replaced rather than extended.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadOrders(false);
    }

}
