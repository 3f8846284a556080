/*
 * Shows a paged list of withdrawal records for one merchant, fetched from
 * "api/merchant/withdrawal/list". onCreateView inflates the layout, wires the toolbar,
 * pull-to-refresh and scroll-to-load listeners, then reads the merchant id from the arguments and
 * loads the first page. loadData, refreshList and the adapter share the withdrawals list and the
 * recycler view's page counter: a refresh replaces the list, an append adds to it, and refreshList
 * builds the adapter with its header once and only notifies it afterwards. readArgumentsAndLoad
 * has to run before any load because it creates requestParams and the header binding.
 */
package com.tn.omg.merchant.app.fragment.income;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter2.WithdrawalRecordAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.DrawRecordHeaderBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.draw.Withdrawal;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class DrawRecordListFragment extends BaseFragment {

    private long merchantId;
    private WithdrawalRecordAdapter adapter;
    /**
     * Backing list handed to the adapter. loadData changes it in place, so the adapter sees new
     * rows after notifyDataSetChanged; it is created in the constructor and so is never null.
     */
    private List<Withdrawal> withdrawals;
    /**
     * Carries "mid" from the arguments plus "pageNo", which loadData overwrites on every call.
     */
    private RequestParams requestParams;
    RecyclerViewBinding binding;
    DrawRecordHeaderBinding headerBinding;
    public DrawRecordListFragment() {
        withdrawals = new ArrayList<>();
    }

    public static DrawRecordListFragment newInstance(Bundle args) {
        DrawRecordListFragment fragment = new DrawRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData(final boolean isAppend){
        binding.swipeRefreshLayout.setRefreshing(true);
        // advancePage runs before page is read, so the request carries the counter as already
        // moved for this load.
        binding.recyclerView.advancePage(isAppend);
        requestParams.put("pageNo", binding.recyclerView.page);
        HttpClient.getInstance().postAltFormWithQuery("api/merchant/withdrawal/list",
                RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
                    @Override
                    public void onError(int errcode) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // isLoading is cleared on every callback path so the scroll listener can
                        // trigger the next load.
                        binding.recyclerView.isLoading = false;
                        // A failed append steps the page counter back by one, so the next scroll
                        // asks for the same pageNo again; if page was 3 it returns to 2. A failed
                        // refresh leaves it as it is.
                        if (isAppend) {
                            binding.recyclerView.page--;
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        if (result.getErrcode() == ApiResult.RESULT_OK){
                            ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                            if (listResult != null){
                                // More pages remain while the current page is below the total:
                                // page 2 of 3 gives true, page 3 of 3 gives false and stops
                                // further appends.
                                binding.recyclerView.canLoadMore =  listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                                List<Withdrawal> withdrawalList = JsonUtil.parseArray(listResult.getData(), Withdrawal.class);
                                // The list is cleared only after a successful parse, so a refresh
                                // that fails keeps the old rows on screen.
                                if (!isAppend){
                                    withdrawals.clear();
                                }
                                // A null parse result adds nothing, leaving a refreshed list
                                // empty.
                                if (withdrawalList != null){
                                    withdrawals.addAll(withdrawalList);
                                }

                                refreshList();
                            }
                        }else {
                            // A non-OK errcode rolls the page counter back the same way as
                            // onError.
                            if (isAppend) {
                                binding.recyclerView.page--;
                            }
                        }
                    }
                });
    }

    /**
     * Inflated with no parent because the adapter takes it as a header view in refreshList, which
     * dereferences it on the first successful load.
     */
    private void inflateHeader(){
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_drawrecord,
                null, false);
    }

    /**
     * The first call creates the adapter, attaches the header and layout manager and binds it;
     * later calls only notify, since the adapter already holds the same withdrawals list.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new WithdrawalRecordAdapter(activity, withdrawals);
            adapter.addHeaderView( headerBinding.getRoot());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void readArgumentsAndLoad() {
        inflateHeader();
        merchantId = getArguments().getLong("MERCHANTID");
        requestParams = new RequestParams();
        requestParams.put("mid", merchantId);
        loadData(false);
    }

    public void bindListeners() {
        binding.appToolbar.toolbar.setTitle("提现记录");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadData(true);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        bindListeners();
        // Runs after bindListeners because it starts the first load against the already inflated
        // binding.
        readArgumentsAndLoad();
        return binding.getRoot();
    }
}
