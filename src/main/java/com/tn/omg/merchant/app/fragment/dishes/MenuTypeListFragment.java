/*
 * Category management screen for the merchant whose id comes in the arguments. onCreateView
 * inflates the layout and calls initViews, which registers on EventBus and starts loadMenuTypes.
 * The list fills menuTypes, and setupAdapter binds it to MenuTypeAdapter. The adapter's move up,
 * move down, pin and delete callbacks show a progress dialog and post to the server. On success
 * they reload through loadMenuTypes, whose callbacks close the dialog, and post
 * ChangeDishesTypeEvent. Registration in initViews is paired with unregistering in onDestroyView,
 * so events only reach a fragment whose view exists.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.adapter.section.MenuTypeAdapter;
import com.tn.omg.merchant.app.event.ChangeDishesTypeEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.listener.OnTopListener;
import com.tn.omg.merchant.app.listener.OnDishActionListener;
import com.tn.omg.merchant.app.listener.OnUpListener;
import com.tn.omg.merchant.app.listener.OnDeleteListener;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.dishes.Dishes;
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import com.tn.omg.merchant.app.amin.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Category management list. It loads categories for the merchant in the arguments and reorders,
 * pins or deletes them. It reloads whenever a ChangeDishesTypeEvent arrives while its view exists.
 */
public class MenuTypeListFragment extends BaseFragment {
    RecyclerViewBinding binding;
    /**
     * The same list instance is passed to MenuTypeAdapter and is cleared and refilled in place
     * rather than replaced, so the adapter position handed to each listener indexes straight into
     * it.
     */
    private List<MenuType> menuTypes = new ArrayList<>();
    private MenuTypeAdapter adapter;
    /**
     * Read from the "MERCHANTID" argument in initViews and used in both the URL and the headers of
     * every request here.
     */
    private long merchantId;

    /**
     * The bundle is expected to hold a long under "MERCHANTID"; Bundle.getLong yields 0 when it is
     * absent.
     */
    public static MenuTypeListFragment newInstance(Bundle bundle){
        MenuTypeListFragment fragment = new MenuTypeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void moveToTop(long id) {
        // Called from the pin listener after it has shown the progress dialog, and position 0
        // never gets here.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishesType/top?id=%s", id), RequestHeaders.createHeaders(merchantId) ,new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // On success the dialog is left open on purpose: the reload's callback dismisses
                // it. Only failures close it here.
                if(apiResult.getErrcode() == ApiResult.RESULT_OK){
                    loadMenuTypes();
                    // Subscribers to ChangeDishesTypeEvent reload on this post, including this fragment
                    // through onChangeDishesTypeEvent.
                    EventBus.getDefault().post(new ChangeDishesTypeEvent());
                }else{
                    ((BaseActivity) activity).dismissProgressDialog();
                }
            }
        });
    }

    private void swapOrder(MenuType srcMenu, MenuType targetMenu) {
        // Sends both ids with their current orderNum values so the server can exchange them. For
        // example, src orderNum 3 and target orderNum 2 are sent as orderNum=3&targetOrderNum=2.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishesType/changeOrder?id=%s&targetId=%s&orderNum=%s&targetOrderNum=%s",
                srcMenu.getId(), targetMenu.getId(), srcMenu.getOrderNum(), targetMenu.getOrderNum()), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                if(apiResult.getErrcode() == ApiResult.RESULT_OK){
                    loadMenuTypes();
                    EventBus.getDefault().post(new ChangeDishesTypeEvent());
                }else{
                    ((BaseActivity) activity).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Called with the clicked row's id as text. An empty id shows a snackbar and returns before
     * any dialog is built.
     */
    private void confirmDelete(final String typeId){
        if(TextUtils.isEmpty(typeId)){
            SnackbarUtils.showLong("请选择要删除的分类！");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("你确定要删除该分类？");
        builder.setMessage("删除后不能恢复，确定删除嘛？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is sent only after the positive button is pressed. Cancelling or
                // dismissing the dialog does nothing.
                deleteMenuType(typeId);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Shows its own progress dialog, unlike the move actions, whose listeners show it. It is
     * dismissed by the failure callbacks here or by the later reload.
     */
    private void deleteMenuType(String id) {
        ((BaseActivity) activity).showProgressDialog("删除中，请稍候...");
        // A single id is sent in the ids[] form field. merchantId goes in both the query and the
        // headers.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishesType/falseDel?merchantId=%s&ids[]=%s", merchantId, id), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                if(apiResult.getErrcode() == ApiResult.RESULT_OK){
                    SnackbarUtils.showLong("删除成功");
                    loadMenuTypes();
                    EventBus.getDefault().post(new ChangeDishesTypeEvent());
                }else{
                    ((BaseActivity) activity).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Runs on every onCreateView, so registering here pairs with the unregister in onDestroyView.
     */
    private void initViews(){
        EventBus.getDefault().register(this);
        binding.appToolbar.toolbar.setTitle("分类管理");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        binding.appToolbar.toolbar.inflateMenu(R.menu.add);
        binding.appToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle = new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                openFragment(AddMenuTypeFragment.newInstance(bundle));
                return false;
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

        // Must come before the first loadMenuTypes call, because the list URL and headers are
        // built from merchantId.
        merchantId = getArguments().getLong("MERCHANTID");
        ((BaseActivity) activity).showProgressDialog("加载中，请稍候...");
        loadMenuTypes();
    }

    /**
     * Used both for the first load and for every refresh after an action or event. Both callbacks
     * stop the spinner and dismiss the progress dialog, which is what ends the dialogs opened by
     * the other actions.
     */
    private void loadMenuTypes() {
        binding.swipeRefreshLayout.setRefreshing(true);
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishesType/list?merchantId=%s", merchantId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) activity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                binding.swipeRefreshLayout.setRefreshing(false);
                ((BaseActivity) activity).dismissProgressDialog();
                // A non-OK result leaves menuTypes and the adapter as they were.
                if(apiResult.getErrcode() == ApiResult.RESULT_OK){
                    List<MenuType> types = JsonUtil.parseArray(apiResult.getData(), MenuType.class);
                    // Cleared even when the result is null or empty, so the list then shows no
                    // rows and a snackbar instead of stale data.
                    menuTypes.clear();
                    if(types != null && !types.isEmpty()){
                        menuTypes.addAll(types);
                    }else{
                        SnackbarUtils.showLong("没有数据");
                    }
                    setupAdapter();
                }
            }
        });
    }

    /**
     * Listeners are attached only on the first load. The layout manager and adapter are attached
     * again when the view is recreated. Later loads just refresh the existing adapter.
     */
    private void setupAdapter() {
        if(adapter == null) {
            adapter = new MenuTypeAdapter(activity, menuTypes);
            adapter.setMerchantId(merchantId);
            adapter.setUpListener(new OnUpListener() {
                @Override
                public void onUp(int position) {
                    // The first row has nothing above it. Otherwise position 2 is swapped with
                    // position 1.
                    if (position == 0) {
                        return;
                    }
                    ((BaseActivity) activity).showProgressDialog("请稍候...");
                    MenuType srcMenu = menuTypes.get(position);
                    MenuType targetMenu = menuTypes.get(position - 1);

                    swapOrder(srcMenu, targetMenu);
                }
            });
            adapter.setDownListener(new OnDishActionListener() {
                @Override
                public void onDishAction(int position, Dishes dishes) {
                    // The last row has nothing below it. With 5 categories, position 4 returns
                    // here and position 3 swaps with 4.
                    if (position == menuTypes.size() - 1) {
                        return;
                    }
                    ((BaseActivity) activity).showProgressDialog("请稍候...");
                    MenuType srcMenu = menuTypes.get(position);
                    MenuType targetMenu = menuTypes.get(position + 1);

                    swapOrder(srcMenu, targetMenu);
                }
            });
            adapter.setTopListener(new OnTopListener() {
                @Override
                public void onTop(int position) {
                    // Pinning the first row does nothing, so no request or dialog is made.
                    if (position == 0) {
                        return;
                    }
                    ((BaseActivity) activity).showProgressDialog("请稍候...");
                    MenuType menu = menuTypes.get(position);
                    moveToTop(menu.getId());
                }
            });
            adapter.setDeleteListener(new OnDeleteListener() {
                @Override
                public void onDelete(int position) {
                    // The id is turned into text for confirmDelete, which checks it for emptiness.
                    confirmDelete("" + menuTypes.get(position).getId());
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        }else if(binding.recyclerView.getAdapter() != adapter){
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        }else{
            adapter.refresh();
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    /**
     * EventBus calls this for every ChangeDishesTypeEvent posted while registered, including those
     * posted by this fragment's own success callbacks.
     */
    @Subscribe
    public void onChangeDishesTypeEvent(ChangeDishesTypeEvent event){
        loadMenuTypes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is replaced on each view creation, and the callbacks read the current one when
        // they run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Detaching the adapter makes getAdapter() differ from the kept adapter after the view is
        // recreated, so setupAdapter reattaches it instead of only refreshing.
        binding.recyclerView.setAdapter(null);
    }

}
