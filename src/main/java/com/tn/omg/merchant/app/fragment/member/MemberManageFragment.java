/*
 * Builds the member management screen: a header with member count and total balance above two
 * tabs, the member list and the expense calendar. initViews registers with EventBus, reads the
 * optional ids, wires the collapsing app bar, starts the statistics request and builds the pager.
 * A MemberListRefreshEvent reloads the statistics. The registration made in onCreateView is undone
 * in onDestroyView, keeping the two calls paired per view. Taps on the error text, back arrow and
 * scan icon all route through onClick.
 */
package com.tn.omg.merchant.app.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.member.MemberPagerAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.MemberListRefreshEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentMemberListBinding;
import com.tn.omg.merchant.model.member.MemberStatisticsBalance;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.utils.ScreenUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.MoneyUtils;
import com.tn.omg.merchant.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MemberManageFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    FragmentMemberListBinding binding;
    private MemberPagerAdapter pagerAdapter;
    private String[] tabTitles = null;
    /**
     * Pages in tab order: index 0 is the member list, index 1 the expense calendar; tabTitles
     * comes from a resource array in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MemberStatisticsBalance statistics;
    private Long cardId;
    private Long merchantId;

    public static MemberManageFragment newInstance(Bundle bundle) {
        MemberManageFragment fragment = new MemberManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_list, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    private void initViews() {
        // Registered each time the view is created and unregistered in onDestroyView, so the calls
        // stay balanced.
        EventBus.getDefault().register(this);
        // Both ids are optional. A missing merchantId stays null and is still passed to
        // RequestHeaders.createHeaders.
        if (getArguments().containsKey("cardId")) {
            cardId = getArguments().getLong("cardId");
        }
        if (getArguments().containsKey("merchantId")) {
            merchantId = getArguments().getLong("merchantId");
        }
        setupAppBar();
        loadStatistics();
        tabTitles = getResources().getStringArray(R.array.MemberManageTitle);
        fragments = new ArrayList<>();
        // Both pages are built from this fragment's argument bundle, so they see the same ids.
        fragments.add(MyMemberListFragment.newInstance(getArguments()));
        fragments.add(ExpenseCalendarFragment.newInstance(getArguments()));
        pagerAdapter = new MemberPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(0);
        // setupWithViewPager links tabs and pages; the added listener also moves the pager when a
        // tab is picked.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
        binding.tabLayout.addOnTabSelectedListener(this);
        selectTab(0);
        binding.tvErrorTotal.setOnClickListener(this);
    }

    private void setupAppBar() {
        // threshold and toolbar height are converted from dp. The status bar counts only when the
        // enterStatusEnable preference is on, and the 50 is added as raw pixels.
        int threshold = ScreenUtil.dpToPx(150.0F);
        int toolbarHeight = ScreenUtil.dpToPx(56.0F);
        int statusBarHeight = PrefsUtils.getBoolean("enterStatusEnable") ? ScreenUtil.getStatusBarHeight() : 0;
        int scrollUpPosition = toolbarHeight + statusBarHeight + 50;
        binding.imgRight.setImageResource(R.drawable.ic_arrow_back_white_2x);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative as the bar collapses.
                // The title turns dark once threshold + verticalOffset drops below
                // scrollUpPosition, and white again once it rises above. isSelected records the
                // current state, so colors change only on a transition. For example, with
                // threshold 300 and scrollUpPosition 162 the switch point is an offset of -138,
                // and at exactly -138 nothing changes.
                if (binding.tvTitle.isSelected()
                        && scrollUpPosition < threshold + verticalOffset) {
                    binding.tvTitle.setSelected(false);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.imgRight.setImageResource(R.drawable.ic_arrow_back_white_2x);
                } else if (!binding.tvTitle.isSelected()
                        && scrollUpPosition > threshold + verticalOffset) {
                    binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.main_text_2));
                    binding.tvTitle.setSelected(true);
                    binding.imgRight.setImageResource(R.drawable.ic_arrow_back_white_2x);
                }
            }
        });

        binding.imgRight.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);
    }

    private void loadStatistics() {
        // Only the loading layout shows while the request runs; each callback ends with exactly
        // one of the three views visible.
        binding.totalLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.tvErrorTotal.setVisibility(View.GONE);

        ((BaseActivity) context).showProgressDialog("请稍等...");
        HttpClient.getInstance().postApiFormWithCallback("api/merchantMember/statisticsBalance",
                RequestHeaders.createHeaders(merchantId), new ApiCallback() {
                    @Override
                    public void onError(int code) {
                        ((BaseActivity) context).dismissProgressDialog();
                        binding.totalLayout.setVisibility(View.GONE);
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.tvErrorTotal.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ((BaseActivity) context).dismissProgressDialog();
                        // Only an OK result that parses shows the totals and returns early; a bad
                        // code or a null parse falls through to the error text, as onError does.
                        if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                            statistics = JsonUtil.parseObject(apiResult.getData(), MemberStatisticsBalance.class);
                            if (statistics != null) {
                                binding.totalLayout.setVisibility(View.VISIBLE);
                                binding.loadingLayout.setVisibility(View.GONE);
                                binding.tvErrorTotal.setVisibility(View.GONE);
                                showStatistics();
                                return;
                            }
                        }
                        binding.totalLayout.setVisibility(View.GONE);
                        binding.loadingLayout.setVisibility(View.GONE);
                        // The error text is clickable and retries through onClick.
                        binding.tvErrorTotal.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showStatistics() {
        // The count is shown as plain text; the balance goes through MoneyUtils and keeps its old
        // text when absent.
        binding.tvTotalSum.setText(String.valueOf(statistics.getTotalSum()));
        if (statistics.getTotalBalance() != null) {
            binding.tvTotalBalance.setText(MoneyUtils.format(statistics.getTotalBalance()));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab selection sets the matching page.
        selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_right) {
            pop();
        } else if (v.getId() == R.id.imgScan) {
            // The search screen receives this fragment's arguments.
            start(SearchMemberFragment.newInstance(getArguments()));
        } else if (v.getId() == R.id.tv_error_total) {
            loadStatistics();
        }
    }

    @Subscribe
    public void onMyMemberListRefreshEvent(MemberListRefreshEvent event) {
        // Reloads only the header totals when the member list reports a change.
        loadStatistics();
    }
}
