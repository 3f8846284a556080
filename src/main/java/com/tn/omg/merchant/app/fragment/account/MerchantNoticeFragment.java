/*
 * Shows stored push notices in a RecyclerView and refreshes them from the notice repository.
 * onCreateView loads the first list and builds the adapter. Pull-to-refresh and a
 * "com.tn.omg.notice.NEW_NOTICE" broadcast both rerun the same findNotices(-1L, 6) query and copy
 * its result into the existing notices list. The receiver is registered in onAttach and
 * unregistered in onDetach, so it lives across view recreation for as long as the fragment is
 * attached.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.NoticeAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.db.dao2.NoticeRepository;
import com.tn.omg.merchant.db.manager.RepositoryProvider;
import com.tn.omg.merchant.model.push.Notice;

import java.util.List;

public class MerchantNoticeFragment extends BaseFragment {

    RecyclerViewBinding binding;

    /**
     * Set in loadNotices; the refresh listener and the receiver both read it, so both depend on
     * onCreateView having run.
     */
    private NoticeRepository noticeDao;
    private List<Notice> notices;
    private NoticeAdapter adapter;

    private NoticeReceiver receiver;

    public static MerchantNoticeFragment newInstance(Bundle bundle){
        MerchantNoticeFragment fragment = new MerchantNoticeFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter() {
        // The first call builds the adapter around the notices list and later calls only notify
        // it, so the list has to be changed in place rather than replaced.
        if (adapter == null) {
            adapter = new NoticeAdapter(activity, notices);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void loadNotices(){
        // Uses the same query arguments as onRefresh and the receiver, so all three show the same
        // set.
        noticeDao = RepositoryProvider.getNoticeRepository();
        //获取Notice表格数据
        notices = noticeDao.findNotices(-1L, 6);
        refreshAdapter();
    }

    public void initViews() {
        binding.appToolbar.toolbar.setTitle("消息");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light
        , android.R.color.holo_green_light
        , android.R.color.holo_red_light
        , android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                List<Notice> notices = noticeDao.findNotices(-1L, 6);
                // Clears and refills the field's list object instead of assigning the new one,
                // which keeps the list the adapter was built with.
                MerchantNoticeFragment.this.notices.clear();
                MerchantNoticeFragment.this.notices.addAll(notices);
                refreshAdapter();
                // Stops the spinner right after the synchronous reload.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reuses the existing receiver if onAttach runs again on the same instance.
        if(receiver == null) {
            receiver = new NoticeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tn.omg.notice.NEW_NOTICE");
        context.registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        loadNotices();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach, so broadcasts stop reaching this fragment once
        // it is detached.
        if (receiver != null)
            activity.unregisterReceiver(receiver);
    }

    private class NoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter admits only this action.
            if ("com.tn.omg.notice.NEW_NOTICE".equals(intent.getAction())) {
                List<Notice> notices = noticeDao.findNotices(-1L, 6);
                MerchantNoticeFragment.this.notices.clear();
                MerchantNoticeFragment.this.notices.addAll(notices);
                refreshAdapter();
            }
        }
    }
}
