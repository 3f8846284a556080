/*
 * Searches one merchant's member cards by keyword and lists the paged results, with
 * pull-to-refresh and automatic loading of further pages. No request is sent until the user
 * searches, pulls to refresh, taps the empty screen or scrolls to the end. search stores the
 * keyword and calls loadMembers, which posts it with the page number and size. loadMembers writes
 * results into memberCards, which the adapter holds, then calls refreshList to redraw. Tapping a
 * card opens the balance editor or the detail screen. The fragment listens on EventBus from
 * onCreateView until onDestroyView, and a MemberListRefreshEvent from the balance editor reloads
 * the list.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.member.MemberCardAdapter;
import com.tn.omg.merchant.app.event.MemberListRefreshEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentSearchMemberBinding;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.ScreenUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchMemberFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        MemberCardAdapter.OnItemClickListener{

    FragmentSearchMemberBinding binding;
    private MemberCardAdapter adapter;
    /**
     * The adapter is built over this same list object. Results are cleared and appended in place,
     * never reassigned, so the adapter always sees the current contents.
     */
    private List<MemberCard> memberCards = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Stays null when the arguments lack "merchantId". loadMembers unboxes it to build request
     * headers.
     */
    private Long merchantId;
    private String keyword;

    /**
     * The bundle is read in initViews. Only the "merchantId" key is used.
     */
    public static SearchMemberFragment newInstance(Bundle bundle) {
        SearchMemberFragment fragment = new SearchMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_member, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(context, binding.etSearch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, which runs from onCreateView. Each recreated
        // view therefore registers again after this unregister.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMyMemberListRefreshEvent(MemberListRefreshEvent event) {
        // SetAmountFragment posts this event after a successful balance change, so the list
        // reloads with the last searched keyword.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        // Passing false reloads rather than appends: on success the list is cleared and refilled.
        loadMembers(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search) {
            search();
        } else if (view.getId() == R.id.tv_cancel) {
            popFragment();
        }
    }

    @Override
    public void onItemClick(View view, MemberCard memberCard) {
        // The edit icon passes the card's merchant id and card id but no "orderId", so
        // SetAmountFragment's pay-code request is sent without one.
        if (view.getId() == R.id.iv_edit) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "设置金额");
            bundle.putLong("merchantId", memberCard.getMerchant().getId());
            bundle.putLong("cardId", memberCard.getId());
            startFragment(SetAmountFragment.newInstance(bundle));
        } else if (view.getId() == R.id.root) {
            Bundle args = new Bundle();
            // The row tap passes the whole card as a Serializable instead of ids.
            args.putSerializable("memberCard", memberCard);
            startFragment(MemberDetailFragment.newInstance(args));
        }
    }

    private void initViews() {
        EventBus.getDefault().register(this);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        if (getArguments().containsKey("merchantId")) {
            merchantId = getArguments().getLong("merchantId");
        }
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // pull-to-refresh only when the list is scrolled to the top
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                binding.swipeRefreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.stateView.setEmptyAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        // At this point memberCards is still empty. This first call only builds the adapter and
        // wires the load-more listener. Later calls just notify the adapter.
        refreshList();
        binding.ivSearch.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search action hides the keyboard and runs the same search as the
                // icon. Returning true consumes the action. Any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm =  (InputMethodManager)context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            context.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.tvCancel.setOnClickListener(this);
    }

    private void search() {
        String text = binding.etSearch.getText().toString();
        // Empty text shows a toast and sends nothing, so the previous keyword stays in effect.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(context, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
        } else {
            // The keyword is kept in a field, so later refreshes and load-mores search the same
            // text until the user searches again.
            keyword = text;
            KeyboardUtils.hideKeyboard(context, binding.etSearch);
            loadMembers(false);
        }
    }

    private void loadMembers(final boolean isLoadMore) {
        // The spinner shows for load-mores as well as fresh loads. Both callbacks turn it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        // page is read after advancePage(isLoadMore), so the request uses the counter as that call
        // leaves it.
        binding.recyclerView.advancePage(isLoadMore);
        RequestParams params = new RequestParams();
        params.put("pageNo", binding.recyclerView.page);
        params.put("pageSize", binding.recyclerView.pageSize);
        params.put("keyword", keyword);
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/cardsByKeyword", RequestHeaders.createHeaders(merchantId.longValue()), params, new ApiCallback() {
            @Override
            public void onError(int errorCode) {
                // Clearing isLoading here and in onSuccess lets the recycler view start another
                // load.
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // On a load-more, failure and an unparsable list both step pageNo back by one, so a
                // page that never arrived is not counted.
                if (isLoadMore) {
                    binding.recyclerView.page--;
                }
                showEmptyMessage("加载失败，请轻触屏幕重试！");
            }

            @Override
            public void onSuccess(ApiResult result) {
                // Hides any empty or error screen before the response is checked.
                if (binding.stateView != null) {
                    binding.stateView.showContent();
                }
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult listResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (listResult != null) {
                        // Example: currentPageNo 2 of totalPageCount 3 gives true. Page 3 of 3
                        // gives false, which stops further automatic loads.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<MemberCard> results = JsonUtil.parseArray(listResult.getData(), MemberCard.class);
                        // A fresh load replaces the list, and an empty or missing first page shows
                        // the empty message. A load-more only appends, so an empty page there
                        // leaves the list as it was.
                        if (!isLoadMore) {
                            memberCards.clear();
                            if (results == null || results.size() == 0) {
                                showEmptyMessage("暂无会员信息！");
                            }
                        }
                        if (results != null && results.size() > 0) {
                            memberCards.addAll(results);
                        }
                        refreshList();
                    } else {
                        if (isLoadMore) {
                            binding.recyclerView.page--;
                        }
                        showEmptyMessage("暂无会员信息！");
                    }
                } else {
                    // A non-OK errcode only steps back a load-more's page. The list, the spinner
                    // state and the state view are left as they are, with no message.
                    if (isLoadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    private void refreshList() {
        // The adapter is null only on the first call, from initViews.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new MemberCardAdapter(context, memberCards);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
                @Override
                public void onLoad() {
                    // When the recycler view asks for more, this calls loadMembers(true), which
                    // appends the next page.
                    loadMembers(true);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This shows msg on the state view's empty screen rather than in a Toast.
     * Tapping that screen runs onRefresh, which is how the failure message's retry works.
     */
    private void showEmptyMessage(String msg) {
        if (binding.stateView != null) {
            binding.stateView.showEmpty(msg);
        }
    }
}
