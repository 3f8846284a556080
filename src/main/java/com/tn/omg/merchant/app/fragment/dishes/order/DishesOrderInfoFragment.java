/*
 * Shows one dish order and whether its QR code has been used or refunded. initView reads the
 * fragment arguments and calls loadOrder, which posts to the order endpoint. Only a RESULT_OK
 * response parses the order and calls bindOrder to fill the views, and errors are ignored. A
 * passed Order is not displayed directly; only its id is used for the reload. bindOrder first sets
 * the status text and colour from the order status. The QR-code branch then usually replaces that
 * text.
 */
package com.tn.omg.merchant.app.fragment.dishes.order;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.section.DishesOrderAdapter;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentDishesInfoBinding;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import java.math.BigDecimal;

/**
 * 功能描述： 订单详情
 */
public class DishesOrderInfoFragment extends BaseFragment {

	FragmentDishesInfoBinding binding;

	private Order order;      //订单
	private long orderId;     //订单ID
	private long merchantId;  //商家id
	private boolean isInfoMode;   //只看订单详情模式


	public static DishesOrderInfoFragment newInstance(Bundle args) {
		DishesOrderInfoFragment fragment = new DishesOrderInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dishes_info, container, false);
		initView();
		return binding.getRoot();
	}

	private void initView() {

		// The keys match those set by the caller through newInstance. Bundle.getLong returns 0 for
		// a missing key, and "ISINFO" defaults to false.
		order = (Order) getArguments().getSerializable("ORDER");
		orderId = getArguments().getLong("ORDERNO");
		isInfoMode = getArguments().getBoolean("ISINFO",false);
		merchantId=getArguments().getLong("MERCHANTID");

		// Both branches reload from the server. A passed Order only replaces orderId with its own
		// id, so it overrides the "ORDERNO" argument.
		if (order == null) {
			loadOrder();
		} else {
			orderId = order.getId();
			loadOrder();
		}

		binding.toolbar.toolbar.setTitle("订单详情");
		binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
		binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popBack();
			}
		});

	}

	/**
	 * 根据订单ID查询订单
	 */
	private void loadOrder() {

		// The id is formatted into the path, so orderId 42 posts to "api/order/42" with headers
		// built from merchantId.
		HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/%s", orderId),
				RequestHeaders.createHeaders(merchantId), new ApiCallback() {
					@Override
					public void onError(int errorCode) {
					}

					@Override
					public void onSuccess(ApiResult result) {
						if (result.getErrcode() == ApiResult.RESULT_OK) {
							order = JsonUtil.parseObject(result.getData(), Order.class);
							bindOrder();
						}
					}
				});
	}


	/**
	 * 绑定订单数据
	 */
	private void bindOrder() {

		// In info mode the whole validation result area is hidden. Otherwise it always reads as a
		// success, whatever the order status.
		if (isInfoMode) {
			binding.validateResultLayout.setVisibility(View.GONE);
		} else {
			binding.validateResultView.setText("验证成功");
			binding.validateResultImage.setImageResource(R.drawable.ic_vaidate_right);
		}

		DishesOrderAdapter orderAdapter = new DishesOrderAdapter(activity, order.getOrderDishesList());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		binding.recyclerView.setAdapter(orderAdapter);

		//设置头像
		Glide.with(activity).load(order.getUser().getHeadPic())
				.placeholder(R.drawable.ic_no_login)
				.override(200, 200)
				.into(binding.logoImage);

		//设置其他数据
		binding.nickNameView.setText("昵称：" + order.getUser().getNickName());
		binding.orderNoView.setText("订单编号:" + order.getOrderNo());
		binding.timeView.setText("下单时间:" + DateUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
		binding.phoneView.setText("用户手机:" + order.getUser().getPhone());
		binding.remarkView.setText(order.getRemark());
		// The remark's parent container is hidden, not just the text view. This removes any label
		// that sits beside it.
		if (TextUtils.isEmpty(order.getRemark())) {
			((View) binding.remarkView.getParent()).setVisibility(View.GONE);
		}

		// A null or zero diner count hides the row, so a count of 3 shows "就餐人数:3".
		if (order.getMealsNum() == null || order.getMealsNum() == 0) {
			binding.mealsNumView.setVisibility(View.GONE);
		} else {
			binding.mealsNumView.setText("就餐人数:" + order.getMealsNum());
		}

		// The total is realAmount + payPoint + payPointNoCharge + payBalance, a null one counting
		// as zero. It is rounded half-down to two places: 10 + 2.345 = 12.345 shows ¥12.34, while
		// 12.346 shows ¥12.35.
		binding.priceTotalView.setText("¥" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint())).add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance())).setScale(2,BigDecimal.ROUND_HALF_DOWN));

		//设置订单状态
		int status = order.getStatus();

		// Only statuses 2, 5, 6 and 7 are mapped. Any other status leaves the text and colour as
		// the layout set them.
		if (status == 2) {
			binding.statusView.setText("待验证");
			binding.statusView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
		} else if (status == 5) {
			binding.statusView.setText("已验证");
			binding.statusView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
		} else if (status == 6) {
			binding.statusView.setText("退款中");
			binding.statusView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
		} else if (status == 7) {
			binding.statusView.setText("已退款");
			binding.statusView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
		}

		// From here on the status text set above is usually overwritten, but the colour chosen
		// above is kept.
		binding.codeView.setText(order.getQrCode().getCode());

		// With no refund document, the used flag decides the text. The verification time row
		// appears only for a used code and shows its completion time.
		if (order.getQrCode().getRefundMentDoc() == null) {
			if (!order.getQrCode().isUsed()) {
				binding.statusView.setText("未消费");
				binding.statusView.setEnabled(false);
				binding.time2View.setVisibility(View.GONE);
			} else {
				binding.statusView.setText("已消费");
				binding.statusView.setEnabled(false);
				binding.time2View.setVisibility(View.VISIBLE);
				binding.time2View.setText("验证时间：" + DateUtil.formatDate(order.getQrCode().getCompletionTime(), "yyyy年MM月dd日 HH:mm:ss"));
			}
		} else {
			binding.time2View.setVisibility(View.GONE);
			// Refund document statuses 0, 1, 2 and 5 show refunding, 3 shows refunded and 4 shows
			// refund failed. Any other value keeps the text from the order status. These branches
			// enable the status view, while the ones above disable it.
			if (order.getQrCode().getRefundMentDoc().getStatus() == 0 ||
					order.getQrCode().getRefundMentDoc().getStatus() == 5 ||
					order.getQrCode().getRefundMentDoc().getStatus() == 1 ||
					order.getQrCode().getRefundMentDoc().getStatus() == 2) {
				binding.statusView.setText("退款中");
				binding.statusView.setEnabled(true);
			} else if (order.getQrCode().getRefundMentDoc().getStatus() == 3) {
				binding.statusView.setText("已退款");
				binding.statusView.setEnabled(true);
			} else if (order.getQrCode().getRefundMentDoc().getStatus() == 4) {
				binding.statusView.setText("退款失败");
				binding.statusView.setEnabled(true);
			}
		}
	}
}
