/*
 * Shows a merchant's dish categories in a left-hand type list beside a pinned-header list of
 * dishes grouped by category, and keeps the two in step. loadData fetches categories with their
 * dishes, refills typeMaps and calls setupAdapters, which rebuilds both adapters, resets
 * selectedFlags and installs the click and scroll listeners. selectedFlags is shared by
 * TypeAdapter, the type-row click handler and the dishes-list scroll listener, and syncWithScroll
 * lets a tap skip one scroll-driven update. A dish's row action asks for confirmation, takes the
 * dish off shelf, posts ChangeDishesEvent and reloads. The fragment is registered for change
 * events from initView until onDestroyView, and the toolbar buttons open other dish screens with
 * the merchant id.
 */
package com.tn.omg.merchant.app.fragment.dishes;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.section.DishesAdapter2;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.ChangeDishesEvent;
import com.tn.omg.merchant.app.event.ChangeDishesTypeEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.listener.OnDishActionListener;
import com.tn.omg.merchant.app.view.PinnedHeaderListView;
import com.tn.omg.merchant.databinding.FragmentDishesMainBinding;
import com.tn.omg.merchant.model.dishes.Dishes;
import com.tn.omg.merchant.model.dishes.DishesTypeMap;
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DishesNTypeMainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Dishes list with one pinned section per entry of typeMaps; found in initView.
     */
    private PinnedHeaderListView listView;
    private DishesAdapter2 classifyAdapter;
    /**
     * Cleared by a tap on a type row so that the onScroll caused by its setSelection does not
     * overwrite the tapped highlight; onScroll sets it back to true.
     */
    private boolean syncWithScroll = true;
    /**
     * Categories with their dishes, in server order; indexes here match typeNames and
     * selectedFlags.
     */
    private List<DishesTypeMap> typeMaps = new ArrayList<>();
    private int selectedPosition = -1;
    private List<MenuType> menuTypes = new ArrayList<>();

    private long merchantId;
    /**
     * One highlight flag per type row, rebuilt by each setupAdapters call with only the first row
     * set; TypeAdapter reads it when binding each row.
     */
    private boolean[] selectedFlags;
    /**
     * Category names in the same order as typeMaps, rebuilt on every load.
     */
    private List<String> typeNames;
    private DishesNTypeMainFragment.TypeAdapter typeAdapter;

    private TextView noDataView;

    /**
     * Set in onCreateView and used by initView and setupAdapters, which run later.
     */
    FragmentDishesMainBinding binding;

    /**
     * The bundle is expected to carry the merchant id as a long under "MERCHANTID"; Bundle.getLong
     * yields 0 when the key is missing.
     */
    public static DishesNTypeMainFragment newInstance(Bundle bundle) {
        DishesNTypeMainFragment fragment = new DishesNTypeMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows a cancelable dialog in which only the positive button calls offShelf; cancel or
     * dismiss sends nothing.
     */
    private void confirmOffShelf(final String ids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("你确定要下架该商品？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                offShelf(ids);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void offShelf(String ids) {
        ((BaseActivity)activity).showProgressDialog("下架中，请稍候...");
        // The ids string is sent as a single ids[] value, and the merchant id goes both in the
        // query and the headers.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/dishes/offShelf?merchantId=%s&ids[]=%s", merchantId, ids), RequestHeaders.createHeaders(merchantId), new ApiCallback() {

            @Override
            public void onError(int code) {
                ((BaseActivity)activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                // On success the progress dialog stays up until loadData's callback dismisses it;
                // a non-OK result only dismisses it, with no message.
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    SnackbarUtils.showLong("已下架");
                    // This fragment is itself subscribed, so the post also reaches
                    // onChangeDishesEvent, which calls loadData in addition to the direct call
                    // below.
                    EventBus.getDefault().post(new ChangeDishesEvent());
                    loadData();
                } else {
                    ((BaseActivity)activity).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Runs from onActivityCreated, after the view exists, so getView() is non-null; registering
     * here pairs with the unregister in onDestroyView.
     */
    private void initView() {
        EventBus.getDefault().register(this);

        // Bundle.getLong returns 0 when "MERCHANTID" is absent, and that id is then used in every
        // request.
        merchantId = getArguments().getLong("MERCHANTID");

        binding.toolbar.toolbar.setTitle("商品管理");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        // All four buttons are dispatched by view id in onClick.
        binding.addTypeLayout.setOnClickListener(this);
        binding.managerTypeView.setOnClickListener(this);
        binding.managerMenuView.setOnClickListener(this);
        binding.addMenuView.setOnClickListener(this);

        ((BaseActivity)activity).showProgressDialog("加载中，请稍候...");
        loadData();

        this.noDataView = (TextView)this.getView().findViewById(R.id.noData);
        this.listView = (PinnedHeaderListView) this.getView().findViewById(R.id.classify_morelist);
    }

    /**
     * Posts the category-and-dishes query; on an OK result it replaces typeMaps and rebuilds
     * everything through setupAdapters, while a non-OK result leaves the current lists untouched.
     */
    private void loadData() {
        HttpClient.getInstance().postApiFormWithCallback(
                String.format("api/dishesType/queryTypeAndDishesList?merchantId=%s", merchantId),
                RequestHeaders.createHeaders(merchantId),
                new ApiCallback() {

            @Override
            public void onError(int code) {
                ((BaseActivity)activity).dismissProgressDialog();
            }

            // The progress dialog is dismissed on every callback path, which initView and offShelf
            // rely on after showing it.
            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity)activity).dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    List<DishesTypeMap> typeMapList = JsonUtil.parseArray(result.getData(), DishesTypeMap.class);
                    // typeMaps is updated in place instead of being reassigned.
                    typeMaps.clear();
                    typeMaps.addAll(typeMapList);

                    setupAdapters();
                }
            }
        });
    }

     /**
      * 初始化adapter
      */
     public void setupAdapters() {
         // A new list each time, so the TypeAdapter created below reads the current names through
         // the field.
         typeNames = new ArrayList<String>();
         for (DishesTypeMap map : typeMaps) {
             // A category without dishes gets an empty list, so it still forms a section with a
             // header and no item rows.
             if (map.getDishesList() == null) {
                 map.setDishesList(new ArrayList<Dishes>());
             }

         }
         classifyAdapter = new DishesAdapter2(this.getActivity(), typeMaps);
         classifyAdapter.setMerchantId(merchantId);
         classifyAdapter.setActionListener(new OnDishActionListener() {
            @Override
            public void onDishAction(int position, Dishes dishes) {
                // Each action takes off exactly one dish, sent by its id as a string.
                confirmOffShelf("" + dishes.getId());
            }
         });
         classifyAdapter.setHeaderCallback(new DishesAdapter2.DishesCallback() {
         });

         for (DishesTypeMap map : typeMaps) {
             typeNames.add(map.getName());
         }
         // With no categories the array is empty, no row is highlighted and the type list shows
         // nothing.
         selectedFlags = new boolean[typeNames.size()];
         if (selectedFlags.length > 0) {
             selectedFlags[0] = true;
         }
         listView.setAdapter(classifyAdapter);
         typeAdapter = new TypeAdapter();
         binding.mainList.setAdapter(typeAdapter);
         binding.mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The next onScroll, triggered by setSelection below, only re-enables syncing
                 // instead of recomputing the highlight.
                 syncWithScroll = false;
                 for (int i = 0; i < typeNames.size(); i++) {
                     if (i == position) {
                         selectedFlags[i] = true;
                     } else {
                         selectedFlags[i] = false;
                     }
                 }
                 typeAdapter.notifyDataSetChanged();

                 // Each earlier section takes its dish rows plus one header row; with sections of
                 // 3 and 2 dishes, tapping position 2 gives (3+1)+(2+1)=7, the row of the third
                 // section's header.
                 int sum = 0;
                 for (int i = 0; i < position; i++) {
                     sum += classifyAdapter.getItemCountInSection(i);
                     sum += 1;
                 }
                 listView.setSelection(sum);
             }
         });

         /*
          * 列表滚动时同步左侧分类的选中状态
          */
         listView.setOnScrollListener(new AbsListView.OnScrollListener() {
             // Per-listener state that starts at 0 each time setupAdapters installs a new
             // listener.
             int previousSection = 0;
             int currentSection = 0;
             int key = 0;

             @Override
             public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                 if (syncWithScroll) {
                     for (int i = 0; i < typeMaps.size(); i++) {
                         // The section of the dishes list's first visible row decides which single
                         // category is highlighted.
                         if (i == classifyAdapter.getSectionForPosition(listView.getFirstVisiblePosition())) {
                             selectedFlags[i] = true;
                             currentSection = i;
                         } else {
                             selectedFlags[i] = false;
                         }
                     }
                     // The type list is redrawn and scrolled only when the section changes, not on
                     // every scroll callback.
                     if (currentSection != previousSection) {
                         typeAdapter.notifyDataSetChanged();
                         previousSection = currentSection;

                         // key is taken from the type list's current first visible row. It moves
                         // forward 3 when the highlight reaches the last visible type row, and
                         // back 1 when it reaches the first visible row.
                         if (previousSection == binding.mainList.getLastVisiblePosition()) {
                             key = binding.mainList.getFirstVisiblePosition() + 3;
                             binding.mainList.setSelection(key);
                         }
                         if (currentSection == binding.mainList.getFirstVisiblePosition()) {
                             // Math.max keeps the key at 0 when the first visible type row is
                             // already row 0.
                             key = Math.max(0, binding.mainList.getFirstVisiblePosition() - 1);
                             binding.mainList.setSelection(key);
                         }

                         // 最后一项
                         if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                             binding.mainList.setSelection(130);
                         }
                     }
                 } else {
                     // The skipped update is exactly one onScroll call after a tap.
                     syncWithScroll = true;
                 }
             }

             @Override
             public void onScrollStateChanged(AbsListView view, int scrollState) {
                 switch (scrollState) {
                     case OnScrollListener.SCROLL_STATE_IDLE: {
                         // 最后一项
                         if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                             listView.setSelection(listView.getCount() - 1);
                         }
                         // 第一项
                         if (listView.getFirstVisiblePosition() == 0) {
                         }
                         break;
                     }
                     case OnScrollListener.SCROLL_STATE_FLING: {
                         break;
                     }
                     case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                         break;
                     }
                 }
             }
         });
     }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dishes_main, container, false);
        return binding.getRoot();
    }

    /**
     * Shelf and delete actions post ChangeDishesEvent, which triggers a reload of this fragment.
     */
    @Subscribe
    public void onChangeDishesEvent(ChangeDishesEvent event) {
        loadData();
    }

    @Subscribe
    public void onChangeDishesTypeEvent(ChangeDishesTypeEvent event) {
        // A category change reloads the whole category and dish data.
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Each opened screen gets a new bundle holding only the merchant id.
        Bundle bundle = new Bundle();
        bundle.putLong("MERCHANTID", merchantId);

        switch (v.getId()) {
            case R.id.ll_addType:
                openFragment(AddMenuTypeFragment.newInstance(bundle));
                break;
            case R.id.tv_manager_type:
                openFragment(MenuTypeListFragment.newInstance(bundle));
                break;
            case R.id.tv_manager_menu:
                openFragment(DishesListHeaderFragment.newInstance(bundle));
                break;
            case R.id.tv_addmenu:
                openFragment(AddDishesFragment.newInstance(bundle));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events are received only while a view exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one row per category name and styles it from selectedFlags; both fields are read
     * live, so a new setup is seen after notifyDataSetChanged.
     */
    public class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return typeNames.size();
        }

        @Override
        public Object getItem(int position) {
            return typeNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row view stores its holder in its tag; a recycled one reuses it.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_menu_type, null);
                viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
                viewHolder.layoutView = (LinearLayout)convertView.findViewById(R.id.ll_parent);
                viewHolder.lineView = convertView.findViewById(R.id.view_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            viewHolder.bind(position);
            return convertView;
        }

        private class ViewHolder {
            private TextView nameView;
            private LinearLayout layoutView;
            private View lineView;

            public void bind(int position) {
                nameView.setText(typeNames.get(position));
                // The highlighted row gets a white background, primary-colour text and a visible
                // line; others use the app background, black text and a hidden line.
                if (selectedFlags[position]) {
                    layoutView.setBackgroundColor(Color.rgb(255, 255, 255));
                    nameView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    layoutView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_app));
                    nameView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    lineView.setVisibility(View.GONE);
                }
            }
        }
    }
}
