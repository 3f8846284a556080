/*
 * Displays one system notice. The Notice passed in the arguments supplies the id to fetch and
 * decides the toolbar title, and the server's copy supplies the content blocks. The blocks go into
 * introduceLinearLayout as a list of ItIntroduce items. For type 0 notices, a title block and a
 * formatted creation-time block are put in front of the server's blocks. readArguments starts the
 * request before initToolbar runs, and both rely only on the argument Notice.
 */
package com.tn.omg.merchant.app.fragment.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.SystemNoticeBinding;
import com.tn.omg.merchant.model.ItIntroduce;
import com.tn.omg.merchant.model.push.Notice;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SystemNoticeDetailFragment extends BaseFragment {

    SystemNoticeBinding binding;
    private Notice notice;
    /**
     * Replaced on each successful load and handed to the layout as a whole.
     */
    private List<ItIntroduce> contentList;

    public static SystemNoticeDetailFragment newInstance(Bundle args) {
        SystemNoticeDetailFragment fragment = new SystemNoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the notice by id, for example id=42. Errors and non-OK results are ignored here, so
     * the content area stays as it was.
     */
    private void loadNotice() {
        HttpClient.getInstance().postFormWithCallback(String.format("detail@SysMsgAction.action" +
                        "?" +
                        "id=%s",
                notice.getId()), RequestHeaders.createHeaders(), new ApiCallback() {
            @Override
            public void onError(int errcode) {

            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    Notice loadedNotice = JsonUtil.parseObject(apiResult.getData(), Notice.class);
                    if (loadedNotice != null) {
                        contentList = loadedNotice.getRsContent();
                        // A missing content list becomes an empty one, so type 0 headers can still
                        // be inserted and the layout never receives null from this code.
                        if (contentList == null) {
                            contentList = new ArrayList<>();
                        }
                        // The type comes from the argument notice, not from the loaded one.
                        if (notice.getType() == 0) {
                            ItIntroduce title = new ItIntroduce();
                            title.setType("title");
                            title.setUrl(loadedNotice.getTitle());
                            // Inserting at 0 and then at 1 gives the order title, time, then the
                            // server's blocks. The block's text is carried in its url field,
                            // marked by the type "title" or "text".
                            contentList.add(0, title);

                            ItIntroduce time = new ItIntroduce();
                            time.setType("text");
                            // createTime is passed to new Date(long) as epoch milliseconds and
                            // shown as, for example, "2020-01-05 14:30".
                            time.setUrl(DateUtil.formatDate(new Date(loadedNotice.getCreateTime()),
                                    "yyyy-MM-dd HH:mm"));
                            contentList.add(1, time);
                        }
                        binding.introduceLinearLayout.setItIntroduceList(contentList);
                    }
                }
            }
        });
    }

    /**
     * With no notice in the arguments, no request is made and the content stays empty.
     */
    public void readArguments() {
        notice = (Notice) getArguments().getSerializable("notice");
        if (notice != null) {
            loadNotice();
        }
    }

    /**
     * When the notice is null, neither the title nor the back navigation is set. Type 0 gets a
     * fixed platform title; other types use the notice's own title.
     */
    public void initToolbar() {
        if (notice != null) {
            if (notice.getType() == 0) {
                binding.toolbar.toolbar.setTitle("示例平台");
            } else {
                binding.toolbar.toolbar.setTitle(notice.getTitle());
            }
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
            binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishFragment();
                }
            });
        }

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_system_notice, container, false);
        readArguments();
        initToolbar();
        return binding.getRoot();
    }
}
