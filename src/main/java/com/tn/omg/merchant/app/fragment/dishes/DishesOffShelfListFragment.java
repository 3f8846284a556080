/*
 * Lists a merchant's off-shelf dishes page by page and lets the user check them, put them back on
 * shelf or delete them after confirmation. onCreateView runs initViews and then initData, which
 * builds requestParams and starts loadList. loadList sends the page held by the
 * AutoLoadRecyclerView and either replaces or appends to dishes, the list shared with
 * OffShelfDishesAdapter. Check state lives on each Dishes object: the row checkboxes and the
 * select-all box set it, and getSelectedIds reads it for the shelve and delete requests. A
 * successful action posts ChangeDishesEvent and reloads the list without appending.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.section.OffShelfDishesAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.ChangeDishesEvent;
import com.tn.omg.merchant.app.listener.OnUpListener;
import com.tn.omg.merchant.app.listener.OnToggleListener;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentDishesOffshelfListBinding;
import com.tn.omg.merchant.model.dishes.Dishes;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 下架列表
 */
public class DishesOffShelfListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView before initViews and initData touch its views.
     */
    FragmentDishesOffshelfListBinding binding;
    private long merchantId;
    private OffShelfDishesAdapter adapter;
    /**
     * Holds merchantId from initData and a pageNo that loadList overwrites before each request.
     */
    private RequestParams requestParams;
    /**
     * Shared by reference with the adapter; a refresh clears it and a load-more appends to it.
     */
    private List<Dishes> dishes = new ArrayList<>();
    private Map<Long, Boolean> checkedStates = new HashMap<>();

    public static DishesOffShelfListFragment newInstance(Bundle bundle) {
        DishesOffShelfListFragment fragment = new DishesOffShelfListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Takes one id from a row's button or a comma-joined list from getSelectedIds; an empty string
     * stops with a message and sends nothing.
     */
    private void putOnShelf(String ids) {
        if (TextUtils.isEmpty(ids)) {
            SnackbarUtils.showLong("请选择要上架的菜品！");
            return;
        }

        ((BaseActivity)activity).showProgressDialog("上架中，请稍候...");
        // The ids travel as one ids[] value such as "12,15"; on success the progress dialog stays
        // up until loadList's callback dismisses it.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishes/shelves?merchantId=%s&ids[]=%s", merchantId, ids), RequestHeaders.createHeaders(merchantId), new ApiCallback() {

            @Override
            public void onError(int errorCode) {
                ((BaseActivity)activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    SnackbarUtils.showLong("已上架，菜品管理查看");
                    // Notifies ChangeDishesEvent subscribers, such as DishesNTypeMainFragment, which
                    // reload their lists.
                    EventBus.getDefault().post(new ChangeDishesEvent());
                    // Reloads without appending, so shelved dishes drop out of the list.
                    loadList(false);
                } else {
                    ((BaseActivity)activity).dismissProgressDialog();
                }
            }
        });
    }

    private void loadList(final boolean loadMore) {
        // The indicator is turned off again on every callback path.
        binding.swipeRefreshLayout.setRefreshing(true);
        // The page is advanced before the request and sent as pageNo. Both failure paths decrement
        // a load-more's page, so the next attempt asks for the same page again.
        binding.recyclerView.advancePage(loadMore);
        // pageNo is overwritten in the shared params, so only the current page is ever sent.
        requestParams.put("pageNo", binding.recyclerView.page);
        // If the box was checked, its listener runs and unchecks every loaded dish before the
        // reload.
        binding.checkBox.setChecked(false);

        HttpClient.getInstance().postAltFormWithQuery("api/dishes/offShelfManage",
                RequestHeaders.createHeaders(merchantId), requestParams,
                new ApiCallback() {

            @Override
            public void onError(int code) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // isLoading is reset on both paths, along with the indicator.
                binding.recyclerView.isLoading = false;
                if (loadMore) {
                    binding.recyclerView.page--;
                }
                ((BaseActivity)activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                ((BaseActivity)activity).dismissProgressDialog();

                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    // A null parse result skips all list updates, but the page already sent is not
                    // rolled back.
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (listResult != null) {
                        // With currentPageNo 2 of 3 more pages can load; at 3 of 3 loading more
                        // stops.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<Dishes> dishesList = JsonUtil.parseArray(listResult.getData(), Dishes.class);

                        // A refresh replaces the list, while a load-more keeps it and appends the
                        // new page.
                        if (!loadMore) {
                            dishes.clear();
                        }
                        if (dishesList != null) {
                            dishes.addAll(dishesList);
                        }
                        // Creates the adapter on the first successful load and only refreshes it
                        // afterwards.
                        setupRecycler();
                    }
                } else {
                    // A non-OK result rolls back a load-more's page and leaves the list as it was.
                    if (loadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    private void initViews() {
        binding.toolbar.toolbar.setTitle("下架管理");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(false);
            }
        });

        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadList(true);
            }
        });

        // Select-all applies only to dishes already loaded; rows appended later keep their own
        // flags.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (Dishes dish : dishes) {
                        dish.setCheck(true);
                    }
                } else {
                    for (Dishes dish : dishes) {
                        dish.setCheck(false);
                    }
                }
                // 首次加载完成前列表适配器尚未创建
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        });

        binding.upView.setOnClickListener(this);
        binding.deleteView.setOnClickListener(this);
    }

    /**
     * Builds the shared request params once, then loads; the progress dialog shown here is
     * dismissed by loadList's callbacks.
     */
    private void initData() {
        merchantId = getArguments().getLong("MERCHANTID");
        ((BaseActivity)activity).showProgressDialog("请稍候...");

        requestParams = new RequestParams();
        requestParams.put("merchantId", merchantId);

        loadList(false);
    }

    /**
     * Only the positive button calls deleteSelected; the message warns that deletion can't be
     * undone.
     */
    private void confirmDelete() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);

        builder.setTitle("你确定要删除已勾选的菜品？");
        builder.setMessage("删除后不能恢复，确定删除嘛？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteSelected();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * The first call builds the adapter on the shared dishes list, wires the row listeners and
     * attaches it; later calls only refresh, because the list object stays the same.
     */
    private void setupRecycler() {
        if (adapter == null) {
            adapter = new OffShelfDishesAdapter(activity, dishes);
            adapter.setMerchantId(merchantId);
            adapter.setCheckListener(new OnToggleListener() {
                @Override
                public void onToggle(int position, boolean isChecked) {
                    // The position indexes dishes directly, as the adapter shows that same list.
                    dishes.get(position).setCheck(isChecked);
                }
            });
            adapter.setUpListener(new OnUpListener() {
                @Override
                public void onUp(int position) {
                    // A row's shelve button sends only that dish's id, whatever the checkboxes
                    // say.
                    String id = "" + dishes.get(position).getId();
                    putOnShelf(id);
                }
            });

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.refresh();
        }
    }

    /**
     * Sends all checked ids to the delete endpoint; with nothing checked it shows a message and
     * returns.
     */
    private void deleteSelected() {
        String ids = getSelectedIds();

        if (TextUtils.isEmpty(ids)) {
            SnackbarUtils.showLong("请选择要删除的菜品！");
            return;
        }

        ((BaseActivity)activity).showProgressDialog("删除中，请稍候...");
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishes/falseDel?merchantId=%s&ids[]=%s", merchantId, ids), RequestHeaders.createHeaders(merchantId), new ApiCallback() {

            @Override
            public void onError(int code) {
                ((BaseActivity)activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    SnackbarUtils.showLong("删除成功");
                    EventBus.getDefault().post(new ChangeDishesEvent());
                    loadList(false);
                } else {
                    ((BaseActivity)activity).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Joins the ids of checked dishes in list order with commas, for example checked ids 7 and 9
     * give "7,9"; with none checked the result is empty, which both callers treat as nothing
     * selected.
     */
    private String getSelectedIds() {
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;

        for (Dishes dish : dishes) {
            if (dish.isCheck()) {
                if (isFirst) {
                    sb.append(dish.getId().toString());
                    isFirst = false;
                } else {
                    sb.append("," + dish.getId());
                }
            }
        }
        return sb.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dishes_offshelf_list, container, false);
        // initViews must run first, because loadList sets the refresh indicator and the checkbox.
        initViews();
        initData();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The shelve button acts on all checked dishes at once, while delete first asks for
        // confirmation.
        switch (v.getId()) {
            case R.id.tv_delete:
                confirmDelete();
                break;
            case R.id.tv_up:
                String ids = getSelectedIds();
                putOnShelf(ids);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后由下一次加载重新创建并绑定适配器
        adapter = null;
    }
}
