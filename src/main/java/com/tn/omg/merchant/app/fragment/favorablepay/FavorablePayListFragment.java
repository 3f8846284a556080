/*
 * Shows a paged, filterable order list for one merchant, fetched from either a list endpoint or a
 * keyword search endpoint. onCreateView runs initData first, which registers with EventBus, reads
 * MERCHANTID and starts the first load. It then runs initView, which builds the header with the
 * filter radio group and search box and wires refresh and paging. Every load goes through
 * loadOrders or searchOrders, which share one params object, one orders list and the
 * RecyclerView's page counter, and hand their results to setupAdapter. The keyword field decides
 * which endpoint the radio group, pull-to-refresh and paging use, and onDestroyView unregisters
 * from EventBus.
 */
package com.tn.omg.merchant.app.fragment.favorablepay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.OrderAdapter;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.databinding.HeaderMerchartPillconfirmBinding;
import com.tn.omg.merchant.model.merchant.PillListBody;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠买单列表
 */
public class FavorablePayListFragment extends BaseFragment {

    RecyclerViewBinding binding;
    private HeaderMerchartPillconfirmBinding headerBinding;
    /**
     * Read from the MERCHANTID argument and used twice: to build the request headers on every
     * call, and passed to the adapter.
     */
    private Long merchantId;
    /**
     * One instance lasts for the fragment's life, so type, validated and keyword values put into
     * it stay in every later request until they are overwritten.
     */
    private RequestParams params;
    private OrderAdapter adapter;
    /**
     * The same list instance is handed to OrderAdapter; loads clear or extend it in place and then
     * call refresh instead of replacing it.
     */
    private List<Order> orders = new ArrayList<>();
    private int pageIndex = 0;
    /**
     * Null until the search button is pressed; a null or empty value sends loads to the list
     * endpoint, and anything else sends them to search.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        // initData starts the first request before initView creates headerBinding; the header is
        // only read later, when a successful response reaches setupAdapter.
        initData();
        initView();
        return binding.getRoot();
    }

    /**
     * Fetches one page from the list endpoint: with loadMore false the response replaces orders,
     * with true it is appended. The refresh spinner is switched on here and switched off in both
     * callbacks.
     */
    private void loadOrders(boolean loadMore) {
        KeyboardUtils.hideKeyboard(this.activity, activity.getCurrentFocus());
        binding.swipeRefreshLayout.setRefreshing(true);
        // Both failure paths below decrement a load-more's page by one, so keep them paired with this call.
        binding.recyclerView.advancePage(loadMore);
        // pageNo is read after advancePage, so the request carries the page that call left in the
        // RecyclerView.
        params.put("pageNo", binding.recyclerView.page);

        HttpClient.getInstance().postAltFormWithQuery("api/order/list",
                RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        // Undoes a load-more's page step on a transport error: if paging had moved
                        // to page 3, page goes back to 2, so the next scroll asks for page 3
                        // again.
                        if (loadMore) {
                            binding.recyclerView.page--;
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        // A response with a non-OK errcode changes no rows; the else branch only
                        // steps a load-more's page back, as in onError.
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                            if (listResult != null) {
                                // Example: current page 2 of 3 gives true and keeps paging on;
                                // page 3 of 3, or a total of 0, gives false.
                                binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                                List<Order> data = JsonUtil.parseArray(listResult.getData(), Order.class);
                                // The list is cleared only after a successful parse, so a failed
                                // first-page load keeps the old rows on screen.
                                if (!loadMore){
                                    orders.clear();

                                }
                                // A null data array still reaches setupAdapter, so a first-page
                                // load that returns nothing shows an empty list with just the
                                // header.
                                if (data != null) {
                                    orders.addAll(data);
                                }
                                setupAdapter();
                            }
                        } else {
                            if (loadMore) {
                                binding.recyclerView.page--;
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as loadOrders, but against the search endpoint. It first writes type and the
     * current keyword into the shared params, and those values remain there for any later call.
     */
    private void searchOrders(boolean loadMore) {
        KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(loadMore);
        params.put("type", 3);
        params.put("pageNo", binding.recyclerView.page);
        params.put("keyword", keyword);

        HttpClient.getInstance().postAltFormWithQuery("api/order/search",
                RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        if (loadMore) {
                            binding.recyclerView.page--;
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                            if (listResult != null) {
                                binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                                List<Order> data = JsonUtil.parseArray(listResult.getData(), Order.class);
                                if (!loadMore){
                                    orders.clear();

                                }
                                if (data != null) {
                                    orders.addAll(data);
                                }
                                setupAdapter();
                            }
                        } else {
                            // As in loadOrders, a non-OK errcode leaves the rows alone and only
                            // rolls a load-more's page back by one.
                            if (loadMore) {
                                binding.recyclerView.page--;
                            }
                        }
                    }
                });
    }


    /**
     * The first successful response creates the adapter, gives it merchantId and the header view,
     * and attaches it. Later responses only call refresh, because the adapter was built on the
     * same orders list that the loads mutate.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new OrderAdapter(activity, orders);
            adapter.setMerchantId(merchantId);
            adapter.setHeaderView(headerBinding.getRoot());
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.refresh();
        }
    }


    /**
     * Any OrderValidateSuccessEvent reloads the first page through the list endpoint, even while a keyword is
     * set.
     */
    @Subscribe
    public void onPillConfirmEvent(OrderValidateSuccessEvent event) {
        loadOrders(false);
    }


    /**
     * The register here pairs with the unregister in onDestroyView; because onCreateView calls
     * this method, each new view registers once and its destruction unregisters it.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        // Bundle.getLong returns 0 when MERCHANTID is absent, and no check follows.
        this.merchantId = getArguments().getLong("MERCHANTID");
        this.params = new RequestParams();
        // type 3 is put once here and stays in params for every list and search request.
        params.put("type", 3);
        loadOrders(false);
    }

    public void initView() {
        // Inflated with no parent because it is not placed in the layout directly; setupAdapter
        // later hands its root to OrderAdapter as the header view.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_merchart_pillconfirm, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.appToolbar.toolbar.setTitle("买单收银");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        headerBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                // Each button puts a validated filter (null, false or true) into the shared
                // params, so the choice also applies to later refreshes and pages. Page one is
                // then reloaded through whichever endpoint the keyword selects.
                if (checkedId == R.id.radioButton1) {
                    params.put("validated", null);
                    if (TextUtils.isEmpty(keyword)) {
                        loadOrders(false);
                    } else {
                        searchOrders(false);
                    }
                } else if (checkedId == R.id.radioButton2) {
                    params.put("validated", false);
                    if (TextUtils.isEmpty(keyword)) {
                        loadOrders(false);
                    } else {
                        searchOrders(false);
                    }
                } else if (checkedId == R.id.radioButton3) {
                    params.put("validated", true);
                    if (TextUtils.isEmpty(keyword)) {
                        loadOrders(false);
                    } else {
                        searchOrders(false);
                    }
                }
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);

        // Pull-to-refresh uses the list endpoint when keyword is empty, and the search endpoint otherwise.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (TextUtils.isEmpty(keyword)) {
                    loadOrders(false);
                } else {
                    searchOrders(false);
                }

            }
        });

        // Paging stays on the endpoint the current keyword selects; passing true makes the
        // response append and lets a failure step the page back.
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                if (TextUtils.isEmpty(keyword)) {
                    loadOrders(true);
                } else {
                    searchOrders(true);
                }

            }
        });

        PillListBody body = new PillListBody();
        body.setMerchantId(merchantId);
        headerBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(activity, headerBinding.btnSearch);
                // The search button trims the text and sets the keyword that paging and refresh
                // use; typing alone does not change it.
                keyword = headerBinding.edtOrderNo.getText().toString().trim();
                // Text that trims to nothing, such as three spaces, sets keyword to empty, which
                // switches every later load back to the list endpoint.
                if (TextUtils.isEmpty(keyword)) {
                    loadOrders(false);
                } else {
                    searchOrders(false);
                }
            }
        });

        headerBinding.edtOrderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initData; it runs before super so the subscriber is removed
        // as soon as the view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}
