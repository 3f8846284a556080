/*
 * Shows a merchant's customer comments as a paged list and lets the merchant reply to them.
 * loadComments fetches one page per call into the shared comments list. A pull-to-refresh starts
 * again from the first page and reaching the list end appends the next page. Tapping reply on an
 * item opens a floating CommentView placed just above the soft keyboard. Its text is saved per
 * comment id in a static draft map. Submitting posts the Base64-encoded text and replaces that
 * comment's replies with the server's list. A global layout listener on the activity's content
 * view closes the reply box when the keyboard hides, and onDestroyView removes that listener.
 */
package com.tn.omg.merchant.app.fragment.comment;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.comment.CommentAdapter;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.app.view.CommentView;
import com.tn.omg.merchant.databinding.RecyclerViewBinding;
import com.tn.omg.merchant.model.comment.AddReplyBody;
import com.tn.omg.merchant.model.comment.Comment;
import com.tn.omg.merchant.model.comment.CommentReply;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.Base64Util;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.PrefsUtils;
import com.tn.omg.merchant.utils.ScreenUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseFragment {

    /**
     * The adapter holds this same list object. Loads clear it or append to it and then notify, and
     * it is never reassigned.
     */
    private List<Comment> comments = new ArrayList<>();
    private CommentAdapter adapter;

    /**
     * Static, so unsent reply text keyed by comment id outlives this fragment, and a later
     * instance restores it when the same comment is opened again.
     */
    private static LongSparseArray<String> replyDrafts = new LongSparseArray<>();
    /**
     * Null whenever no reply box is on screen. showReplyBox creates it when needed, and a submit
     * reply or the keyboard hiding removes it and sets it back to null.
     */
    private CommentView replyView;
    private TextWatcher replyWatcher;

    private Long merchantId;
    View contentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * The last keyboard state seen by the layout listener, so that only changes in state are acted
     * on.
     */
    boolean keyboardVisible = false;

    RecyclerViewBinding binding;

    public static CommentListFragment newInstance(Bundle args) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false);
        initView();
        return binding.getRoot();
    }

    private void showReplyBox(final View v, final Comment comment) {
        // The box is built and positioned only once per showing; later taps on other comments
        // reuse it and only rebind its listeners and text.
        if (replyView == null) {
            replyView = new CommentView(_mActivity);
            binding.rootLayout.addView(replyView);

            int topEnterStatus = 0;
            if (!PrefsUtils.getBoolean("enterStatusEnable")) {
                topEnterStatus = ScreenUtil.getStatusBarHeight();
            }
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) replyView.getLayoutParams();
            // Sets the top margin so the box sits just above the keyboard. Example: a 1920 px
            // screen, a stored keyboard height of 700, a 60 px status bar (counted when
            // "enterStatusEnable" is false) and 56dp = 168 px give a top margin of 1920 - 700 - 60
            // - 168 = 992.
            params.setMargins(0, ScreenUtil.getScreenHeight() - PrefsUtils.getInt("softKeyboardHeight") - topEnterStatus - ScreenUtil.dpToPx(56.0F), 0, 0);
        }

        // The previous watcher still holds the earlier comment, so it must come off first.
        // Otherwise, text typed for this comment would also be saved as the other comment's draft.
        if (replyWatcher != null) {
            replyView.editText.removeTextChangedListener(replyWatcher);
        }
        replyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and saves the full current text under the id of the
                // comment this watcher was made for.
                replyDrafts.put(comment.getId(), replyView.editText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        replyView.editText.addTextChangedListener(replyWatcher);

        // setOnClickListener replaces the earlier listener, so submit always goes to the comment
        // tapped most recently.
        replyView.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReply(comment);
            }
        });

        // The watcher is already attached, so both setText calls below also write to the draft
        // map. Restoring rewrites the same draft, and clearing stores an empty draft for this id.
        if (!TextUtils.isEmpty(replyDrafts.get(comment.getId()))) {
            replyView.editText.setText(replyDrafts.get(comment.getId()));
            // Moves the cursor to the end of the restored draft so typing continues after it.
            replyView.editText.setSelection(replyView.editText.getText().length());
        } else {
            replyView.editText.setText("");
            replyView.editText.setHint("回复用户...");
        }

        replyView.editText.requestFocus();
        KeyboardUtils.showKeyboard(_mActivity, replyView.editText);

        // Scrolls only after the keyboard request, and it uses the stored keyboard height, not a
        // measured one.
        scrollToView(v);
    }

    private void submitReply(final Comment comment) {
        String replyContent = replyView.editText.getText().toString().trim();

        // Checked after trimming, so a reply of only spaces is refused here and not sent.
        if (TextUtils.isEmpty(replyContent)) {
            Snackbar.make(binding.recyclerView, "请输入内容", Snackbar.LENGTH_LONG).show();
        } else {
            ((BaseActivity) _mActivity).showProgressDialog("请稍候...");

            AddReplyBody body = new AddReplyBody();
            // The reply text is sent Base64-encoded. The user id is that of the comment's author,
            // and the merchant id goes in the headers.
            body.setContent(Base64Util.encode(replyContent));
            body.setCommentId(comment.getId());
            body.setUserId(comment.getUser().getId());
            HttpClient.getInstance().postAltJsonAndForm("api/order/comment/replyComments", RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
                @Override
                public void onError(int errcode) {
                    ((BaseActivity) _mActivity).dismissProgressDialog();
                }

                @Override
                public void onSuccess(ApiResult apiResult) {
                    ((BaseActivity) _mActivity).dismissProgressDialog();
                    // Any server answer, OK or not, closes the keyboard and the box. Nulling
                    // replyView makes the next reply tap build a fresh box.
                    KeyboardUtils.hideKeyboard(_mActivity, binding.appToolbar.toolbar);
                    binding.rootLayout.removeView(replyView);
                    replyView = null;

                    if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                        // The draft is cleared only on RESULT_OK. A rejected reply or a transport
                        // error keeps the text for the next attempt.
                        replyDrafts.remove(comment.getId());
                        List<CommentReply> replies = JsonUtil.parseArray(apiResult.getData(),CommentReply.class);
                        // The comment's replies are replaced with the list parsed from the
                        // response data, not appended to.
                        comment.setCommentReplies(replies);
                        adapter.notifyDataChanged();
                        SnackbarUtils.showLong("回复成功");
                    }
                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void loadComments(final boolean isLoadMore) {
        binding.swipeRefreshLayout.setRefreshing(true);

        RequestParams params = new RequestParams();
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recyclerView.advancePage(isLoadMore);
        // The page number is read after advancePage, so the request uses the value for this
        // refresh or load-more.
        params.put("pageNo", binding.recyclerView.page);

        HttpClient.getInstance().postAltFormWithQuery("api/order/comment/merchantComments", RequestHeaders.createHeaders(merchantId), params, new ApiCallback() {
            @Override
            public void onError(int errcode) {
                ((BaseActivity) _mActivity).dismissProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                // After a failed load-more, page goes back by one so the next request repeats the page
                // number advanced before this call.
                if (isLoadMore) {
                    binding.recyclerView.page--;
                }
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.isLoading = false;
                ((BaseActivity) _mActivity).dismissProgressDialog();
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    // A null parse result leaves the list and canLoadMore unchanged.
                    ApiListResult listResult = JsonUtil.parseObject(apiResult.getData(), ApiListResult.class);
                    if (listResult != null) {
                        // Example: page 2 of 3 gives 2 < 3, so more loading stays on; on page 3 of
                        // 3 it turns off.
                        binding.recyclerView.canLoadMore = listResult.getCurrentPageNo() < listResult.getTotalPageCount();
                        List<Comment> items = JsonUtil.parseArray(listResult.getData(), Comment.class);
                        // A refresh clears the list only once the new page has arrived, so the old
                        // items stay visible while it loads.
                        if (!isLoadMore) {
                            comments.clear();
                        }
                        // A null item list still refreshes the adapter, which matters after a
                        // refresh has just cleared the list.
                        if (items != null) {
                            comments.addAll(items);
                        }
                        refreshAdapter();
                    }
                } else {
                    if (isLoadMore) {
                        // The same page rollback also applies when the server answers with a
                        // non-OK errcode.
                        binding.recyclerView.page--;
                    }
                }
            }
        });
    }

    private void initView() {
        // The arguments must hold a Bundle. A missing "MERCHANTID" key reads as 0 by Bundle's
        // default.
        merchantId = getArguments().getLong("MERCHANTID");

        binding.appToolbar.toolbar.setTitle("评价管理");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadComments(false);
            }
        });

        // The adapter is attached here, before any data arrives, so loads go through its notify
        // path.
        adapter = new CommentAdapter(_mActivity, comments);
        adapter.setReplyListener(new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(View v, Comment comment) {
                showReplyBox(v, comment);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadComments(true);
            }
        });

        // Registered before the first load, so keyboard changes are seen as soon as a reply box
        // can appear.
        observeKeyboard();

        ((BaseActivity) _mActivity).showProgressDialog("加载中,请稍候...");
        // Shows the dialog and loads the first page; the callbacks dismiss it on success or error.
        loadComments(false);
    }


    private boolean isKeyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();

        int heightDiff = rootView.getBottom() - r.bottom;
        // The visible frame's bottom rises while the keyboard covers the window. Example: at
        // density 3 the threshold is 300 px, so an 800 px gap counts as shown and a 100 px gap
        // from a navigation bar does not.
        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
    }

    /**
     * Builds and attaches the adapter when none exists; otherwise it only notifies it that
     * comments changed.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new CommentAdapter(_mActivity, comments);
            adapter.setReplyListener(new CommentAdapter.OnReplyClickListener() {
                @Override
                public void onReplyClick(View view, Comment comment) {
                    showReplyBox(view, comment);
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataChanged();
        }
    }

    private void observeKeyboard() {
        // Watches the activity's content view, not this fragment's root, because the keyboard
        // resizes the window's visible frame.
        contentView = _mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the cached state limits the work
                // below to the moments the keyboard appears or disappears.
                if (keyboardVisible != isKeyboardShown(contentView)) {
                    keyboardVisible = isKeyboardShown(contentView);

                    // Hiding the keyboard closes the reply box. Its text stays in replyDrafts and
                    // returns when the same comment is tapped again.
                    if (!keyboardVisible && replyView != null) {
                        binding.rootLayout.removeView(replyView);
                        replyView = null;
                    }
                }

            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onDestroyView() {
        // The content view belongs to the activity and outlives this view, so the listener must be
        // removed here or it would keep firing against this fragment's binding.
        if (contentView != null && keyboardListener != null) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
        super.onDestroyView();
    }

    public void scrollToView(final View view) {
        int[] outLoc = new int[2];
        view.getLocationOnScreen(outLoc);
        Log.v("TAG", outLoc[1] + "");
        // Example: an item whose top is at y = 1200 and whose height is 200, on a 1920 px screen
        // with a 700 px keyboard and 56dp = 168 px, scrolls by 1200 - 1920 + 700 + 200 + 168 = 348
        // px. A negative result scrolls the other way.
        int keyboardHeightVal = PrefsUtils.getInt("softKeyboardHeight");
        // 滚动列表，让点击的条目露出在回复框上方
        binding.recyclerView.scrollBy(0, outLoc[1] - ScreenUtil.getScreenHeight() + keyboardHeightVal + view.getHeight() + ScreenUtil.dpToPx(56.0F));
    }
}
