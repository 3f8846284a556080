/*
 * Category picker for the merchant given in the "MERCHANTID" argument. It fetches the same
 * category list endpoint as the management screen and shows the result in a three-column grid
 * through MenuTypeAdapter2, with this fragment as its selection listener. Tapping a cell posts a
 * MenuTypeEvent carrying the chosen MenuType on EventBus and leaves the screen. The fragment only
 * posts events and never registers for them.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.section.MenuTypeAdapter2;
import com.tn.omg.merchant.app.event.MenuTypeEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectTypeFragment extends BaseFragment implements MenuTypeAdapter2.OnTypeSelectedListener {
    private RecyclerViewBinding binding;

    /**
     * Replaced as a whole on each successful load, and onTypeSelected indexes into the current
     * list by grid position.
     */
    private List<MenuType> menuTypes;
    private long merchantId;
    private MenuTypeAdapter2 adapter;

    public static SelectTypeFragment newInstance(Bundle bundle){
        SelectTypeFragment fragment = new SelectTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);

        initViews();

        return binding.getRoot();
    }

    private void initViews(){
        // Must be set before loadMenuTypes at the end of this method, because the request URL and
        // headers use it.
        merchantId = getArguments().getLong("MERCHANTID");

        binding.appToolbar.toolbar.setTitle("分类选择");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMenuTypes();
            }
        });

        // The first load starts the refresh spinner itself. No progress dialog is shown here.
        loadMenuTypes();
    }

    private void loadMenuTypes(){
        binding.swipeRefreshLayout.setRefreshing(true);
        // Success with an OK code builds a new adapter and grid layout each time, including on
        // pull-to-refresh. Any other outcome only stops the spinner and keeps the current grid.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishesType/list?merchantId=%s", merchantId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                binding.swipeRefreshLayout.setRefreshing(false);
                if(apiResult.getErrcode() == ApiResult.RESULT_OK){
                    menuTypes = JsonUtil.parseArray(apiResult.getData(), MenuType.class);
                    adapter = new MenuTypeAdapter2(activity, menuTypes);
                    adapter.setListener(SelectTypeFragment.this);
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    binding.recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onTypeSelected(int pos) {
        MenuType menuType = menuTypes.get(pos);
        EventBus.getDefault().post(new MenuTypeEvent(menuType));
        goBack();
    }
}
