/*
 * Shows one merchant's refund audits as a paged list fetched from "api/refund/refundAudits".
 * initView subscribes to the event bus, reads the merchant id from the arguments, connects
 * pull-to-refresh and auto-load to loadData, and starts the first load. loadData posts the
 * merchant id and page number; on success it either replaces or extends the shared refundAudits
 * list, and updateAdapter then shows that list. A RefundAuditStatusEvent reloads the list, and the
 * subscription made in initView is removed in onDestroyView.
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
import com.tn.omg.merchant.app.adapter.order.RefundAuditAdapter;
import com.tn.omg.merchant.app.event.RefundAuditStatusEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.order.RefundAudit;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退款申请列表
 */


public class RefundAuditListFragment extends BaseFragment{
    /**
     * Created lazily by updateAdapter on the first successful response, so it stays null while no
     * load has succeeded.
     */
    RefundAuditAdapter adapter;
    RecyclerViewBinding binding;
    /**
     * One instance is reused for every request: "mid" is put once in initView and "pageNo" is
     * overwritten on each load.
     */
    RequestParams requestParams;
    /**
     * Handed to the adapter when it is created and afterwards only changed in place (cleared or
     * appended), never reassigned.
     */
    private List<RefundAudit> refundAudits = new ArrayList<>();
    /**
     * Comes from the "MERCHANTID" argument; Bundle.getLong yields 0 when that key is absent.
     */
    private Long merchantId;

    public static RefundAuditListFragment newInstance(Bundle b) {
        RefundAuditListFragment fragment = new RefundAuditListFragment();
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the root is returned to the
        // framework instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container,false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initView, so a later onCreateView can register again
        // without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        requestParams=new RequestParams();
        //所属商户ID
        merchantId = getArguments().getLong("MERCHANTID");
        binding.appToolbar.toolbar.setTitle("退款审核列表");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // False means a fresh list: on success refundAudits is cleared before the returned
                // page is added.
                loadData(false);
            }
        });
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadData(true);
            }
        });
        // Set before the first load because every later load sends these same params.
        requestParams.put("mid",merchantId);
        loadData(false);
    }
    //加载退款申请列表
    private void loadData(final boolean loadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        // The recycler view owns the page counter; whatever value it holds after advancePage is
        // sent as "pageNo".
        binding.recyclerView.advancePage(loadMore);
        requestParams.put("pageNo",binding.recyclerView.page);
        HttpClient.getInstance().postAltFormWithQuery("api/refund/refundAudits", RequestHeaders.createHeaders(merchantId), requestParams, new ApiCallback() {


            @Override
            public void onError(int errcode) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // Clearing the loading flag lets auto-load fire again after a failure.
                binding.recyclerView.isLoading = false;
                if (loadMore) {
                    // For a load-more, page is decremented by one so that the failed page is not
                    // counted as loaded.
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    // A null parse result leaves the list, canLoadMore and the adapter untouched.
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (listResult != null){
                        // For example, page 2 of 3 leaves canLoadMore true, and page 3 of 3 sets it
                        // false, which stops further auto-loads.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<RefundAudit> pageAudits = JsonUtil.parseArray(listResult.getData(), RefundAudit.class);
                        // The old rows are cleared only after a successful response, so a failed
                        // refresh keeps the rows already shown.
                        if (!loadMore) {
                            refundAudits.clear();
                        }
                        // canLoadMore has already been updated even when this page parses to null.
                        if (pageAudits != null) {
                            refundAudits.addAll(pageAudits);
                        }
                        updateAdapter();
                    }
                }else {
                    // A non-OK errcode gets the same page rollback as onError; the spinner and
                    // loading flag were already reset above.
                    if (loadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }
    /**
     * The first call builds the adapter and attaches it with a layout manager. Later calls
     * reattach it if the recycler view holds a different adapter, for example after onCreateView
     * has inflated a new binding while this field kept the old adapter, and then they notify the
     * adapter of the change.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new RefundAuditAdapter(activity,refundAudits);
            adapter.setMerchantId(merchantId);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            if (binding.recyclerView.getAdapter() != adapter) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any RefundAuditStatusEvent reloads from the first page. This handler is subscribed between initView and
     * onDestroyView.
     */
    @Subscribe
    public void onRefundAuditStatusEvent(RefundAuditStatusEvent event) {
        loadData(false);
    }

}
