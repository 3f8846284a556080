/*
 * Shows a read-only paged list of validations for one past activity. MERCHANTID and ACTIVITYID
 * from the arguments fix both the list request and the count request. The header layout shared
 * with GrapValidateFragment is reused with its code-entry row hidden. The radio group sets vType
 * and reloads, swipe refresh replaces the rows, and scrolling to the end appends the next page.
 * List state lives in validates, which the adapter holds, and in the recycler view's page,
 * isLoading and canLoadMore fields.
 */
package com.tn.omg.merchant.app.fragment.grab;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.grab.GrabValidateAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.HeaderMerchartGrapvalidateBinding;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.merchant.GrapValidate;
import com.tn.omg.merchant.model.merchant.GrapValidateBody;
import com.tn.omg.merchant.model.merchant.GrapValidateCount;
import com.tn.omg.merchant.model.merchant.MerchartBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class OldGrapValidateFragment extends BaseFragment {

    HeaderMerchartGrapvalidateBinding headerBinding;

    private GrabValidateAdapter adapter;
    private List<GrapValidate> validates = new ArrayList<>();
    private GrapValidateBody validateBody;

    private long merchantId;
    /**
     * Bundle.getLong gives 0 when ACTIVITYID is absent. The value is always sent to both bodies,
     * never cleared to null.
     */
    private long activityId;

    public static OldGrapValidateFragment newInstance(Bundle bundle) {
        OldGrapValidateFragment fragment = new OldGrapValidateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    RecyclerViewBinding binding;

    /**
     * Gets merchantId and activityId once in initViews and never vType, so the counts ignore the
     * radio group and are loaded only once.
     */
    MerchartBody countBody = new MerchartBody();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout supplies appToolbar, swipeRefreshLayout and recyclerView, which the methods
        // below reach through binding.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_recyclerview, viewGroup, false);

        initViews();
        initListeners();
        return binding.getRoot();
    }

    public void initViews() {
        merchantId = getArguments().getLong("MERCHANTID");
        activityId = getArguments().getLong("ACTIVITYID");
        countBody.setMerchantId(merchantId);
        countBody.setActivityId(activityId);
        loadCount();
        // 头部
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.header_merchart_grapvalidate, null, false);
        // Hides the code-entry row, since this screen only lists past results and never submits a
        // code.
        headerBinding.llEdt.setVisibility(View.GONE);


        // validateBody must be filled before the first loadValidates call and before the listeners
        // attached in initListeners can fire.
        validateBody = new GrapValidateBody();
        // Each page request asks for 15 rows.
        validateBody.setPageSize(15);
        validateBody.setMerchantId(merchantId);
        validateBody.setActivityId(activityId);

        loadValidates(false);
    }

    public void initListeners() {
        binding.appToolbar.toolbar.setTitle("往期验证列表");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finishFragment();
            }
        });

        headerBinding.radioBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                // radioButton1 clears vType, radioButton2 sends 0 and radioButton3 sends 1. Each
                // choice reloads from the start.
                if(checkedId == R.id.radioButton1) {
                    validateBody.setvType(null);
                    loadValidates(false);
                } else if(checkedId == R.id.radioButton2) {
                    validateBody.setvType(0);
                    loadValidates(false);
                } else if(checkedId == R.id.radioButton3) {
                    validateBody.setvType(1);
                    loadValidates(false);
                }
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light
            , android.R.color.holo_green_light
            , android.R.color.holo_red_light
            , android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the list; the header counts stay as loaded in initViews.
                loadValidates(false);
            }
        });
        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadValidates(true);
            }
        });
    }

    /**
     * isLoadMore=false replaces the list; true appends. Failed load-mores step page back by one
     * to undo advancePage, and a failed refresh keeps the old rows.
     */
    private void loadValidates(final boolean isLoadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(isLoadMore);
        // page is read only after advancePage, so the request carries whatever page number that
        // call left.
        validateBody.setPageNo(binding.recyclerView.page);
        HttpClient.getInstance()
            .postJsonAndForm("vCodePaging@GrabSingleAction.action", RequestHeaders.createHeaders(merchantId), validateBody,
                new ApiCallback() {
                    @Override public void onSuccess(ApiResult response) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;

                        if(response.getErrcode() == ApiResult.RESULT_OK) {
                            ApiListResult result = JsonUtil.parseObject(response.getData(), ApiListResult.class);
                            if(result != null) {
                                // For example, page 1 of 1 sets canLoadMore false at once, while
                                // page 1 of 4 allows further onLoad calls.
                                binding.recyclerView.canLoadMore = !(result.getCurrentPageNo() >=
                                    result.getTotalPageCount());
                                List<GrapValidate> data = JsonUtil.parseArray(result.getData(), GrapValidate.class);

                                // Rows are dropped only after a successful response, so the
                                // previous list stays visible until new data arrives.
                                if(!isLoadMore) {
                                    validates.clear();
                                }

                                if(data != null) {
                                    validates.addAll(data);
                                }
                                setupAdapter();
                            }
                        }else {
                            // A non-OK errcode for a load-more steps page back, so the next scroll
                            // retries the same page number.
                            if(isLoadMore) {
                                --binding.recyclerView.page;
                            }
                        }
                    }

                    @Override public void onError(int code) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.recyclerView.isLoading = false;
                        if(isLoadMore) {
                            --binding.recyclerView.page;
                        }
                    }
                });
    }

    private void setupAdapter() {
        // The first call attaches the header and layout manager; later calls only notify, since
        // the adapter already holds the validates list.
        if(this.adapter == null) {
            this.adapter =
                new GrabValidateAdapter(activity, validates);
            this.adapter.addHeaderView(headerBinding.getRoot());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    private void loadCount() {
        HttpClient.getInstance()
            .postJsonAndForm("vNumber@GrabSingleAction.action", RequestHeaders.createHeaders(merchantId), countBody,
                new ApiCallback() {
                    @Override public void onError(int code) { }

                    @Override public void onSuccess(ApiResult response) {
                        if(response.getErrcode() == ApiResult.RESULT_OK) {
                            // Writes the verified and total counts into the hidden-input header as
                            // plain numbers.
                            GrapValidateCount count = JsonUtil.parseObject(response.getData(), GrapValidateCount.class);
                            headerBinding.tvVerifyed.setText(count.getVerifyed()+"");
                            headerBinding.tvTotalCount.setText(count.getTotalCount()+"");
                        }
                    }
                });
    }
}
