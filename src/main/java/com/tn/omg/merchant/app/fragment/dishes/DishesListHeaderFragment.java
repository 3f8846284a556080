/*
 * Shows a merchant's dishes filtered by menu type, and lets the user reorder, pin, delete or take
 * dishes off sale. initViews starts the menu-type request; on success that request fills the
 * drop-down, selects the first type and calls loadDishes, which refills the shared dishes list and
 * builds or refreshes DishesAdapter. Adapter callbacks and the two bottom buttons send server
 * requests. Each successful change posts ChangeDishesEvent and reloads the list. The fragment
 * registers with EventBus in initViews and unregisters in onDestroyView. The progress dialog
 * opened in initViews, or before an action, is closed by whichever request callback finishes the
 * chain.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.adapter.section.DishesAdapter;
import com.tn.omg.merchant.app.adapter.section.MenuTypeDropDownAdapter;
import com.tn.omg.merchant.app.event.ChangeDishesEvent;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.listener.OnTopListener;
import com.tn.omg.merchant.app.listener.OnDishActionListener;
import com.tn.omg.merchant.app.listener.OnUpListener;
import com.tn.omg.merchant.app.listener.OnToggleListener;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentMerchartOrderlistBinding;
import com.tn.omg.merchant.model.dishes.Dishes;
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener only to route the tv_delete and tv_down buttons of the bottom
 * bar through onClick.
 */
public class DishesListHeaderFragment extends BaseFragment implements View.OnClickListener {
    FragmentMerchartOrderlistBinding binding;
    private View rootView;
    /**
     * Holds one drop-down tab title. Element 0 is overwritten with the first type's name, and the
     * array is passed to setupMenu alongside tabViews, which holds the one ListView, so titles and
     * panels pair one to one.
     */
    private String[] categoryNames = new String[]{""};
    private List<View> tabViews = new ArrayList<>();
    private ListView menuListView; //切换菜单类型
    private MenuTypeDropDownAdapter menuTypeAdapter;
    private Long merchantId;

    /**
     * Replaced as a whole by loadMenuTypes; its indices match the rows of menuTypeAdapter, which
     * is how the drop-down click listener maps a position to a type.
     */
    private List<MenuType> menuTypes = new ArrayList<>();
    /**
     * The same list instance is handed to DishesAdapter, so it is only ever cleared and refilled,
     * never reassigned; adapter positions index straight into it.
     */
    private List<Dishes> dishes = new ArrayList<>(); //菜单列表

    private RelativeLayout frameLayout;
    /**
     * Null or 0 means no type filter: loadDishes then sends only merchantId.
     */
    private Long typeId;

    SwipeRefreshLayout swipeRefreshLayout;
    AutoLoadRecyclerView listView; //菜单明细
    LinearLayout saveLayout;
    CheckBox checkBox;
    private DishesAdapter dishesAdapter;
    RequestParams requestParams;

    /**
     * args must carry a long under "MERCHANTID"; initViews reads it with Bundle.getLong, which
     * yields 0 when the key is absent.
     */
    public static DishesListHeaderFragment newInstance(Bundle args) {
        DishesListHeaderFragment fragment = new DishesListHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchart_orderlist, container, false);

        // initViews must run before initToolbar, because initToolbar configures
        // swipeRefreshLayout, which initViews looks up.
        initViews();
        initToolbar();
        return binding.getRoot();
    }

    public void initViews() {
        // Paired with the unregister in onDestroyView; while registered, both @Subscribe methods
        // below reload the list.
        EventBus.getDefault().register(this);
        merchantId = getArguments().getLong("MERCHANTID");
        // The request is asynchronous. Its success callback uses menuListView, tabViews and
        // frameLayout, which are assigned further down in this method, so the response is expected
        // to arrive after initViews returns.
        loadMenuTypes();

        menuListView = new ListView(activity);
        tabViews.add(menuListView);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                // Position indexes menuTypes directly, because menuTypeAdapter was built from that
                // same list.
                MenuType menuType = menuTypes.get(position);
                menuTypeAdapter.setSelectedPosition(position);
                binding.dropDownMenu.setTabText(menuType.getName());
                binding.dropDownMenu.closeMenu();
                LogUtil.verbose("onClick~~" + menuType.getName() + "~~" + menuType.getId());
                // A type whose id is null or 0 acts as "all types": typeId is cleared, so the
                // request carries no typeId. Both branches reload the dishes.
                if (menuType.getId() != null && menuType.getId() != 0l)
                {
                    typeId = menuType.getId();
                    loadDishes();
                }else
                {
                    LogUtil.verbose("");
                    typeId = null;
                    loadDishes();
                }
            }
        });

        // Inflated without a parent. Its frameLayout becomes the content area handed to
        // dropDownMenu.setupMenu once the types load.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_dishes_list, null);
        frameLayout = ViewUtils.findViewWithCache(rootView, R.id.frameLayout);
        swipeRefreshLayout = ViewUtils.findViewWithCache(rootView,R.id.swipeRefreshLayout);
        listView = ViewUtils.findViewWithCache(rootView,R.id.listView);
        saveLayout = ViewUtils.findViewWithCache(rootView,R.id.ll_save1);
        checkBox = ViewUtils.findViewWithCache(rootView,R.id.checkbox1);

        ViewUtils.findViewWithCache(rootView,R.id.tv_delete).setOnClickListener(this);
        ViewUtils.findViewWithCache(rootView,R.id.tv_down).setOnClickListener(this);

        // Resolves the same checkbox1 view as the checkBox field. When loadDishes unchecks a
        // checked box, this listener fires and clears every dish's check flag.
        CheckBox selectAll = ViewUtils.findViewWithCache(rootView,R.id.checkbox1);
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Sets or clears the check flag on every loaded dish; getCheckedDishIds reads
                // these flags to build the batch request.
                if (checked) {
                    for (Dishes dish : dishes) {
                        dish.setCheck(true);
                    }
                } else {
                    for (Dishes dish : dishes) {
                        dish.setCheck(false);
                    }
                }

                // the adapter only exists once the first dish list has loaded
                if (dishesAdapter != null) {
                    dishesAdapter.notifyDataSetChanged();
                }
            }
        });

        ((BaseActivity)activity).showProgressDialog("加载中，请稍候...");
    }

    public void initToolbar() {
        binding.toolbar.toolbar.setTitle("商品管理");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });

        // The menu is inflated only when the toolbar shows no items, so recreating the view does
        // not add the add/sold-out items a second time.
        if (binding.toolbar.toolbar.getMenu() == null || !binding.toolbar.toolbar.getMenu().hasVisibleItems()) {
            binding.toolbar.toolbar.inflateMenu(R.menu.soldout);
            binding.toolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Both target screens receive the merchant id under the same "MERCHANTID" key
                    // this fragment reads.
                    Bundle bundle = new Bundle();
                    bundle.putLong("MERCHANTID", merchantId);

                    switch (menuItem.getItemId())
                    {
                        case R.id.action_add:
                            openFragment(AddDishesFragment.newInstance(bundle));
                            break;
                        case R.id.action_soldout:
                            openFragment(DishesOffShelfListFragment.newInstance(bundle));
                            break;
                    }
                    // Returning false reports the click as not consumed.
                    return false;
                }
            });
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        // Pull-to-refresh reloads with whatever typeId is currently selected.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDishes();
            }
        });

    }

    /**
     * 菜品置顶
     */
    private void setDishTop(long id) {
        // The caller, onTop, has already shown the progress dialog. It is dismissed here on error
        // or a non-OK errcode; on success, loadDishes' callback dismisses it.
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishes/top?id=%s", id),
                RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {

                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            // This fragment is itself subscribed to ChangeDishesEvent, so while
                            // registered the post also reaches onChangeDishesEvent here, which
                            // calls loadDishes as well.
                            EventBus.getDefault().post(new ChangeDishesEvent());
                            loadDishes();
                        } else {
                            ((BaseActivity) activity).dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * 交换菜品排序
     */
    private void swapDishOrder(Dishes first, Dishes second) {
        // Sends both ids with their current orderNum values; e.g. dishes 11 (orderNum 5) and 14
        // (orderNum 6) give id=11&targetId=14&orderNum=5&targetOrderNum=6. The new order is read
        // back by loadDishes rather than changed locally.
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishes/changeOrder?id=%s&targetId=%s&orderNum=%s&targetOrderNum=%s",
                        first.getId(),
                        second.getId(),
                        first.getOrderNum(),
                        second.getOrderNum()),
                RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {

                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            EventBus.getDefault().post(new ChangeDishesEvent());
                            loadDishes();
                        } else {
                            ((BaseActivity) activity).dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * 批量删除菜品
     */
    private void deleteDishes(String ids) {
        ((BaseActivity) activity).showProgressDialog("删除中，请稍候...");
        // ids is the comma-joined string from getCheckedDishIds, placed as a single ids[] value;
        // e.g. "12,15" gives ids[]=12,15.
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishes/falseDel?merchantId=%s&ids[]=%s", merchantId, ids),
                RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            SnackbarUtils.showLong("删除成功");
                            EventBus.getDefault().post(new ChangeDishesEvent());
                            loadDishes();
                        } else {
                            ((BaseActivity) activity).dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * 批量下架
     */
    private void takeOffShelf(String ids) {
        ((BaseActivity) activity).showProgressDialog("下架中，请稍候...");
        // Same query shape as deleteDishes, with the comma-joined ids in one ids[] value; on
        // success the dishes are reloaded and the dialog is closed by loadDishes' callback.
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishes/offShelf?merchantId=%s&ids[]=%s", merchantId, ids),
                RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            SnackbarUtils.showLong("已下架");
                            EventBus.getDefault().post(new ChangeDishesEvent());
                            loadDishes();
                        } else {
                            ((BaseActivity) activity).dismissProgressDialog();
                        }

                    }
                });
    }



    /**
     * 加载菜单类别
     */
    private void loadMenuTypes() {
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishesType/list?merchantId=%s", merchantId),
                RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {

                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            // parseArray can yield null here, which is replaced by an empty list
                            // so the adapter and the isEmpty check below always get a list.
                            menuTypes = JsonUtil.parseArray(result.getData(), MenuType.class);
                            if (menuTypes == null)
                                menuTypes = new ArrayList<>();

                                // A new adapter is built on each successful load, bound to the
                                // freshly parsed menuTypes list.
                                menuTypeAdapter = new MenuTypeDropDownAdapter(activity, menuTypes);
                                menuListView.setDividerHeight(0);
                                menuListView.setAdapter(menuTypeAdapter);

                                if(!menuTypes.isEmpty()) {

                                    MenuType menuType = menuTypes.get(0);
                                    menuTypeAdapter.setSelectedPosition(0);
                                    binding.dropDownMenu.setTabText(menuType.getName());
                                    binding.dropDownMenu.closeMenu();

                                    // Writes the first type's name into the single tab title
                                    // before setupMenu reads it.
                                    categoryNames[0] = menuType.getName();

                                    // Only reached when at least one type exists; with no types
                                    // the else branch sets up the menu and no dish load starts from
                                    // here.
                                    binding.dropDownMenu.setupMenu(Arrays.asList(categoryNames), tabViews, frameLayout);
                                    // Starts the first dish load with the first type's id; if that
                                    // id is null or 0, loadDishes sends no type filter.
                                    typeId = menuType.getId();
                                    loadDishes();
                                } else {
                                    binding.dropDownMenu.setupMenu(Arrays.asList(categoryNames), tabViews, frameLayout);
                                    ((BaseActivity) activity).dismissProgressDialog();
                                    SnackbarUtils.showLong("没有数据");
                                }
                        } else {
                            ((BaseActivity) activity).dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * 加载菜单列表
     */
    private void loadDishes() {
        // A fresh RequestParams per call, so a typeId from an earlier load does not linger after
        // switching to "all".
        requestParams = new RequestParams();
        requestParams.put("merchantId", merchantId);
        if (typeId != null && typeId != 0l)
        {
            requestParams.put("typeId", typeId);
        }

        // The spinner is turned off again in both callbacks below.
        swipeRefreshLayout.setRefreshing(true);

        // Clears select-all before reloading so it does not stay ticked over a new list.
        checkBox.setChecked(false);

        HttpClient.getInstance().postAltFormWithQuery(

                "api/dishes/list",
                RequestHeaders.createHeaders(merchantId),
                requestParams,
                new ApiCallback() {
                    @Override
                    public void onError(int errorCode) {


                        swipeRefreshLayout.setRefreshing(false);
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {

                        // Spinner and dialog close on any response; a non-OK errcode leaves dishes
                        // and the adapter untouched.
                        swipeRefreshLayout.setRefreshing(false);
                        ((BaseActivity) activity).dismissProgressDialog();

                        if (result.getErrcode() == ApiResult.RESULT_OK) {

                            List<Dishes> dishesList = JsonUtil.parseArray(result.getData(), Dishes.class);
                            // Cleared in place because the adapter holds this list. An empty or
                            // null result leaves it empty, and the snackbar reports no data.
                            dishes.clear();

                            if (dishesList != null && !dishesList.isEmpty()) {
                                dishes.addAll(dishesList);
                            } else {
                                SnackbarUtils.showLong("没有数据");
                            }

                            // The first successful load creates the adapter; later loads only
                            // notify it.
                            setupDishesAdapter();

                        }
                    }
                });
    }

    /**
     * 初始化菜单明细Adapter
     */
    private void setupDishesAdapter() {
        // The listeners below read the dishes field, which stays the same instance, so wiring them
        // once stays valid across reloads.
        if(dishesAdapter == null)
        {
            dishesAdapter = new DishesAdapter(activity, dishes);
            dishesAdapter.setMerchantId(merchantId);

            dishesAdapter.setUpListener(new OnUpListener() {
                @Override
                public void onUp(int position) {
                    // Position 0 has no dish above it; otherwise it swaps with the previous dish,
                    // e.g. position 3 swaps with position 2.
                    if (position != 0) {
                        ((BaseActivity) activity).showProgressDialog("请稍候...");
                        Dishes current = dishes.get(position);
                        Dishes neighbour = dishes.get(position - 1);
                        swapDishOrder(current, neighbour);
                    }
                }
            });
            dishesAdapter.setDownListener(new OnDishActionListener() {
                @Override
                public void onDishAction(int position, Dishes dish) {
                    // The last position has no dish below it; e.g. with 5 dishes, position 4 is
                    // ignored and position 1 swaps with position 2.
                    if (position != dishes.size() -1) {
                        ((BaseActivity) activity).showProgressDialog("请稍候...");
                        Dishes current = dishes.get(position);
                        Dishes neighbour = dishes.get(position + 1);
                        swapDishOrder(current, neighbour);
                    }
                }
            });

            dishesAdapter.setTopListener(new OnTopListener() {
                @Override
                public void onTop(int position) {
                    // A dish at position 0 is already first, so no request is sent.
                    if (position != 0) {
                        ((BaseActivity) activity).showProgressDialog("请稍候...");
                        Dishes dish = dishes.get(position);
                        setDishTop(dish.getId());
                    }
                }
            });

            dishesAdapter.setCheckListener(new OnToggleListener() {
                @Override
                public void onToggle(int position, boolean isChecked) {
                    // position is used directly as an index into dishes.
                    dishes.get(position).setCheck(isChecked);
                }
            });

            listView.setLayoutManager(new LinearLayoutManager(activity));
            listView.setAdapter(dishesAdapter);


        }else
        {
            dishesAdapter.notifyDataSetChanged();
        }
    }

    private void confirmDelete() {
        // Captured as final when the dialog opens, so the confirm button acts on the ids checked
        // at that moment.
        final String checkedIds = getCheckedDishIds();
        if (TextUtils.isEmpty(checkedIds)) {
            SnackbarUtils.showLong("请选择要删除的菜品！");
        } else {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
            builder.setTitle("你确定要删除已勾选的菜品？");
            builder.setMessage("删除后不能恢复，确定删除嘛？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Runs only on confirmation; deleteDishes shows its own progress dialog.
                    deleteDishes(checkedIds);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.setCancelable(true);
            builder.create().show();
        }
    }

    private void confirmOffShelf() {
        // Same capture as confirmDelete: the ids are fixed when the dialog opens.
        final String checkedIds = getCheckedDishIds();
        if (TextUtils.isEmpty(checkedIds)) {
            SnackbarUtils.showLong("请选择要下架的菜品！");
        } else {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
            builder.setTitle("你确定要下架已勾选的菜品？");
            builder.setMessage("下架后再下架管理可以恢复，确定下架嘛？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Runs only on confirmation; takeOffShelf shows its own progress dialog.
                    takeOffShelf(checkedIds);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.setCancelable(true);
            builder.create().show();
        }
    }

    /**
     * 获取已勾选菜品Id
     */
    private String getCheckedDishIds() {
        // Joins checked ids with commas in list order, e.g. checked ids 7, 9 and 12 give "7,9,12".
        // With nothing checked it returns an empty string, which both confirm methods treat as no
        // selection.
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
    public void onClick(View v) {
        // The ids are the two bottom-bar buttons registered in initViews.
        switch (v.getId()) {
            case R.id.tv_delete:
                confirmDelete();
                break;
            case R.id.tv_down:
                confirmOffShelf();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, ChangeDishesEvent and OrderValidateSuccessEvent no longer trigger reloads.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOrderValidateSuccessEvent(OrderValidateSuccessEvent event) {
        // An order validated elsewhere triggers a reload of the current type's dishes.
        loadDishes();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes an open type drop-down when the fragment detaches.
        if (binding.dropDownMenu.isShowing()) {
            binding.dropDownMenu.closeMenu();
        }
    }

    @Subscribe
    public void onChangeDishesEvent(ChangeDishesEvent event) {
        // Also reached by this fragment's own posts after a move, pin, delete or off-shelf.
        loadDishes();
    }

}
