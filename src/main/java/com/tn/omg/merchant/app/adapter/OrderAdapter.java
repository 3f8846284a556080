/*
 * Fills one row of the order list from an Order and wires its clicks. Taps never switch screens
 * directly: they post a FragmentHolder on EventBus with a bundle holding the order id and
 * merchantId. For an order still to be verified, the status button asks for confirmation, sends
 * the verification request and, on an OK result, posts OrderValidateSuccessEvent and then a detail
 * screen chosen by order type. Call setMerchantId before rows are tapped, because its value goes
 * into every bundle and into the request headers.
 */
package com.tn.omg.merchant.app.adapter;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.dishes.order.DishesOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.favorablepay.FavorablePayInfoFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.model.merchant.GroupVCodeBody;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends CommonAdapter<Order>{

	/**
	 * Stays 0 until setMerchantId is called.
	 */
	private long merchantId;

	public OrderAdapter(Context context, List<Order> items) {
		super(context, items, R.layout.item_merchart_pilllist);
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public void convert(ItemHolder holder, final int position, final Order order) {
		holder.setText(R.id.tv_orderNo, "订单编号:"+order.getOrderNo());
		// order.getUser() must be non-null here, or binding throws NullPointerException.
		holder.setText(R.id.tv_phone, "用户手机:"+order.getUser().getPhone());
		holder.setText(R.id.tv_payableAmount, "¥"+ MiscUtils.formatDecimal(order.getPayableAmount()));
		holder.setText(R.id.tv_time, "下单日期:"+DateUtil.formatDate(order.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
		holder.setText(R.id.tv_discount, MiscUtils.scaleDownByTen(order.getDiscount())+"折");
		// Both branches set visibility, so a recycled row never keeps the previous order's state.
		// Exactly 100 hides the row, and 85 or 0 show it.
		if (order.getDiscount() == 100){
			holder.setVisibility(R.id.ll_discount, View.GONE);
		}else {
			holder.setVisibility(R.id.ll_discount, View.VISIBLE);
		}
		// A null amount or one equal to zero hides this row; any other value shows it and sets its
		// text.
		if (order.getUnFavorableAmount() == null || order.getUnFavorableAmount().doubleValue() == 0){
			holder.setVisibility(R.id.ll_unFavorableAmount, View.GONE);
		}else {
			holder.setVisibility(R.id.ll_unFavorableAmount, View.VISIBLE);
			holder.setText(R.id.tv_unFavorableAmount, "¥"+order.getUnFavorableAmount());
		}
		// The paid total is the sum of four parts, a null one counting as zero. HALF_DOWN sends
		// an exact half down: 10.00 + 2.50 + 0 + 1.005 = 13.505, shown as "¥13.50".
		BigDecimal realAmount = orZero(order.getRealAmount()).add(orZero(order.getPayPoint())).add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance()));
		holder.setText(R.id.tv_realAmount, "¥"+realAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN));

		// tv_status must be a Button in item_merchart_pilllist, otherwise this assignment throws
		// ClassCastException.
		Button btn = holder.getView(R.id.tv_status); //2.待核实 5.已经核实 6.待退款 7.已退款 8.退款失败
		// Status values other than these five match no case and leave the button unchanged.
		switch (order.getStatus()){
			case 2:
				btn.setText("核实");
				btn.setEnabled(true);
				holder.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						validateOrder(order.getId());
					}
				});
				break;
			case 5:
				btn.setText("已核实");
				btn.setEnabled(false);
				break;
			case 6:
				// fpRefused has three states: null offers the refund action, true shows the
				// refused label, and false shows the in-progress label. The button is disabled in
				// the last two.
				if (order.getFpRefused()==null){
					btn.setText("去退款");
					btn.setEnabled(true);
					holder.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putLong("ORDERNO", order.getId());
							bundle.putLong("MERCHANTID", merchantId);
							EventBus.getDefault().post(new FragmentHolder(FavorablePayInfoFragment.newInstance(bundle)));
						}
					});
				}else {
					if (order.getFpRefused()){
						btn.setText("已拒绝退款");
						btn.setEnabled(false);
					}else {
						btn.setText("退款中");
						btn.setEnabled(false);
					}
				}
				break;
			case 7:
				btn.setText("已退款");
				btn.setEnabled(false);
				break;
			case 8:
				// The null check comes before unboxing, so a null fpRefused takes the else branch,
				// as false does.
				if (order.getFpRefused()!=null&&order.getFpRefused()){
					btn.setText("已拒绝退款");
					btn.setEnabled(false);
				}else {
					btn.setText("退款失败");
					btn.setEnabled(false);
				}
				break;
		}
		// The whole card opens the same FavorablePayInfoFragment as the refund button, for every
		// status. The ORDERNO key carries order.getId(), not getOrderNo().
		holder.setOnClickListener(R.id.cv_root1, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				LogUtil.verbose("~~~"+order.getId());
				bundle.putLong("ORDERNO", order.getId());
				bundle.putLong("MERCHANTID", merchantId);
				EventBus.getDefault().post(new FragmentHolder(FavorablePayInfoFragment.newInstance(bundle)));
			}
		});

	}

	/**
	 * context must be a BaseActivity, because the progress dialog is shown and hidden through that
	 * cast. Nothing happens until the positive button is pressed.
	 */
	private void validateOrder(final Long orderId){
		new android.support.v7.app.AlertDialog.Builder(context).setTitle("温馨提示")
				.setMessage("确定给核实该买单吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						GroupVCodeBody body = new GroupVCodeBody();
						body.setId(orderId);
						body.setCodeNum(1);
						body.setReturnDetail(false);
						((BaseActivity)context).showProgressDialog("核实中...");
						final String url = "api/order/validation";
						// The headers come from merchantId, so a request sent before setMerchantId
						// carries 0.
						HttpClient.getInstance().postAltJsonAndForm(url,RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
							@Override
							public void onError(int errorCode) {
								((BaseActivity)context).dismissProgressDialog();
							}

							@Override
							public void onSuccess(ApiResult result) {
								((BaseActivity)context).dismissProgressDialog();

								// A non-OK errcode also just ends after the dialog is dismissed,
								// with no event and no navigation.
								if (result.getErrcode() == ApiResult.RESULT_OK){
									Order order = JsonUtil.parseObject(result.getData(), Order.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("ORDER", order);
									bundle.putLong("MERCHANTID", merchantId);
 									LogUtil.verbose("发送验证成功通知");
									// OrderValidateSuccessEvent is posted before navigating, so listeners refresh
									// even if the new screen fails.
									EventBus.getDefault().post(new OrderValidateSuccessEvent());
									// Type 5 opens the dishes order screen; every other type opens
									// the general result screen.
									if (order.getType()==5){
										EventBus.getDefault().post(new FragmentHolder(DishesOrderInfoFragment.newInstance(bundle)));
									}else {
										EventBus.getDefault().post(new FragmentHolder(OrderInfoResultFragment.newInstance(bundle)));
									}
								}
							}
						});
					}
				})
				.setNegativeButton("取消", null).show();
	}
}
