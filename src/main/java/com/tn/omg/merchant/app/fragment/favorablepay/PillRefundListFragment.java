/*
 * Shows a merchant's paid orders filtered by a query type, with a header row that counts orders
 * per status. onCreateView runs initView first, creating headerBinding, and then initData, which
 * reads MERCHANTID and starts both loadOrders and loadPillCounts. loadPillCounts writes header
 * text at once, so it depends on that order. The radio group sets queryType and reloads page one,
 * pull-to-refresh reloads with the current queryType, and showing the fragment again after it was
 * hidden repeats both requests. Orders and counts are fetched independently: one fills the shared
 * orders list and the other fills the header.
 */
package com.tn.omg.merchant.app.fragment.favorablepay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.OrderAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.databinding.HeaderMerchartRefundBinding;
import com.tn.omg.merchant.model.merchant.PillCountInfo;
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

public class PillRefundListFragment extends BaseFragment {
    RecyclerViewBinding binding;
    HeaderMerchartRefundBinding headerBinding;
    /**
     * Read from the MERCHANTID argument; sent as a request parameter, used in the headers, and
     * passed to the adapter.
     */
    private long merchantId;
    private RequestParams params;
    private OrderAdapter adapter;
    private List<Order> orders = new ArrayList<>();
    /**
     * Sent as qtype. -1 is the starting value and is also what radioButton1 sets; 6, 7 and 8 come
     * from the other three buttons.
     */
    private int queryType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initView();
        initData();
        return binding.getRoot();
    }

    /**
     * Loads one page of paid orders, replacing the list when loadMore is false and appending when
     * it is true; spinner and isLoading are reset in both callbacks.
     */
    private void loadOrders(boolean loadMore) {
        KeyboardUtils.hideKeyboard(this.activity, activity.getCurrentFocus());
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(loadMore);
        // params is rebuilt on every call, so each request carries exactly merchantId, qtype and
        // page, with nothing left over from an earlier request.
        params = new RequestParams();
        params.put("merchantId", merchantId);
        params.put("qtype", queryType);
        // This endpoint takes the page number under page, where the order list and search requests
        // use pageNo.
        params.put("page", binding.recyclerView.page);

        HttpClient.getInstance().postApiFormWithQuery("api/order/payedPills",
                RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        // Rolls a load-more back by one page on a transport error, e.g. 3 back to
                        // 2, so a retry asks for the same page.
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
                                // Paging stays enabled only while the current page is below the
                                // total, e.g. 1 of 2 gives true and 2 of 2 gives false.
                                binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                                List<Order> data = JsonUtil.parseArray(listResult.getData(), Order.class);
                                // The clear happens only after a successful parse, so a failed
                                // refresh keeps the rows already shown.
                                if (!loadMore){
                                    orders.clear();

                                }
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
     * The first successful response creates and attaches the adapter with the header; later
     * responses refresh it over the same orders list.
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
     * Resets the four counters to zero before the request, so a failed call, or one that omits a
     * status, shows zero for that counter; onError does nothing more.
     */
    private void loadPillCounts() {
        PillListBody body = new PillListBody();
        body.setMerchantId(merchantId);
        headerBinding.tvText1.setText("0个");
        headerBinding.tvText3.setText("0个");
        headerBinding.tvText4.setText("0个");
        headerBinding.tvText5.setText("0个");
        HttpClient.getInstance().postApiJsonAndForm("api/order/pillCount",
                RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {

                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            List<PillCountInfo> pillCountInfos = JsonUtil.parseArray(result.getData(), PillCountInfo.class);
                            if (pillCountInfos != null && !pillCountInfos.isEmpty()) {
                                // Each entry's status picks one counter, using the same values the
                                // radio buttons store in queryType; any other status is skipped.
                                // For example, status 7 with num 3 sets tvText4 to 3个, and a
                                // repeated status overwrites the earlier text.
                                for (PillCountInfo pillCountInfo : pillCountInfos) {
                                    if (pillCountInfo.getStatus() == -1) {
                                        headerBinding.tvText1.setText(pillCountInfo.getNum() + "个");
                                    } else if (pillCountInfo.getStatus() == 6) {
                                        headerBinding.tvText3.setText(pillCountInfo.getNum() + "个");
                                    } else if (pillCountInfo.getStatus() == 7) {
                                        headerBinding.tvText4.setText(pillCountInfo.getNum() + "个");
                                    } else if (pillCountInfo.getStatus() == 8) {
                                        headerBinding.tvText5.setText(pillCountInfo.getNum() + "个");
                                    }
                                }
                            } else {
                                // A null or empty list hides the whole count row instead of
                                // showing zeros.
                                headerBinding.llCount.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    public void initData() {
        // Bundle.getLong gives 0 if MERCHANTID was not supplied.
        this.merchantId = getArguments().getLong("MERCHANTID");
        // The two requests run independently, and their callbacks touch separate views.
        loadOrders(false);
        loadPillCounts();
    }

    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The header must exist before initData runs, because loadPillCounts sets its text
        // synchronously.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_merchart_refund, null, false);
        binding.appToolbar.toolbar.setTitle("退款列表");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // Each branch sets queryType before loadOrders, which reads it when rebuilding params; an
        // id matching no branch triggers no load.
        headerBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                if (checkedId == R.id.radioButton1) {
                    queryType = -1;
                    loadOrders(false);
                } else if (checkedId == R.id.radioButton3) {
                    queryType = 6;
                    loadOrders(false);
                } else if (checkedId == R.id.radioButton4) {
                    queryType = 7;
                    loadOrders(false);
                } else if (checkedId == R.id.radioButton5) {
                    queryType = 8;
                    loadOrders(false);
                }
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);

        // Pull-to-refresh reloads only page one of the orders with the current queryType; the
        // counts are not requested again here.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(false);

            }
        });

        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
            }
        });
    }

    /**
     * Called when a fragment transaction shows or hides this fragment; each time it becomes
     * visible, it reloads page one and the counts with the current queryType.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            loadOrders(false);
            loadPillCounts();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
