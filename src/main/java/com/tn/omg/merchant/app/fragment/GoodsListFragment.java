/*
 * Shows a merchant's goods in a paged, auto-loading list, and can swap to a list of favorable-pay
 * entries through a radio group in a shared header view. onCreateView inflates the layout, then
 * initViews builds the header, listeners and a first goods adapter, then initData sets the request
 * parameters and loads page one. loadGoods posts paged requests, merges each result into
 * goodsList, and hands off to setupList, which either refreshes or rebuilds the adapter.
 * loadFavorablePays swaps in its own adapter that reuses the same header. Both response handlers
 * check which radio button is checked and drop results for the tab that is no longer shown.
 */
package com.tn.omg.merchant.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.GoodsAdapter;
import com.tn.omg.merchant.app.adapter.promotion.FavorablePayAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.HeaderProjectListBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.merchant.Goods;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {

    /**
     * The bundle is expected to carry a long under "MERCHANTID", which initData reads;
     * Bundle.getLong yields 0 when the key is missing.
     */
    public static GoodsListFragment newInstance(Bundle bundle){
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    RecyclerViewBinding binding;
    HeaderProjectListBinding headerBinding;

    private GoodsAdapter adapter;
    private FavorablePayAdapter favorableAdapter;

    /**
     * Every GoodsAdapter is given this same list instance, so it is cleared and refilled rather
     * than replaced; an append followed by adapter.refresh() then shows the new rows.
     */
    private List<Goods> goodsList = new ArrayList<>();
    private List<FavorablePay> favorablePays = new ArrayList<>();

    /**
     * Built once in initData with merchantId and pageSize; loadGoods overwrites only pageNo on
     * each call.
     */
    RequestParams requestParams;
    private long merchantId;

    /**
     * Page is advanced before the request, so both failure paths undo an append's page with page--.
     */
    private void loadGoods(final boolean isAppend){
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(isAppend);
        // Must follow advancePage so that the page sent is the one being requested.
        requestParams.put("pageNo",binding.recyclerView.page);
        HttpClient.getInstance().postJsonAndForm("list@GoodsAction.action", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                // Restoring the page makes the next scroll-triggered load ask for the same page
                // again instead of skipping it.
                if (isAppend) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // A goods response that arrives after the user switched to the favorable tab is
                // dropped, so it cannot replace the favorable adapter; the loading flags above are
                // still cleared.
                if (headerBinding.radioButton2.isChecked()) {
                    return;
                }
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (listResult!=null){
                        // For example, page 2 of 3 leaves canLoadMore true, while page 3 of 3 sets
                        // it false and stops further auto-loads.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo()<listResult.getTotalPageCount();
                        List<Goods> goods = JsonUtil.parseArray(listResult.getData(),Goods.class);
                        // A fresh load replaces the rows, while an append keeps the pages already
                        // shown.
                        if(!isAppend){
                            goodsList.clear();
                        }
                        // If the array fails to parse, the list keeps its old rows on append, or
                        // stays empty on a fresh load, and setupList still runs.
                        if(goods!=null) {
                            goodsList.addAll(goods);
                        }
                        setupList(isAppend);
                    }
                } else{
                    if (isAppend) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    private void setupList(boolean isAppend){

        // Only an append with an existing adapter is a plain refresh. Any fresh load, including a
        // return from the favorable tab, builds a new adapter, layout manager and load listener,
        // which also displaces the favorable adapter.
        if(adapter!=null&&isAppend){
            adapter.refresh();
        } else {
            adapter = new GoodsAdapter(context,goodsList);
            adapter.setHeaderView(headerBinding.getRoot());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
                @Override
                public void onLoad() {
                    loadGoods(true);
                }
            });
        }
    }

    /**
     * Clears the loading, refreshing and load-more flags at once, before the request returns.
     */
    private void loadFavorablePays(){
        binding.recyclerView.isLoading = false;
        // Stops the list's auto-load from calling loadGoods(true) while favorable entries are
        // shown.
        binding.recyclerView.canLoadMore = false;
        binding.swipeRefreshLayout.setRefreshing(false);
        HttpClient.getInstance().postApiFormWithCallback("api/fp/list",RequestHeaders.createHeaders(merchantId),new ApiCallback() {
            @Override
            public void onError(int errcode) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                // Drops the result if the user switched back to the goods tab while the request
                // was in flight.
                if (headerBinding.radioButton1.isChecked()) {
                    return;
                }
                if(result.getErrcode() == ApiResult.RESULT_OK){
                    // Each success builds a new adapter over the parsed list and reattaches the
                    // shared header.
                    favorablePays = JsonUtil.parseArray(result.getData(), FavorablePay.class);
                    favorableAdapter = new FavorablePayAdapter(context,favorablePays);
                    favorableAdapter.setHeaderView(headerBinding.getRoot());
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    binding.recyclerView.setAdapter(favorableAdapter);
                }
            }
        });
    }

    public void initData() {
        // Every request header is later built from this id.
        merchantId = getArguments().getLong("MERCHANTID");
        requestParams = new RequestParams();
        requestParams.put("merchantId",merchantId);
        requestParams.put("pageSize",15);
        // Passing false makes the first request a fresh load rather than an append.
        loadGoods(false);
    }

    public void initViews() {
        binding.appToolbar.toolbar.setTitle("我的商品");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,android.R.color.holo_green_light,
                android.R.color.holo_red_light,android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads whichever tab is currently checked from its start.
                if(headerBinding.radioButton1.isChecked()){
                    loadGoods(false);
                } else if(headerBinding.radioButton2.isChecked()){
                    loadFavorablePays();
                }
            }
        });

        // Inflated without a parent so that either adapter can attach it as its header. It must
        // exist before loadGoods runs, because both response handlers read its radio buttons.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_project_list,null,false);
        headerBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioButton1:
                        loadGoods(false);
                        break;
                    case R.id.radioButton2:
                        loadFavorablePays();
                        break;
                }
            }
        });

        // Sets up an adapter over the still-empty goodsList so the header and list show before the
        // first response. The first fresh load's setupList then replaces it.
        adapter = new GoodsAdapter(context,goodsList);
        adapter.setHeaderView(headerBinding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadGoods(true);
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before initData because loadGoods, started from initData, uses both
        // binding and headerBinding.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_recyclerview,container,false);
        initViews();
        initData();
        return binding.getRoot();
    }
}
