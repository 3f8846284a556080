/*
 * Drives a merchant screen for checking grab-order verification codes. A dropdown of activities
 * and a radio group filter a paged list of validations, and a header shows verified and total
 * counts. A code is either typed in the header or returned by DecodeActivity, then posted for
 * validation. initViews copies MERCHANTID into both request bodies: validateBody for the list and
 * countBody for the counts. Each filter change edits one of those bodies and reloads. A successful
 * validation posts GrabValidateSuccessEvent, which this fragment also receives, so the input is
 * cleared and the list and counts reload.
 */
package com.tn.omg.merchant.app.fragment.grab;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.DropDownAdapter;
import com.tn.omg.merchant.app.adapter.grab.GrabValidateInfoAdapter;
import com.tn.omg.merchant.app.event.GrabValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.databinding.FragmentMerchartGrapvalidateBinding;
import com.tn.omg.merchant.databinding.HeaderMerchartGrapvalidateBinding;
import com.tn.omg.merchant.model.merchant.GrapDown;
import com.tn.omg.merchant.model.merchant.GrapValidate;
import com.tn.omg.merchant.model.merchant.GrapValidateBody;
import com.tn.omg.merchant.model.merchant.GrapValidateCount;
import com.tn.omg.merchant.model.merchant.MerchartBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiListResult;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.utils.ViewUtils;
import com.tn.omg.merchant.zxing.decode.DecodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GrapValidateFragment extends BaseFragment {
    /**
     * Holds a single entry, so setupMenu builds one tab. Its text is restored whenever the
     * dropdown's position 0 is picked.
     */
    private String[] tabTitles = {"全部"};
    /**
     * Paired by index with tabTitles; its only view is dropdownList, added in initViews.
     */
    private List<View> tabViews = new ArrayList<>();
    private View contentView;
    SwipeRefreshLayout refreshLayout;
    AutoLoadRecyclerView listView;
    private GrabValidateInfoAdapter validateAdapter;
    HeaderMerchartGrapvalidateBinding headerBinding;
    
    /**
     * This same list instance is handed to the adapter, so reloads change it in place with clear
     * and addAll instead of replacing it; notifyDataSetChanged only shows changes made to this
     * object.
     */
    private List<GrapValidate> validates = new ArrayList<>();

    /**
     * Replaced wholesale by loadDropdown. Until that succeeds it is empty and dropdownList has no
     * adapter, so no item can be clicked.
     */
    private List<GrapDown> dropdownItems = new ArrayList<>();

    private long merchantId;

    private ListView dropdownList;
    private DropDownAdapter dropdownAdapter;
    /**
     * Carries the activity filter, vType filter, page size and page number across every
     * loadValidates call.
     */
    private GrapValidateBody validateBody;
    private String validateCode;

    public static GrapValidateFragment newInstance(Bundle bundle) {
        GrapValidateFragment fragment = new GrapValidateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    FragmentMerchartGrapvalidateBinding binding;

    /**
     * Shares merchantId and the activity filter with validateBody but never receives vType, so the
     * header counts ignore the radio group.
     */
    MerchartBody countBody = new MerchartBody();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_merchart_grapvalidate, viewGroup, false);
        initViews();
        initListeners();
        return binding.getRoot();
    }

    public void initViews() {
        EventBus.getDefault().register(this);
        // Bundle.getLong returns 0 when the key is absent, so a missing MERCHANTID becomes
        // merchant 0 in every request.
        merchantId = getArguments().getLong("MERCHANTID");
        countBody.setMerchantId(merchantId);

        loadDropdown();
        loadCount();

        // 下拉菜单
        dropdownList = new ListView(activity);
        tabViews.add(dropdownList);
        dropdownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the synthetic entry that loadDropdown prepends with a null id, so
                // it takes the else branch below and clears the activity filter on both bodies.
                GrapDown item = dropdownItems.get(position);
                dropdownAdapter.setSelectedPosition(position);
                // Picking position 0 puts back the tab's default title; any other position shows
                // the chosen activity's title.
                binding.dropDownMenu.setTabText(position == 0 ? tabTitles[0] : item.getTitle());
                binding.dropDownMenu.closeMenu();
                // An id of 0 is treated like null, so both clear the filter rather than filtering
                // by activity 0.
                if(item!=null && item.getId()!=null && item.getId()!=0) {
                    validateBody.setActivityId(item.getId());
                    countBody.setActivityId(item.getId());
                    loadCount();
                    loadValidates(false);
                }else {
                    validateBody.setActivityId(null);
                    countBody.setActivityId(null);
                    loadCount();
                    loadValidates(false);
                }
            }
        });

        // 验证列表
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_merchart_grabvalidate, null);
        refreshLayout = ViewUtils.findViewWithCache(contentView, R.id.swipeRefreshLayout);
        listView = ViewUtils.findViewWithCache(contentView, R.id.listView);

        // 头部
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.header_merchart_grapvalidate, null, false);


        // Typed codes pass through validateInput's empty and length checks; scanned codes reach
        // validate directly from onActivityResult and skip those checks.
        headerBinding.btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateInput();
            }
        });


        // init dropdown view
        binding.dropDownMenu.setupMenu(Arrays.asList(tabTitles), tabViews, refreshLayout);

        // validateBody must exist before the first loadValidates below and before any listener
        // from initListeners can fire, since all of them write to it.
        validateBody = new GrapValidateBody();
        // Each page request asks for 15 rows.
        validateBody.setPageSize(15);
        validateBody.setMerchantId(merchantId);

        loadValidates(false);
    }

    public void initListeners() {
        binding.toolbar.toolbar.setTitle("抢单验证");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finishFragment();
            }
        });
        binding.toolbar.toolbar.inflateMenu(R.menu.fragment_grab);
        binding.toolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Request code 262 must match the check in onActivityResult, or the scanned
                    // code is never validated.
                    case R.id.action_scan1:
                        KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                        Intent intent = new Intent(activity, DecodeActivity.class);
                        intent.putExtra("jumpToChildMsg", "抢单验证");
                        startActivityForResult(intent,
                            262);
                        break;
                    case R.id.action_oldGrab1:
                        Bundle bundle = new Bundle();
                        bundle.putLong("MERCHANTID", merchantId);
                        openFragment(ActivityOldFragment.newInstance(bundle));
                        break;
                }
                // Returning false reports the menu click as not consumed, after the action has
                // already run.
                return false;
            }
        });


        headerBinding.radioBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
                // radioButton1 clears vType, radioButton2 sends 0 and radioButton3 sends 1. Only
                // the list reloads, because countBody carries no vType.
                if(checkedId == R.id.radioButton1) {
                    validateBody.setvType(null);
                    loadValidates(false);
                } else if(checkedId == R.id.radioButton2) {
                    validateBody.setvType(0);
                    loadValidates(false);
                } else if(checkedId == R.id.radioButton3) {
                    validateBody.setvType(1);
                    loadValidates(false);
                }
            }
        });


        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light
            , android.R.color.holo_green_light
            , android.R.color.holo_red_light
            , android.R.color.holo_orange_light);
        // A pull refreshes both the list, replacing its rows, and the header counts.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadValidates(false);
                loadCount();
            }
        });


        listView.setOnLoadListener(new AutoLoadRecyclerView.LoadListener() {
            @Override
            public void onLoad() {
                loadValidates(true);
            }
        });
    }

    /**
     * On errcode 0, posts GrabValidateSuccessEvent before opening GrabInfoFragment. This fragment's own
     * subscriber then clears the input and reloads. Known errcodes map to specific messages, any
     * other code shows the generic failure, and onError shows nothing.
     */
    private void submitValidation(MerchartBody body) {
        // Unlike the other requests, this one builds its headers without merchantId; the merchant
        // goes only in the body.
        HttpClient.getInstance().postApiJsonAndForm("api/grab/validation", RequestHeaders.createHeaders(), body,
            new ApiCallback() {
                @Override public void onError(int code) {

                }

                @Override public void onSuccess(ApiResult response) {
                    if(response.getErrcode() == ApiResult.RESULT_OK) {
                        GrapValidate grapValidate = JsonUtil.parseObject(response.getData(), GrapValidate.class);

                        SnackbarUtils.showLong("验证成功");

                        // The event is posted before GrabInfoFragment is opened. With EventBus's
                        // default posting mode, this fragment's subscriber clears the input and
                        // reloads during the post call.
                        EventBus.getDefault().post(new GrabValidateSuccessEvent());

                        Bundle bundle = new Bundle();
                        // The parsed validation's uid and id become the user and ACTIVITYID
                        // arguments of the detail screen. ISINFO is false here.
                        bundle.putLong("user", grapValidate.getUid());
                        bundle.putLong("ACTIVITYID", grapValidate.getId());
                        bundle.putBoolean("ISINFO", false);
                        bundle.putLong("MERCHANTID", merchantId);
                        startFragment(GrabInfoFragment.newInstance(bundle));
                    }else if(response.getErrcode() == 400005) {
                        SnackbarUtils.showLong("验证失败");
                    }else if(response.getErrcode() == 400004) {
                        SnackbarUtils.showLong("验证失败,验证码已过期");
                    }else if(response.getErrcode() == 208140) {
                        SnackbarUtils.showLong("验证失败,验证码不存在");
                    }else if(response.getErrcode() == 208139) {
                        SnackbarUtils.showLong("验证失败,验证码已验证");
                    }else if(response.getErrcode() == 208154) {
                        SnackbarUtils.showLong("验证失败,商家未发货");
                    }else {
                        SnackbarUtils.showLong("验证失败");
                    }

                }
            });
    }

    /**
     * isLoadMore=false replaces the list; true appends the next page. Both failure paths step a
     * load-more's listView.page back by one to undo the advancePage call made before the request.
     */
    private void loadValidates(final boolean isLoadMore) {
        // page is read only after advancePage, so the request carries whatever page number that
        // call left.
        refreshLayout.setRefreshing(true);
        listView.advancePage(isLoadMore);
        validateBody.setPageNo(listView.page);
        HttpClient.getInstance()
            .postJsonAndForm("vCodePaging@GrabSingleAction.action", RequestHeaders.createHeaders(merchantId), validateBody,
                new ApiCallback() {
                    @Override public void onSuccess(ApiResult response) {
                        refreshLayout.setRefreshing(false);
                        listView.isLoading = false;

                        if(response.getErrcode() == ApiResult.RESULT_OK) {
                            ApiListResult result = JsonUtil.parseObject(response.getData(), ApiListResult.class);
                            if(result != null) {
                                // For example, a current page of 2 out of 3 keeps canLoadMore
                                // true, while 3 out of 3 stops further onLoad calls.
                                listView.canLoadMore = !(result.getCurrentPageNo() >=
                                                    result.getTotalPageCount());
                                List<GrapValidate> data = JsonUtil.parseArray(result.getData(), GrapValidate.class);

                                // Rows are cleared only after a successful response, so a failed
                                // refresh keeps the old rows on screen.
                                if(!isLoadMore) {
                                    validates.clear();
                                }

                                if(data != null) {
                                    validates.addAll(data);
                                }
                                // The first successful load builds the adapter; later loads only
                                // notify it.
                                setupAdapter();
                            }
                        }else {
                            // A non-OK errcode for a load-more steps page back by one, so the next
                            // scroll asks for the same page again.
                            if(isLoadMore) {
                                --listView.page;
                            }
                        }
                    }

                    @Override public void onError(int code) {
                        refreshLayout.setRefreshing(false);
                        listView.isLoading = false;
                        if(isLoadMore) {
                            --listView.page;
                        }
                    }
                });
    }

    private void setupAdapter() {
        // The header is attached only once, when the adapter is created, so the code-entry header
        // stays at the top of the list across every reload.
        if(this.validateAdapter == null) {
            this.validateAdapter =
                new GrabValidateInfoAdapter(activity, validates, merchantId);
            this.validateAdapter.addHeaderView(headerBinding.getRoot());
            listView.setLayoutManager(new LinearLayoutManager(activity));
            listView.setAdapter(this.validateAdapter);
        } else {
            this.validateAdapter.notifyDataSetChanged();
        }
    }

    private void loadDropdown() {
        MerchartBody body = new MerchartBody();
        body.setMerchantId(merchantId);
        // The activity list is always requested with vType 1, whatever the radio group shows.
        body.setvType(1);
        HttpClient.getInstance()
            .postJsonAndForm("grabList@GrabSingleAction.action", RequestHeaders.createHeaders(merchantId), body,
                new ApiCallback() {
                    @Override public void onError(int code) {
                    }

                    @Override public void onSuccess(ApiResult response) {
                        if(response.getErrcode() == ApiResult.RESULT_OK) {
                            dropdownItems = JsonUtil
                                .parseArray(response.getData(), GrapDown.class);
                            if(dropdownItems == null) {
                                dropdownItems = new ArrayList<>();
                            }

                            // This entry is inserted at index 0 with a null id, which the click
                            // handler relies on to mean "no activity filter".
                            GrapDown item = new GrapDown(null, "全部", false, false);

                            dropdownItems.add(0, item);

                            // A new adapter is built on each successful load, and the list is
                            // given that adapter.
                            dropdownAdapter = new DropDownAdapter(activity, dropdownItems);

                            dropdownList.setDividerHeight(0);
                            dropdownList.setAdapter(dropdownAdapter);
                        }
                    }
                });
    }

    private void validateInput() {
        KeyboardUtils.hideKeyboard(activity, activity.getCurrentFocus());
        // Only leading and trailing spaces are removed. "1234 5678" keeps its inner space, has
        // length 9 and is rejected below.
        validateCode = headerBinding.edtCode.getText().toString().trim();
        if(TextUtils.isEmpty(validateCode)) {
            SnackbarUtils.showLong("请输入验证码");
            return;
        }
        if(validateCode.length() != 8) {
            SnackbarUtils.showLong("请输入正确验证码");
            return;
        }

        validate();
    }

    private void loadCount() {
        HttpClient.getInstance()
            .postJsonAndForm("vNumber@GrabSingleAction.action", RequestHeaders.createHeaders(merchantId), countBody,
                new ApiCallback() {
                    @Override public void onError(int code) { }

                    @Override public void onSuccess(ApiResult response) {
                        if(response.getErrcode() == ApiResult.RESULT_OK) {
                            GrapValidateCount count = JsonUtil.parseObject(response.getData(), GrapValidateCount.class);
                            // The two counts are shown as plain numbers by string concatenation.
                            headerBinding.tvVerifyed.setText(count.getVerifyed()+"");
                            headerBinding.tvTotalCount.setText(count.getTotalCount()+"");
                        }
                    }
                });
    }

    private void validate() {
        // A fresh body is built on each call. validateCode is the field shared by the typed and
        // scanned paths, so whichever ran last supplies the code.
        MerchartBody body = new MerchartBody();
        body.setMerchantId(merchantId);
        body.setVcode(validateCode);
        submitValidation(body);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the one passed to startActivityForResult in the scan menu
        // action.
        if(requestCode == 262) {
            if(resultCode == Activity.RESULT_OK) {
                if(data != null && data.getStringExtra("scan_result") != null) {
                    String result = data.getStringExtra("scan_result");
                    LogUtil.verbose("onActivityResult() --- " + result + "");
                    validateCode = result;
                } else {
                    LogUtil.verbose("onActivityResult() --- -1");
                    // When no scan result is returned, the literal "-1" is submitted as the code,
                    // and the server's errcode decides which message appears.
                    validateCode = "-1";
                }
                LogUtil.verbose("jumpToResult() --- ");
                validate();
            }
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initViews, which runs from onCreateView, so each created
        // view holds one subscription.
        EventBus.getDefault().unregister(this);
    }

    @Override public void onDetach() {
        super.onDetach();
        // Closes an open dropdown menu as the fragment leaves its activity.
        if (binding.dropDownMenu.isShowing()) {
            binding.dropDownMenu.closeMenu();
        }
    }

    /**
     * Runs for every GrabValidateSuccessEvent while the view exists, including the one posted after a successful
     * validation here.
     */
    @Subscribe
    public void onGrabValidateSuccessEvent(GrabValidateSuccessEvent event) {
        // Clears the typed code and reloads the list and counts with the current filters.
        headerBinding.edtCode.setText("");
        loadValidates(false);
        loadCount();
    }
}
