/*
 * Shows a merchant's past activities as a paged list that reloads on pull-to-refresh and appends
 * the next page when the list's load listener fires. onCreateView inflates the binding, then
 * initData reads the merchant id and starts the first request, and initViews wires the toolbar and
 * both listeners. Every request goes through loadActivities, which posts to
 * api/merchant/oldActivities with the page kept on the recycler view. A successful refresh
 * replaces the shared activities list and a successful load-more appends to it, after which
 * showList creates the adapter once and only refreshes it afterwards.
 */
package com.tn.omg.merchant.app.fragment.grab;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.grab.ActivityListAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.grab.Activity;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityOldFragment extends BaseFragment {


    private ActivityListAdapter adapter;
    /**
     * Never reassigned: it is handed to the adapter on the first showList, and later loads only
     * clear it or add to it before calling refresh.
     */
    private List<Activity>activities=new ArrayList<>();
    private Long merchantId;
    /**
     * Reused by every request; each load puts the merchantId and page keys again, overwriting the
     * previous values.
     */
    RequestParams params;
    RecyclerViewBinding binding;

    /**
     * The bundle must hold a long under "MERCHANTID", which initData reads.
     */
    public static ActivityOldFragment newInstance(Bundle bundle) {

        ActivityOldFragment fragment = new ActivityOldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        // Both calls come after the binding exists because loadActivities touches its views; the
        // first request is started here, before initViews attaches the listeners.
        initData();
        initViews();
        return binding.getRoot();
    }

    public void initViews() {
        binding.appToolbar.toolbar.setTitle("往期活动");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadActivities(false);
            }
        });
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadActivities(true);
            }
        });
    }

    public void initData() {
        params= new RequestParams();
        // Bundle.getLong yields 0 when the key is absent.
        merchantId=this.getArguments().getLong("MERCHANTID");
        loadActivities(false);
    }




    /**
     * loadMore false requests the start page and replaces the list on success; true requests the
     * next page and appends.
     */
    private void loadActivities(final boolean loadMore){
        binding.swipeRefreshLayout.setRefreshing(true);
        // page is read after advancePage; both failure paths decrement a load-more's, so the next attempt
        // goes through advancePage from the same value.
        binding.recyclerView.advancePage(loadMore);
        params.put("merchantId",merchantId.longValue());
        params.put("page",binding.recyclerView.page);
        HttpClient.getInstance().postApiFormWithQuery("api/merchant/oldActivities", RequestHeaders.createHeaders(merchantId.longValue()), params, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading=false;
                if (loadMore) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading=false;
                if (result.getErrcode() == ApiResult.RESULT_OK){
                    ApiListResult apiListResult= JsonUtil.parseObject(result.getData(),ApiListResult.class);
                    // A null parsed result changes nothing: the list, canLoadMore and page keep
                    // their values.
                    if (apiListResult!=null){
                        // For example, page 2 of 3 leaves canLoadMore true, and page 3 of 3 sets it
                        // false.
                        binding.recyclerView.canLoadMore=apiListResult.getCurrentPageNo()<apiListResult.getTotalPageCount();
                        List<Activity>list=JsonUtil.parseArray(apiListResult.getData(),Activity.class);
                        // The list is cleared only once a parsed response has arrived, so a failed
                        // refresh leaves the old rows on screen.
                        if (!loadMore){activities.clear();}
                        // On a refresh with no parsable array, the list stays empty and the
                        // adapter shows nothing.
                        if (list!=null){
                            activities.addAll(list);
                        }
                        showList();
                    }
                }else {
                    // A non-OK result also rolls back a load-more's page so the same page is
                    // requested again.
                    if (loadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    /**
     * The first call sets the layout manager and adapter; every later call only refreshes the
     * adapter that already exists.
     */
    private void showList(){
        if (adapter==null){
            adapter=new ActivityListAdapter(context,activities,merchantId);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
        }else {
            adapter.refresh();
        }
    }


}
