/*
 * Registers for events, reads merchantId, wires pull-to-refresh, scroll and the empty-view retry
 * to loadMembers, and then loads the first page. loadMembers moves the recycler's page with
 * advancePage and posts page number and size to the cards endpoint. Its callbacks clear the
 * loading flags, decide canLoadMore, and either replace (refresh) or extend (load-more) the shared
 * memberCards list that the adapter shows. Tapping a card's edit icon opens the amount screen for
 * that card, and tapping the row opens its detail.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.member.MemberCardAdapter;
import com.tn.omg.merchant.app.event.MemberListRefreshEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentMyMemberListBinding;
import com.tn.omg.merchant.model.member.MemberCard;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the merchant's member cards, with pull-to-refresh, load-more on scroll, an
 * empty-view retry, and reloads on MemberListRefreshEvent.
 */
public class MyMemberListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, MemberCardAdapter.OnItemClickListener {

    FragmentMyMemberListBinding binding;
    private Long merchantId;
    private MemberCardAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter was given this exact instance, so loads change it in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<MemberCard> memberCards = new ArrayList<>();

    public static MyMemberListFragment newInstance(Bundle args) {
        MyMemberListFragment fragment = new MyMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_member_list, container, false);
        setupViews();
        return binding.getRoot();
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        // Registered each time the view is created and unregistered in onDestroyView, so events
        // arrive only while the view exists. Registering twice without that unregister makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        if (getArguments().containsKey("merchantId")) merchantId = getArguments().getLong("merchantId");
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Swipe-to-refresh is enabled only when the first visible row's top is at or below
                // the list's top. With no rows the value is 0, so it stays enabled. This is
                // checked only when the scroll state changes.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView
                                .getChildCount() == 0) ? 0 : recyclerView
                                .getChildAt(0).getTop();
                binding.swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        binding.emptyView.setEmptyAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads as a refresh, with loadMore false.
                onRefresh();
            }
        });
        setupAdapter();
        loadMembers(false);
    }

    /**
     * 初始化加载适配器
     */
    private void setupAdapter() {
        // Builds the adapter and load listener once, on the first call. Later calls, made after
        // each parsed reply, just tell the adapter that the shared list changed.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(activity);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new MemberCardAdapter(activity, memberCards);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
                @Override
                public void onLoad() {
                    // The recycler calls this to fetch another page; passing true keeps the cards
                    // already listed.
                    loadMembers(true);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, MemberCard memberCard) {
        if (view.getId() == R.id.iv_edit) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "设置金额");
            // The merchant id is taken from the card itself, not from this screen's merchantId.
            bundle.putLong("merchantId", memberCard.getMerchant().getId());
            bundle.putLong("cardId", memberCard.getId());
            start(SetAmountFragment.newInstance(bundle));
        } else if (view.getId() == R.id.root) {
            Bundle args = new Bundle();
            args.putSerializable("memberCard", memberCard);
            start(MemberDetailFragment.newInstance(args));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        loadMembers(false);
    }

    /**
     * 加载商户会员卡列表
     */
    private void loadMembers(final boolean loadMore) {
        // The spinner shows for load-more as well as for refresh.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(loadMore);
        RequestParams params = new RequestParams();
        // Page number and size are read after advancePage, so they reflect whatever it set for
        // this request.
        params.put("pageNo", binding.recyclerView.page);
        params.put("pageSize", binding.recyclerView.pageSize);
        HttpClient.getInstance().postAltFormWithQuery("api/merchantMember/cards", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                // Hides the empty view on any successful reply before deciding whether to show it
                // again.
                if (binding.emptyView != null) binding.emptyView.hide();
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    ApiListResult apiListResult = JsonUtil.parseObject(result.getData(), ApiListResult.class);
                    if (apiListResult != null) {
                        // Example: page 2 of 3 leaves load-more on, and page 3 of 3 turns it off.
                        binding.recyclerView.canLoadMore = apiListResult.getCurrentPageNo() < apiListResult.getTotalPageCount();
                        List<MemberCard> cards = JsonUtil.parseArray(apiListResult.getData(), MemberCard.class);
                        if (!loadMore) {
                            // A refresh clears the old cards only after a parsable reply, so a
                            // failed refresh keeps the current list on screen. An empty refresh
                            // shows the empty message.
                            memberCards.clear();
                            if (cards == null || cards.size() == 0) {
                                showEmptyMessage("暂无会员信息！");
                            }
                        }
                        // A load-more with no cards leaves the list as it is.
                        if (cards != null && cards.size() > 0) {
                            memberCards.addAll(cards);
                        }
                        setupAdapter();
                    } else {
                        // Unparsable data, a non-zero errcode and failures step a load-more's pageNo
                        // back, so the next load asks for the same page again.
                        if (loadMore) {
                            binding.recyclerView.page--;
                        }
                        // Shown on a load-more as well as on a refresh.
                        showEmptyMessage("暂无会员信息！");
                    }
                } else {
                    // A non-OK errcode shows no message.
                    if (loadMore) {
                        binding.recyclerView.page--;
                    }
                }
            }

            @Override
            public void onError(int code) {
                binding.recyclerView.isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (loadMore) {
                    binding.recyclerView.page--;
                }
                // The empty view's action then retries as a refresh.
                showEmptyMessage("加载失败，请轻触屏幕重试！");
            }
        });
    }

    /**
     * 显示空布局消息
     */
    private void showEmptyMessage(String message) {
        if (binding.emptyView != null) {
            binding.emptyView.showEmpty(message);
        }
    }

    //--------------------------  EventBus回调     ------------------------------------
    @Subscribe
    public void onMyMemberListRefreshEvent(MemberListRefreshEvent event) {
        // With EventBus's default thread mode the handler runs on the posting thread, and
        // onRefresh touches views, so the event has to be posted from the main thread.
        onRefresh();
    }
}
