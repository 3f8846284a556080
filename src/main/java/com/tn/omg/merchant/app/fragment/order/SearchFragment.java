/*
 * Order-search entry screen: an input box plus the logged-in user's saved search history, read
 * from the search-history repository. Submitting by the Enter key or the search button saves the
 * trimmed keyword as history when no row with that text and user exists, then opens
 * UfullOrderSearchListFragment with the keyword and merchant id. Tapping a history row stamps it
 * with the current time and opens the same screen. Swiping a row deletes it from the list and the
 * repository. The event bus subscription made in onCreateView is removed in onDestroyView, and a
 * CloseSearchViewEvent pops this fragment.
 */
package com.tn.omg.merchant.app.fragment.order;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.adapter.search.SearchHistoryAdapter;
import com.tn.omg.merchant.app.event.CloseSearchViewEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.OrderSearchBinding;
import com.tn.omg.merchant.db.manager.RepositoryProvider;
import com.tn.omg.merchant.model.common.SearchHistory;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索订单界面
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Holds the last trimmed input; both the text watcher and the submit paths overwrite it.
     */
    private String keyword;
    private Long merchantId;
    OrderSearchBinding binding;
    /**
     * Read once in initView; positions in it match adapter rows, and swiping removes entries from
     * it directly.
     */
    List<SearchHistory> historyList;
    SearchHistoryAdapter adapter;

    public static SearchFragment newInstance(Bundle bundle) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_search, container, false);
        // Besides subscribing, this also reads merchantId, which every later search puts into the
        // result bundle.
        registerEventBus();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Bundle.getLong returns 0 when "MERCHANTID" is missing.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
        merchantId = getArguments().getLong("MERCHANTID");
    }

    public void initView() {
        binding.tvSearch.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        // The list is fetched only here; onVisible does not reload it, so rows saved by later
        // searches appear only after the view is rebuilt.
        historyList = RepositoryProvider.getSearchHistoryRepository().getHistoryList(AppContext.getLoginUser().getId(), 0, 1);
        adapter = new SearchHistoryAdapter(getContext(), historyList);
        adapter.setItemClickListener(new SearchHistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(int position) {
                KeyboardUtils.hideKeyboard(activity, binding.editText);
                SearchHistory history = historyList.get(position);
                history.setTime(System.currentTimeMillis());
                RepositoryProvider.getSearchHistoryRepository().update(history);
                String text = historyList.get(position).getText();
                Bundle bundle = new Bundle();
                bundle.putString("searchKeyword", text);
                bundle.putLong("MERCHANTID", merchantId);
                start(UfullOrderSearchListFragment.newInstance(bundle));
            }
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listView.setAdapter(adapter);

        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only a real Enter KeyEvent triggers a search; editor actions that arrive with a
                // null KeyEvent are ignored.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    binding.editText.requestFocus();
                    KeyboardUtils.hideKeyboard(activity, binding.editText);
                    keyword = binding.editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        SearchHistory history = new SearchHistory();
                        history.setText(keyword);
                        history.setTime(System.currentTimeMillis());
                        history.setResource(1);
                        history.setType(0);
                        history.setMaster("" + AppContext.getLoginUser().getId());
                        LogUtil.verbose("保存的历史记录：" + history);
                        // The duplicate check matches on text plus the user id stored as master,
                        // so the same keyword from another user is saved separately. When a match
                        // exists nothing is written, and that row's time is not refreshed.
                        List<SearchHistory> select =
                                RepositoryProvider.getSearchHistoryRepository()
                                        .queryRaw("WHERE T.TEXT = ? AND T.MASTER = ?",
                                                new String[]{keyword, String.valueOf(AppContext.getLoginUser().getId())});
                        if (select == null || select.size() == 0) {
                            RepositoryProvider.getSearchHistoryRepository().insert(history);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("searchKeyword", keyword);
                        bundle.putLong("MERCHANTID", merchantId);
                        // The Enter path uses startWithPop, while the search button and history
                        // rows use start.
                        startWithPop(UfullOrderSearchListFragment.newInstance(bundle));
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field shows llParent again; nothing in this watcher hides it when text
                // is typed.
                keyword = binding.editText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    binding.llParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The keyboard opens as soon as the view is built, so the user can type at once.
        KeyboardUtils.showKeyboard(activity, binding.editText);
        setupSwipeToDelete();
    }


    /**
     * Rows swipe left or right. The drag flags are 0, so rows cannot be dragged.
     */
    private void setupSwipeToDelete() {
        ItemTouchHelper.SimpleCallback mCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position indexes historyList directly, which relies on the adapter
                // rows following that list one to one.
                int position = viewHolder.getAdapterPosition();
                SearchHistory searchHistory = historyList.get(position);
                // The row is removed from memory and the view before the repository delete runs.
                historyList.remove(position);
                adapter.notifyDataSetChanged();
                RepositoryProvider.getSearchHistoryRepository().delete(searchHistory);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }


            @Override
            public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // The cast requires the adapter to produce ItemHolder rows. Only the fl_item child
                // is translated, so the rest of the row stays in place under it.
                final ItemHolder holder = (ItemHolder) viewHolder;
                getDefaultUIUtil().onDrawOver(c, recyclerView, holder.getView(R.id.fl_item), dX, dY, actionState, isCurrentlyActive);

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                final ItemHolder holder = (ItemHolder) viewHolder;
                getDefaultUIUtil().onDraw(c, recyclerView, holder.getView(R.id.fl_item), dX, dY, actionState, isCurrentlyActive);
                // Both directions apply the same reset: a transparent background and both side
                // icons hidden; dX of exactly 0 changes nothing.
                if (dX > 0) {
                    holder.setViewBackground(R.id.rl_background, android.R.color.transparent);
                    holder.setViewVisibility(R.id.iv_item_left, View.GONE);
                    holder.setViewVisibility(R.id.iv_item_right, View.GONE);
                }
                if (dX < 0) {
                    holder.setViewBackground(R.id.rl_background, android.R.color.transparent);
                    holder.setViewVisibility(R.id.iv_item_left, View.GONE);
                    holder.setViewVisibility(R.id.iv_item_right, View.GONE);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes a null holder when the swipe gesture ends, so the
                // selected-view hook runs only for a real row.
                if (viewHolder != null) {
                    final ItemHolder holder = (ItemHolder) viewHolder;
                    getDefaultUIUtil().onSelected(holder.getView(R.id.fl_item));
                }
            }


            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final ItemHolder holder = (ItemHolder) viewHolder;
                // Restores the foreground position and applies the same background and icon reset
                // as a swipe.
                getDefaultUIUtil().clearView(holder.getView(R.id.fl_item));
                holder.setViewBackground(R.id.rl_background, android.R.color.transparent);
                holder.setViewVisibility(R.id.iv_item_left, View.GONE);
                holder.setViewVisibility(R.id.iv_item_right, View.GONE);
            }

        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(binding.listView);
    }

    @Override
    public void onVisible() {
        // Focus is requested again each time the fragment becomes visible, so the input is ready
        // after returning from the results.
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.requestFocus();
        super.onVisible();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            pop();
            KeyboardUtils.hideKeyboard(activity, binding.editText);
        } else if (view.getId() == R.id.tvSearch) {
            //发起搜索,search
            keyword = binding.editText.getText().toString().trim();
            // An empty or whitespace-only keyword does nothing.
            if (!TextUtils.isEmpty(keyword)) {
                List<SearchHistory> select =
                        RepositoryProvider.getSearchHistoryRepository()
                                .queryRaw("WHERE T.TEXT = ? AND T.MASTER = ?",
                                        new String[]{keyword, String.valueOf(AppContext.getLoginUser().getId())});
                // The keyboard is hidden only when a new history row is saved; for a keyword
                // already stored, it stays open while results start.
                if (select == null || select.size() == 0) {
                    KeyboardUtils.hideKeyboard(activity, binding.editText);
                    SearchHistory history = new SearchHistory();
                    history.setText(keyword);
                    history.setMaster("" + AppContext.getLoginUser().getId());
                    history.setTime(System.currentTimeMillis());
                    history.setResource(1);
                    history.setType(0);
                    LogUtil.verbose("保存的历史记录：" + history);
                    RepositoryProvider.getSearchHistoryRepository().insert(history);
                }
                Bundle bundle = new Bundle();
                bundle.putString("searchKeyword", keyword);
                bundle.putLong("MERCHANTID", merchantId);
                start(UfullOrderSearchListFragment.newInstance(bundle));
            }
        } else if (view.getId() == R.id.iv_clear) {
            // Clearing the text fires the watcher, which makes llParent visible again.
            binding.editText.setText("");
        }
    }

    @Subscribe
    public void onCloseSearchViewEvent(CloseSearchViewEvent event) {
        // The pop is posted through the edit text's handler with a 5 ms delay, so it runs on the
        // main thread after the current event dispatch has finished.
        binding.editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                pop();
            }
        }, 5L);
    }


}
