/*
 * Shows one order, either as the result of validating its codes (validation mode) or as a plain
 * detail view (info mode, ISINFO true). In validation mode the passed order is bound at once and a
 * fresh copy is then fetched by id. In info mode only the fetched copy is bound. bindOrder fills
 * the header, QR code list, refund button and refund audits. bindPromotion fills either the
 * favourable-pay summary (type 3) or the goods option list, which collapses to four rows. The
 * order is fetched again when the fragment becomes visible and on each RefundAuditStatusEvent
 * received while registered.
 */
package com.tn.omg.merchant.app.fragment.order;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.order.PackageDetailsAdapter;
import com.tn.omg.merchant.app.adapter.order.QrCodeAdapter;
import com.tn.omg.merchant.app.adapter.order.RefundAuditAdapter;
import com.tn.omg.merchant.app.event.RefundAuditStatusEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.ValGroupResultBinding;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.model.promotion.SelectDetailType;
import com.tn.omg.merchant.model.promotion.SelectDetailType.GoodsSelectDetails;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.MiscUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单验证成功界面
 */

public class OrderInfoResultFragment extends BaseFragment {

    ValGroupResultBinding binding;

    /**
     * Read from ISINFO in readArguments. It sets the title, hides the validation banner and
     * used-code count, and decides who calls bindPromotion.
     */
    private boolean isInfoMode = false;
    /**
     * Taken from ORDERNO in info mode or from the passed order's id in validation mode; loadOrder
     * builds its URL from it.
     */
    private long orderId;

    private long merchantId;
    /**
     * Replaced by each successful loadOrder; all binding methods read it.
     */
    private Order order;

    /**
     * Bundle keys read later are ISINFO, MERCHANTID, ORDERNO (info mode) and ORDER (validation
     * mode).
     */
    public static OrderInfoResultFragment newInstance(Bundle bundle) {
        OrderInfoResultFragment fragment = new OrderInfoResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 计算订单可退金额
     *
     * @param order 订单
     * @return 可退金额
     */
    private BigDecimal calculateRefundableAmount(Order order) {
        // Adds real amount, points, no-charge points and balance, then subtracts the amount
        // already refunded or being refunded. For example 50 + 20 + null + 10 − 30 gives 50.
        // Unlike the displayed price it is not rounded, and the result can be zero or negative.
        BigDecimal refundable = BigDecimal.ZERO;
        if (order.getRealAmount() != null) {
            refundable = order.getRealAmount();
        }
        if (order.getPayPoint() != null) {
            refundable = refundable.add(order.getPayPoint());
        }
        if (order.getPayPointNoCharge() != null) {
            refundable = refundable.add(order.getPayPointNoCharge());
        }
        if (order.getPayBalance() != null) {
            refundable = refundable.add(order.getPayBalance());
        }

        // Logged before the subtraction, so the first figure is the full paid total.
        LogUtil.verbose("可退金额：" + refundable + ",已退金额：" + order.getRefundingOrRefundedAmount());
        if (order.getRefundingOrRefundedAmount() != null) {
            refundable = refundable.subtract(order.getRefundingOrRefundedAmount());
        }

        return refundable;
    }

    /**
     * Whether the goods list currently shows every row. The toggle listener reads and flips it,
     * and building a new collapsed list resets it to false.
     */
    private boolean expanded = false;

    /**
     * Builds a new adapter on every call. With showPrices the goods' price and current price are
     * added, so order.getGoods() must be non-null then; callers reach this only after checking
     * that.
     */
    private void showDetails(List<GoodsSelectDetails> details, boolean showPrices) {
        PackageDetailsAdapter packageDetailsAdapter = new PackageDetailsAdapter(activity, details);
        if (showPrices) {  //如果要将原价成本展示出来，可以继续设置
            packageDetailsAdapter.setPrices(order.getGoods().getPrice(), order.getGoods().getCurrentPrice());
        }
        binding.recyclerDetails.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerDetails.setAdapter(packageDetailsAdapter);
        binding.recyclerDetails.setNestedScrollingEnabled(false);
    }

    private void bindOrder() {
        binding.llParent.setVisibility(View.VISIBLE);
        // Validation mode shows the success icon and the count of codes used in this validation.
        if (!isInfoMode) {
            binding.tvValidateResult.setText("验证成功");
            binding.imgValidateResult.setImageResource(R.drawable.ic_vaidate_right);
            binding.tvNumUsed.setText(order.getCodeNum() + "张");
        } else {
            binding.rlNumUsed.setVisibility(View.GONE);
            binding.llValidateResult.setVisibility(View.GONE);
        }
        // Falls back to the order name when the order has no name of its own.
        if (TextUtils.isEmpty(order.getName())) {
            binding.tvName.setText(order.getOrderName());
        } else {
            binding.tvName.setText(order.getName());
        }
        binding.tvOrderNo.setText("订单编号：" + order.getOrderNo());
        // As in calculateRefundableAmount, a null amount counts as zero here.
        binding.tvPrice.setText("订单价格：" + "¥" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint()))
                .add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance())).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        binding.tvTime.setText("下单时间：" + DateUtil.formatDate(order.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        if (order.getUser() != null) {
            binding.tvPhone.setText("用户手机:" + order.getUser().getPhone());
        }
        if (order.getNickName() == null) {
            if (order.getUser() != null)
                binding.tvNickName.setText("用户昵称：" + order.getUser().getNickName());
        } else {
            binding.tvNickName.setText("用户昵称：" + order.getNickName());
        }

        binding.tvNum.setText("数量：" + order.getGoodsNums());

        // The order URL image is preferred; the order image is used only when the URL is empty.
        if (TextUtils.isEmpty(order.getUrl())) {
            Glide.with(activity).load(order.getOrderImg()).into(binding.ivImage);
        } else {
            Glide.with(activity).load(order.getUrl()).into(binding.ivImage);
        }

        // getSys() is dereferenced here and below, so the order must carry a sys value. Only
        // non-"user_shop" orders list their QR codes.
        if (!order.getSys().equals("user_shop")) {
            QrCodeAdapter qrCodeAdapter = new QrCodeAdapter(activity, order.getQrCodes());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(qrCodeAdapter);
            binding.recyclerView.setNestedScrollingEnabled(false);
        }

        // Only type 10 and type 3 orders can show the refund button. For "user_shop" orders it
        // appears only for a login role of 2 with a refundable amount strictly above zero, since
        // compareTo returns 1 only for greater. For other systems it is always shown.
        if (order.getType() == 10 || order.getType() == 3) {
            if (order.getSys().equals("user_shop")) {
                if (AppContext.getLoginUser().getRole() == 2) {
                    BigDecimal refundable = calculateRefundableAmount(order);
                    if (refundable.compareTo(BigDecimal.ZERO) == 1) {
                        binding.btnRefund.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnRefund.setVisibility(View.GONE);
                    }
                } else {
                    binding.btnRefund.setVisibility(View.GONE);
                }
            } else {
                binding.btnRefund.setVisibility(View.VISIBLE);
            }

            // "user_shop" orders open UfullOrderRefundFragment with the order id under ORDERNO.
            // Others hand the whole order to OrderInfoRefundFragment, which reads ORDERNO as 0 and
            // so displays the passed order without fetching it.
            binding.btnRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("MERCHANTID", merchantId);
                    if (order.getSys().equals("user_shop")) {  // uFull订单退款
                        bundle.putLong("ORDERNO", order.getId());
                        openFragment(UfullOrderRefundFragment.newInstance(bundle));
                    } else {
                        bundle.putSerializable("ORDER", order);
                        openFragment(OrderInfoRefundFragment.newInstance(bundle));
                    }
                }
            });
        } else {
            binding.btnRefund.setVisibility(View.GONE);
        }

        //促销活动
        if (isInfoMode) {
            bindPromotion();
        }
        setupRefundAudits();
    }

    /**
     * Refund audits are listed only for "user_shop" orders. The adapter gets merchantId, and the
     * order's audit list is passed to it as returned.
     */
    private void setupRefundAudits() {
        if (order.getSys().equals("user_shop")) { // 只有uFull用户订单才显示退款审批
            RefundAuditAdapter refundAuditAdapter = new RefundAuditAdapter(activity, order.getRefundAudits());
            refundAuditAdapter.setMerchantId(merchantId);

            binding.recyclerViewRefundAudit.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerViewRefundAudit.setAdapter(refundAuditAdapter);
            binding.recyclerViewRefundAudit.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Posts to api/order/{orderId} with the merchant headers. Errors and non-OK results are
     * ignored, so whatever was bound before stays on screen.
     */
    private void loadOrder() {
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/%s", orderId), RequestHeaders.createHeaders(merchantId), new ApiCallback() {
            @Override
            public void onError(int errcode) {

            }

            @Override
            public void onSuccess(ApiResult result) {
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    Order loaded = JsonUtil.parseObject(result.getData(), Order.class);
                    // Both modes bind everything from the response, refund audits and refund
                    // button included. Validation mode keeps the count of codes validated now,
                    // which only the passed order carries, and binds the promotion itself.
                    if (isInfoMode) {
                        order = loaded;
                        bindOrder();
                    } else {
                        loaded.setCodeNum(order.getCodeNum());
                        order = loaded;
                        bindOrder();
                        bindPromotion();
                    }
                }
            }
        });
    }

    /**
     * Every row of the goods list: a header row per option type, then its details, then an
     * optional remark row. It is rebuilt on each bindPromotion for goods orders.
     */
    List<GoodsSelectDetails> allDetails;
    /**
     * The first four rows of allDetails, used while the list is collapsed.
     */
    List<GoodsSelectDetails> visibleDetails;
    /**
     * Created on the first VIP option type and then only appended to; it gets the details of every
     * type whose detail type is flagged omgVip.
     */
    List<GoodsSelectDetails> vipDetails;

    private void bindPromotion() {
        // Type 3 orders show the favourable-pay summary in place of the goods option list.
        if (order.getType() == 3) {
            binding.llFpayAmount.setVisibility(View.VISIBLE);
            binding.llGoodsDetails.setVisibility(View.GONE);

            FavorablePay fp = order.getOrderFp();
            // Full-reduction promotion. A positive threshold gives "every threshold, minus amount,
            // up to a cap". A threshold of exactly zero is a first-order reduction. A null or
            // negative threshold hides the discount line. The favourable amount is shown as a
            // deduction in both shown cases.
            if (fp.getType() == 1) {//满减   显示那满减信息
                StringBuffer discountText = new StringBuffer();
                if (fp.getFullReductionPrice() != null && fp.getFullReductionPrice().compareTo(BigDecimal.ZERO) == 1) {
                    discountText.append("每满" + MiscUtils.formatDecimal(fp.getFullReductionPrice()) + "减" + MiscUtils.formatDecimal(fp.getFullReductionAmount()) + "元,最高减" + MiscUtils.formatDecimal(fp.getHighestReduceAmount()) + "元");
                    binding.llDiscount.setVisibility(View.VISIBLE);
                } else if (fp.getFullReductionPrice() != null && fp.getFullReductionPrice().compareTo(BigDecimal.ZERO) == 0) { //如果是首单立减的情况下。
                    discountText.append("首单立减" + MiscUtils.formatDecimal(fp.getFullReductionAmount()));
                    binding.llDiscount.setVisibility(View.VISIBLE);
                } else {
                    binding.llDiscount.setVisibility(View.GONE);
                }
                binding.tvDiscountName.setText(discountText.toString());
                binding.tvDiscount.setText(String.format("- ¥ %s", MiscUtils.formatDecimal(fp.getFavourableAmount())));
            } else if (fp.getType() == 0) {
                // A discount of 0 or 100 counts as no discount, and the line is hidden.
                if (order.getDiscount() == 0 || order.getDiscount() == 100) {
                    binding.llDiscount.setVisibility(View.GONE);
                } else {
                    double discount = order.getDiscount() / 100;
                    binding.tvDiscountName.setText(order.getOrderName() + String.format("  %s折", discount * 10));
                    binding.tvDiscount.setText(String.format("- ¥ %s", MiscUtils.formatDecimal(fp.getFavourableAmount())));
                }
            }

            //底单栏目
            StringBuffer orderInfo = new StringBuffer();
            // The original order amount is always listed; the no-commission amount is added on a
            // new line only when it is above zero.
            orderInfo.append("订单原价：¥" + MiscUtils.formatDecimal(order.getOrderAmount()));
            if (order.getUnFavorableAmount() > 0) {
                orderInfo.append("\n不提成金额：¥" + MiscUtils.formatMoney(order.getUnFavorableAmount()));
            }
            binding.tvFpOrderInfo.setText(orderInfo.toString());
            // The total uses the same rounded sum as the header price.
            binding.tvFpPriceTotal.setText("合计：¥" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint()))
                    .add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance())).setScale(2, BigDecimal.ROUND_HALF_DOWN) + "\n");
            binding.tvLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (order.getType() == 1 || order.getType() == 4 || order.getType() == 0) {
            if (order.getGoods() != null) {
                List<SelectDetailType> types = order.getGoods().getSelectDetailTypes();
                // An empty getSelectDetailTypes shows no details, and only the first entry's
                // detail type is checked.
                if (types != null && !types.isEmpty() && types.get(0) != null && types.get(0).getDetailType() != null) {
                    binding.llGoodsDetails.setVisibility(View.VISIBLE);
                    allDetails = new ArrayList<>();
                    // Each option type with a detail type and at least one detail adds a header
                    // row (name, select way, child count) followed by its details. Every detail
                    // takes the type's omgVip flag. Types without details add nothing.
                    for (SelectDetailType type : order.getGoods().getSelectDetailTypes()) {
                        if (type.getDetailType() != null && type.getGoodsSelectDetails() != null && !type.getGoodsSelectDetails().isEmpty()) {
                            GoodsSelectDetails typeView = new GoodsSelectDetails();
                            typeView.setType(true);
                            typeView.setTypeName(type.getDetailType().getName());
                            typeView.setTypeSelectWay(type.getSelectWay());
                            typeView.setTypeChildCount(type.getGoodsSelectDetails().size());

                            allDetails.add(typeView);
                            for (GoodsSelectDetails detail : type.getGoodsSelectDetails()) {
                                detail.setOmgVip(type.getDetailType().isOmgVip());
                            }
                            if (type.getDetailType().isOmgVip()) {
                                if (vipDetails == null) {
                                    vipDetails = new ArrayList<>();
                                }
                                vipDetails.addAll(type.getGoodsSelectDetails());
                            }

                            allDetails.addAll(type.getGoodsSelectDetails());
                        }
                    }

                    //如果有规格补充
                    if (!TextUtils.isEmpty(order.getGoods().getDetailComplement())) {
                        GoodsSelectDetails remark = new GoodsSelectDetails();
                        remark.setType(false);
                        remark.setRemark(true);
                        remark.setTypeName(order.getGoods().getDetailComplement());
                        allDetails.add(remark);
                    }

                    // Headers count as rows. Two types with 2 and 3 details give 7 rows, so the
                    // collapsed view shows header A, A1, A2 and header B without prices. With four
                    // rows or fewer, all are shown with prices and there is no toggle.
                    if (allDetails.size() > 4) {
                        visibleDetails = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            visibleDetails.add(allDetails.get(i));
                        }
                        showDetails(visibleDetails, false);
                        // Reset so that a rebind after a reload starts collapsed even if the list
                        // had been expanded.
                        expanded = false;
                        binding.tvMore.setText("展开");
                        binding.ivMore.setImageResource(R.drawable.down);
                        binding.llMore.setVisibility(View.VISIBLE);
                        binding.llMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Collapsing goes back to the four-row list without prices;
                                // expanding shows every row with prices.
                                if (expanded) {
                                    binding.tvMore.setText("展开");
                                    binding.ivMore.setImageResource(R.drawable.down);
                                    showDetails(visibleDetails, false);
                                } else {
                                    binding.tvMore.setText("收起");
                                    binding.ivMore.setImageResource(R.drawable.up);
                                    showDetails(allDetails, true);
                                }

                                expanded = !expanded;
                            }
                        });

                    } else {
                        showDetails(allDetails, true);
                    }

                }
            }
        }
    }

    /**
     * Must run before initView, which titles the toolbar from isInfoMode. Info mode shows nothing
     * until the fetch returns.
     */
    public void readArguments() {
        isInfoMode = getArguments().getBoolean("ISINFO", false);
        merchantId = getArguments().getLong("MERCHANTID");
        if (isInfoMode) {
            orderId = getArguments().getLong("ORDERNO");
            loadOrder();
        } else {
            order = (Order) getArguments().getSerializable("ORDER");
            // Validation mode requires the ORDER argument, since its id is read straight away.
            orderId = order.getId();
            loadOrder();
            // Binds the passed order now; the fetch started above is asynchronous and rebinds when
            // it returns.
            bindOrder();
        }
    }

    public void initView() {
        if (isInfoMode) {
            binding.appToolbar.toolbar.setTitle("订单详情");
        } else {
            binding.appToolbar.toolbar.setTitle("订单验证");
        }

        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchart_valgroupresult, container, false);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);

        readArguments();
        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Each time the fragment is shown again the order is fetched, so refund state changes made
     * elsewhere appear.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadOrder();  // 每次加载页面都要刷新
        }
    }

    /**
     * A refund audit status change triggers a reload so the refund button and audit list reflect
     * it.
     */
    @Subscribe
    public void onRefundAuditStatusEvent(RefundAuditStatusEvent event) {
        // 对于当前页面退款审批通过，退款完成，订单退款发生变化后需要刷新界面显示
        loadOrder();
    }
}
