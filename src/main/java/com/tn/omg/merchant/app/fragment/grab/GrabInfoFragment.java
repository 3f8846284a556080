/*
 * Shows one winner's details for a prize activity, as a verification result or as plain info
 * depending on the ISINFO flag. initData reads the ids from the arguments and requests
 * api/apr/winningInfo; on an OK result the parsed WinningInfo is kept in a field and
 * bindWinningInfo fills the code, title, user, deadline, prices and shipping address.
 * bindPrizeGoods then flattens the prize's spec types into one list of header rows, item rows and
 * an optional remark row. A list longer than four rows starts collapsed to its first four, with a
 * toggle that swaps between the short and full list by building a new adapter each time.
 */
package com.tn.omg.merchant.app.fragment.grab;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.PackageDetailsAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentGrabInfoBinding;
import com.tn.omg.merchant.model.grab.WinningInfo;
import com.tn.omg.merchant.model.promotion.SelectDetailType;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GrabInfoFragment extends BaseFragment {
    FragmentGrabInfoBinding binding;
    /**
     * Flat rows for the goods section: per type a header row, then that type's items, then an
     * optional remark row last.
     */
    List<SelectDetailType.GoodsSelectDetails> detailList;
    /**
     * Created on first use; gathers item rows whose type is marked VIP and is not cleared between
     * calls.
     */
    List<SelectDetailType.GoodsSelectDetails> vipDetailList;
    /**
     * The first four rows of detailList, shown while collapsed.
     */
    List<SelectDetailType.GoodsSelectDetails> collapsedList;
    /**
     * Toggle state for the more/less row; it starts false, so the first tap expands.
     */
    private boolean expanded = false;
    private boolean isInfo = false;
    private long activityId;
    private long userId;
    private long merchantId;
    private WinningInfo winningInfo;

    public static GrabInfoFragment newInstance(Bundle bundle) {

        GrabInfoFragment fragment = new GrabInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grabinfo, container, false);
        initData();
        // initData must run first because the title chosen in initViews depends on isInfo.
        initViews();
        return binding.getRoot();
    }

    public void initViews() {
        if (isInfo) {
            binding.appToolbar.toolbar.setTitle("中奖详情");
        } else {
            binding.appToolbar.toolbar.setTitle("中奖码验证");
        }

        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    public void initData() {
        // A missing key gives false, which selects the verification title and result row; missing
        // long keys give 0.
        isInfo = this.getArguments().getBoolean("ISINFO", false);
        merchantId = getArguments().getLong("MERCHANTID");
        activityId = getArguments().getLong("ACTIVITYID");
        userId=getArguments().getLong("user");
        loadWinningInfo();
    }

    /**
     * 加载中奖信息
     */
    private void loadWinningInfo() {
        // Both ids are formatted into the query string in decimal. onError does nothing, and
        // llParent is only made visible in bindWinningInfo, so after an error or a non-OK result
        // the layout keeps its starting visibility.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/apr/winningInfo?userId=%s&aprId=%s", userId, activityId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    winningInfo = JsonUtil.parseObject(result.getData(), WinningInfo.class);
                    bindWinningInfo();
                }
            }
        });
    }


    /**
     * 绑定中奖信息
     */
    private void bindWinningInfo() {
        binding.llParent.setVisibility(View.VISIBLE);
        // Verification mode shows the success text and tick; info mode hides the whole result row.
        if (!this.isInfo) {
            binding.tvValidateResult.setText("验证成功");
            binding.ivValidateResult.setImageResource(R.drawable.ic_vaidate_right); //显示tick图标
        } else {
            binding.llValidateResult.setVisibility(View.GONE);
        }
        binding.rlCode.setVisibility(View.VISIBLE);
        binding.tvCode.setText(winningInfo.getWinningVerificationCode()); //中奖码
        binding.tvName.setText(winningInfo.getActivity().getTitle()); //活动标题
        // Without prize goods the image load here and the price texts below are skipped.
        if (winningInfo.getPrizeGoods() != null) {
            Glide.with(context).load(winningInfo.getPrizeGoods().getImg()).into(binding.ivImage); // 加载奖品图片
        }
        binding.tvNickName.setText("中奖用户：" + winningInfo.getParticipationUser().getNickName());  // 用户昵称
        binding.tvPhone.setText("手机号码:" + winningInfo.getParticipationUser().getPhone()); //手机号码
        binding.tvTime.setText("截止日期：" + DateUtil.formatDate(winningInfo.getActivity().getAcceptDeadline(), "yyyy年MM月dd日 HH:mm:ss")); //截止日期
        if (winningInfo.getPrizeGoods() != null) {
            binding.tvCurrentPrize.setText("¥" + winningInfo.getPrizeGoods().getCurrentPrice());//现价
            binding.tvPrice.setText("¥" + winningInfo.getPrizeGoods().getPrice());  //原价
            // Strikes through the original price so it reads as crossed out next to the current
            // price.
            binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (winningInfo.getShippingAddress() != null) {
            binding.llAddress.setVisibility(View.VISIBLE);
            // Region and detail address are joined with no separator.
            binding.tvAddressAddress.setText(winningInfo.getShippingAddress().getRegion() + winningInfo.getShippingAddress().getDetaileAddress());  //用户地址
            binding.tvAddressPerson.setText(winningInfo.getShippingAddress().getConsignee()); //收货人
            binding.tvAddressPhone.setText(winningInfo.getShippingAddress().getPhone()); //收货手机号码
        }

        bindPrizeGoods();
    }


    /**
     * 绑定中奖商品信息
     */
    private void bindPrizeGoods() {
        // Without prize goods the whole goods block is hidden and nothing else is built.
        if (winningInfo.getPrizeGoods() == null) {
            binding.llGoodsDetails.setVisibility(View.GONE);
            return;
        } else {
            binding.llGoodsDetails.setVisibility(View.VISIBLE);
        }

        List<SelectDetailType> types = winningInfo.getPrizeGoods().getSelectDetailTypes();

        // Only the first type is checked here; later types with no detail type or no items are
        // skipped inside the loop.
        if (types == null || types.isEmpty() || types.get(0) == null || types.get(0).getDetailType() == null) {
            return;
        }
        binding.llGoodsDetailsCommon.setVisibility(View.VISIBLE);
        detailList = new ArrayList<>();

        for (SelectDetailType type : winningInfo.getPrizeGoods().getSelectDetailTypes()) {
            if (type.getDetailType() == null || type.getGoodsSelectDetails() == null || type.getGoodsSelectDetails().isEmpty()) {
                continue;
            }
            // The header row is marked with setType(true) and carries the type's name, select way
            // and item count.
            SelectDetailType.GoodsSelectDetails header = new SelectDetailType.GoodsSelectDetails();
            header.setType(true);  //设置为true，标识对象为商品选择类型   false标识对象位商品选择的具体的商品
            header.setTypeName(type.getDetailType().getName());
            header.setTypeSelectWay(type.getSelectWay());
            header.setTypeChildCount(type.getGoodsSelectDetails().size());    //规格子项数量
            detailList.add(header);

            // Each item's omgVip flag is overwritten to match its type's detail type.
            if (type.getDetailType().isOmgVip()) {
                for (SelectDetailType.GoodsSelectDetails details : type.getGoodsSelectDetails()) {
                    details.setOmgVip(true);
                }
            } else {
                for (SelectDetailType.GoodsSelectDetails details : type.getGoodsSelectDetails()) {
                    details.setOmgVip(false);
                }
            }
            if (type.getDetailType().isOmgVip()) {
                if (vipDetailList == null) {
                    vipDetailList = new ArrayList<>();
                }
                vipDetailList.addAll(type.getGoodsSelectDetails());
            }
            // For example, two types with 2 and 3 items give rows H, a1, a2, H, b1, b2, b3, which
            // is seven rows.
            detailList.addAll(type.getGoodsSelectDetails()); //将商品明细添加到列表
        }

        //如果有备注信息，显示备注信息
        if (!TextUtils.isEmpty(winningInfo.getPrizeGoods().getDetailComplement())) {
            // The remark row is marked both setType(false) and setRemark(true), and its text is
            // stored in typeName.
            SelectDetailType.GoodsSelectDetails remark = new SelectDetailType.GoodsSelectDetails();
            remark.setType(false);  //设置为true，标识对象为商品选择类型   false标识对象位商品选择的具体的商品
            remark.setRemark(true); //标识为备注信息
            remark.setTypeName(winningInfo.getPrizeGoods().getDetailComplement()); //备注信息
            detailList.add(remark);
        }

        // With the seven rows above, the collapsed list is H, a1, a2, H and the toggle is shown;
        // with exactly four rows the full list is shown with no toggle.
        if (detailList.size() > 4) {
            collapsedList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                collapsedList.add(detailList.get(i));
            }
            showDetails(collapsedList, false);   //初始化显示详情
            binding.llMore.setVisibility(View.VISIBLE);
            binding.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label, icon and list are chosen from the old state, and the flag is
                    // flipped only afterwards.
                    if (expanded) {
                        binding.tvMore.setText("展开");
                        binding.ivMore.setImageResource(R.drawable.down);
                        showDetails(collapsedList, false);
                    } else {
                        binding.tvMore.setText("收起");
                        binding.ivMore.setImageResource(R.drawable.up);
                        showDetails(detailList, true);
                    }
                    expanded = !expanded;
                }
            });
        } else {
            showDetails(detailList, true);
        }
    }

    /**
     * Each call builds a new adapter and layout manager; prices reach the adapter only when
     * isDetail is true, so the collapsed view gets none. Nested scrolling is turned off so the
     * list does not take nested scroll gestures itself.
     */
    private void showDetails(List<SelectDetailType.GoodsSelectDetails> list, boolean isDetail) {
        PackageDetailsAdapter adapter = new PackageDetailsAdapter(context, list);
        if (isDetail) {
            adapter.setPrices(winningInfo.getPrizeGoods().getPrice(), winningInfo.getPrizeGoods().getCurrentPrice());
        }
        binding.recyclerDetails.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerDetails.setAdapter(adapter);
        binding.recyclerDetails.setNestedScrollingEnabled(false);
    }

}
