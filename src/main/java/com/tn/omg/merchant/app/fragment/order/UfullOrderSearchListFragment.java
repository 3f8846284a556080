/*
 * Shows paged search results for the keyword and MERCHANTID passed in the fragment arguments,
 * posting them with a page number to api/order/search. onCreateView inflates the binding and calls
 * initViews, which reads the arguments, fires the first load and wires the toolbar, swipe refresh
 * and keyword label. loadOrders fills the shared orders list, toggles between the list and the
 * no-data panel on fresh loads, and hands off to updateAdapter, which creates the adapter on first
 * success and refreshes it afterwards. Swipe-to-refresh reloads from the start; the toolbar arrow
 * posts CloseSearchViewEvent before popping back.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.UfullOrderAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.CloseSearchViewEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.SearchResultBinding;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class UfullOrderSearchListFragment extends BaseFragment {
    /**
     * Inflated in onCreateView before initViews, because initViews and every request callback read
     * views through it.
     */
    SearchResultBinding binding;
    private String keyword;
    private Long merchantId;
    private RequestParams requestParams;
    private UfullOrderAdapter adapter;
    /**
     * One list instance given to the adapter; loads only clear and append to it and never reassign
     * it, so the adapter keeps seeing current data.
     */
    private List<Order> orders = new ArrayList<>();

    public static UfullOrderSearchListFragment newInstance(Bundle bundle) {
        UfullOrderSearchListFragment fragment = new UfullOrderSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * loadMore=false replaces the list and decides the empty-state panel, while loadMore=true
     * appends; both flows clear the refresh spinner and isLoading when the callback returns.
     */
    private void loadOrders(final boolean loadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(loadMore);
        // pageNo is read after advancePage so the request carries the page it left in place; put
        // overwrites the previous pageNo in the reused params, leaving keyword untouched.
        requestParams.put("pageNo", binding.recyclerView.page);
        HttpClient.getInstance().postAltFormWithQuery("api/order/search", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) hostActivity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                // A failed append rolls the page back, so the next attempt asks for the same page
                // again instead of skipping one.
                if (loadMore) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                ((BaseActivity) hostActivity).dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult apiListResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (apiListResult != null) {
                        // More pages exist while the current page is below the total, e.g. page 2
                        // of 3 leaves canLoadMore true and page 3 of 3 sets it false.
                        binding.recyclerView.canLoadMore = apiListResult.getCurrentPageNo() < apiListResult.getTotalPageCount();
                        List<Order> newOrders = JsonUtil.parseArray(apiListResult.getData(), Order.class);
                        // Only a fresh load decides visibility; an empty appended page leaves the
                        // already shown list as it is.
                        if (!loadMore) {
                            orders.clear();
                            if (newOrders == null || newOrders.isEmpty()) {
                                binding.llNoData.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                binding.llNoData.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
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
        // Bundle.getLong yields 0 when MERCHANTID is absent, so merchantId is never null here.
        keyword = getArguments().getString("searchKeyword");
        merchantId = getArguments().getLong("MERCHANTID");
        requestParams = new RequestParams();
        // The keyword is fixed for this fragment's life; only pageNo changes between requests.
        requestParams.put("keyword", keyword);
        loadOrders(false);

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        // This path tells listeners to close the search view before leaving, unlike the keyword
        // label below.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CloseSearchViewEvent());
                popFragment();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(false);
            }
        });
        binding.imgSearch.setText(keyword);//这个textview 被点击后直接返回上个页面
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the toolbar arrow, this path posts no CloseSearchViewEvent.
                popFragment();
            }
        });
    }

    private void updateAdapter() {
        // The first successful load builds the adapter and layout manager; later loads only
        // refresh, which depends on orders staying the same list object.
        if (adapter == null) {
            adapter = new UfullOrderAdapter(hostActivity, orders, merchantId);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before initViews runs, since initViews reads views from it and
        // starts the first request.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false);
        initViews();
        return binding.getRoot();
    }
}
