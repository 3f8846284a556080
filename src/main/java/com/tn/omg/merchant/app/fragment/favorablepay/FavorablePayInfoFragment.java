/*
 * Shows a pay-bill order to a merchant and lets them confirm it, or agree to or refuse a refund
 * the user asked for. onCreateView runs initData, which reads the ids and starts loadOrder, and
 * then initView, which wires the buttons and toolbar. loadOrder fetches the order, and a RESULT_OK
 * response calls bindOrder. That method reveals the page and chooses the labels and buttons from
 * the order status and the refusal flag. Each action sends its request, and on RESULT_OK calls
 * loadOrder again so the screen is rebuilt from server state. Refusing and confirming also post an
 * OrderValidateSuccessEvent on the default EventBus.
 */
package com.tn.omg.merchant.app.fragment.favorablepay;

import static com.tn.omg.merchant.utils.MiscUtils.orZero;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.popup.RefundRefusedPopup;
import com.tn.omg.merchant.databinding.FragmentMerchantPillinfoBinding;
import com.tn.omg.merchant.model.merchant.GroupVCodeBody;
import com.tn.omg.merchant.model.merchant.PillListBody;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class FavorablePayInfoFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * The boxed ids are filled from Bundle.getLong in initData, so a missing argument becomes 0.
	 * They are reused by every request.
	 */
	private Long merchantId;
	private Long orderId;
	private Order order;

	FragmentMerchantPillinfoBinding binding;
	/**
	 * The popup is kept in a field so the refusal callback can dismiss it once the server accepts
	 * the reason.
	 */
	RefundRefusedPopup reasonDialog;


	public static FavorablePayInfoFragment newInstance(Bundle args) {
		FavorablePayInfoFragment fragment = new FavorablePayInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_merchant_pillinfo,container,false);
		initData();
		initView();
		return binding.getRoot();
	}

	/**
	 * This uses the same endpoint and id-in-path form as the other order screens. It can run many
	 * times: once on start and again after each successful action.
	 */
	private void loadOrder() {

		HttpClient.getInstance().postApiFormWithCallback(String.format("api/order/%s", orderId),
				RequestHeaders.createHeaders(merchantId), new ApiCallback() {
					@Override
					public void onError(int errorCode) {
					}

					@Override
					public void onSuccess(ApiResult result) {
						if(result.getErrcode() == ApiResult.RESULT_OK){
							order = JsonUtil.parseObject(result.getData(), Order.class);
							bindOrder();
						} else if(result.getErrcode() == 208140){
							SnackbarUtils.showLong("订单不存在");
							goBack();
						}
					}
				});
	}

	private void bindOrder() {

		// The content becomes visible here, only after a successful load has produced an order to
		// bind.
		binding.parentLayout.setVisibility(View.VISIBLE);

		int status = order.getStatus();

		//验证
		if (status == 2) {
			binding.statusText.setText("核实");
			binding.refuseLayout.setVisibility(View.GONE);
			binding.confirmButton.setVisibility(View.VISIBLE);
		}
		// 已验证
		else if (status == 5) {
			binding.statusText.setText("已核实");
			binding.refuseLayout.setVisibility(View.GONE);
			binding.confirmButton.setVisibility(View.GONE);
		}
		// 退款中
		else if (status == 6) {
			binding.refuseLayout.setVisibility(View.VISIBLE);
			// Statuses 6, 7 and 8 read the refund through the order's QR code, so they rely on
			// both being present in the response.
			binding.reasonText.setText(order.getQrCode().getRefund().getReason());
			binding.refuseTimeText.setText(DateUtil.formatDate(order.getQrCode().getRefund().getTime(), "yyyy-MM-dd HH:mm:ss"));
			binding.nickNameText.setText(order.getUser().getNickName());
			binding.confirmButton.setVisibility(View.GONE);
			// fpRefused has three states. Null means the merchant has not decided yet, so agree
			// and refuse are offered. True means refused, and false means the refund is going
			// ahead.
			if(order.getFpRefused() == null){
				binding.statusText.setText("用户申请退款");
				binding.agreeButton.setVisibility(View.VISIBLE);
				binding.refuseButton.setVisibility(View.VISIBLE);
			}else if(order.getFpRefused()){
				binding.statusText.setText("已拒绝退款");
				binding.agreeButton.setVisibility(View.GONE);
				binding.refuseButton.setVisibility(View.GONE);
			}else{
				binding.statusText.setText("退款中");
				binding.agreeButton.setVisibility(View.GONE);
				binding.refuseButton.setVisibility(View.GONE);
			}
		}
		//已退款
		else if (status == 7) {
			binding.statusText.setText("已退款");
			binding.refuseLayout.setVisibility(View.VISIBLE);
			binding.reasonText.setText(order.getQrCode().getRefund().getReason());
			binding.refuseTimeText.setText(DateUtil.formatDate(order.getQrCode().getRefund().getTime(), "yyyy-MM-dd HH:mm:ss"));
			binding.nickNameText.setText(order.getUser().getNickName());
			binding.confirmButton.setVisibility(View.GONE);
			binding.agreeButton.setVisibility(View.GONE);
			binding.refuseButton.setVisibility(View.GONE);
		}
		else if (status == 8) {
			// This uses the same three-way decision as status 6, except the refused label here is
			// "拒绝退款" rather than "已拒绝退款".
			if(order.getFpRefused() == null){
				binding.statusText.setText("用户申请退款");
				binding.agreeButton.setVisibility(View.VISIBLE);
				binding.refuseButton.setVisibility(View.VISIBLE);
			}else if(order.getFpRefused()){
				binding.statusText.setText("拒绝退款");
				binding.agreeButton.setVisibility(View.GONE);
				binding.refuseButton.setVisibility(View.GONE);
			}else{
				binding.statusText.setText("退款中");
				binding.agreeButton.setVisibility(View.GONE);
				binding.refuseButton.setVisibility(View.GONE);
			}
			binding.refuseLayout.setVisibility(View.VISIBLE);
			binding.reasonText.setText(order.getQrCode().getRefund().getReason());
			binding.refuseTimeText.setText(DateUtil.formatDate(order.getQrCode().getRefund().getTime(), "yyyy-MM-dd HH:mm:ss"));
			binding.nickNameText.setText(order.getUser().getNickName());
			binding.confirmButton.setVisibility(View.GONE);
		}

		binding.orderNoText.setText(order.getOrderNo());
		binding.phoneText.setText(order.getUser().getPhone());
		binding.timeText.setText(DateUtil.formatDateTime(order.getCreateTime()));
		binding.payableAmountText.setText("¥" + order.getPayableAmount());

		// The comparison uses doubleValue, so a value of 0 or 0.00 both hide the row. Only a
		// nonzero amount is shown.
		if (order.getUnFavorableAmount() == null || order.getUnFavorableAmount().doubleValue() == 0) {
			binding.unfavorableAmountLayout.setVisibility(View.GONE);
		} else {
			binding.unfavorableAmountLayout.setVisibility(View.VISIBLE);
			binding.unfavorableAmountText.setText("¥" + order.getUnFavorableAmount());
		}

		// A discount of 100 hides the discount row. The text below is still set, so it is correct
		// if a later bind shows the row.
		if (order.getDiscount() == 100) {
			binding.discountLayout.setVisibility(View.GONE);
		} else {
			binding.discountLayout.setVisibility(View.VISIBLE);
		}
		binding.discountText.setText(MiscUtils.scaleDownByTen(order.getDiscount()) + "折");
		// realAmount + payPoint + payPointNoCharge + payBalance, a null one counting as zero, rounded
		// half-down to two places: 12.345 shows ¥:12.34.
		binding.realAmountText.setText("¥:" + orZero(order.getRealAmount()).add(orZero(order.getPayPoint())).add(orZero(order.getPayPointNoCharge())).add(orZero(order.getPayBalance())).setScale(2,BigDecimal.ROUND_HALF_DOWN));
	}

	//同意退款
	private void showAgreeDialog() {
		// This is only reachable through the agree button, which is visible only after bindOrder.
		// That means order is already loaded when the positive button reads its id.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("温馨提示")
				.setMessage("退款后，款项会返回给消费者。确定给消费者退款吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PillListBody body = new PillListBody();
						body.setOrderId(order.getId());
						// The agree request carries only the order id, while the refusal below
						// also sends merchantId and a reason. Success reloads the order, which
						// hides the buttons once fpRefused is set.
						HttpClient.getInstance().postAltJsonAndForm("api/refund/agreeFpRefund",
								RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
									@Override
									public void onError(int errorCode) {

									}

									@Override
									public void onSuccess(ApiResult result) {
										if (result.getErrcode() == ApiResult.RESULT_OK) {
											SnackbarUtils.showLong("已同意退款");
											loadOrder();
										}
									}
								});
					}
				}).setNegativeButton("取消", null);
		builder.create().show();
	}

	//拒绝退款
	private void showRefuseDialog() {
		// The popup is subclassed inline so submitReason can send the typed reason.
		reasonDialog = new RefundRefusedPopup(activity) {
			@Override
			public void submitReason(String reason) {
				PillListBody body = new PillListBody();
				body.setOrderId(order.getId());
				body.setMerchantId(merchantId);
				body.setReason(reason);
				HttpClient.getInstance().postAltJsonAndForm("api/refund/refuseFpRefund",
						RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
							@Override
							public void onError(int errorCode) {

							}

							@Override
							public void onSuccess(ApiResult result) {
								// Dismissing happens only on RESULT_OK, so on any other result the
								// popup stays open with the reason still available to resubmit.
								if (result.getErrcode() == ApiResult.RESULT_OK) {
									SnackbarUtils.showLong("操作成功");
									EventBus.getDefault().post(new OrderValidateSuccessEvent());
									loadOrder();
									reasonDialog.dismiss();
								}
							}
						});
			}
		};
		// The popup is centred over the page content with no offset.
		reasonDialog.showAtLocation(binding.parentLayout, Gravity.CENTER, 0, 0);
	}

	//验证
	private void showConfirmDialog() {
		// The progress dialog opens before the validation request and is closed in both callbacks.
		// A failed or rejected request therefore does not leave it showing.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("温馨提示")
				.setMessage("确定给核实该买单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						GroupVCodeBody body = new GroupVCodeBody();
						// Confirmation uses orderId from the arguments, not the loaded order, with
						// one code and no detail returned.
						body.setId(orderId);
						body.setCodeNum(1);
						body.setReturnDetail(false);
						((BaseActivity) activity).showProgressDialog("核实中...");
						HttpClient.getInstance().postAltJsonAndForm("api/order/validation",
								RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
									@Override
									public void onError(int errorCode) {
										((BaseActivity) activity).dismissProgressDialog();
									}

									@Override
									public void onSuccess(ApiResult result) {
										((BaseActivity) activity).dismissProgressDialog();
										if (result.getErrcode() == ApiResult.RESULT_OK) {
											((BaseActivity) activity).dismissProgressDialog();
											if(result.getErrcode() == ApiResult.RESULT_OK){
												// The order is reloaded so this screen shows the
												// verified state. The event then lets other screens
												// that subscribe to it refresh too.
												loadOrder();
												LogUtil.verbose("发送验证成功通知");
												EventBus.getDefault().post(new OrderValidateSuccessEvent());
											}
										}
									}
								});
					}
				}).setNegativeButton("取消", null);
		builder.create().show();

	}

	/**
	 * loadOrder starts before initView wires the listeners. This works because bindOrder only runs
	 * later, from the response callback, and binding was already inflated by onCreateView.
	 */
	public void initData() {
		merchantId = getArguments().getLong("MERCHANTID");
		orderId = getArguments().getLong("ORDERNO");
		loadOrder();
	}

	public void initView() {

		binding.agreeButton.setOnClickListener(this);
		binding.refuseButton.setOnClickListener(this);
		binding.confirmButton.setOnClickListener(this);

		binding.appToolbar.toolbar.setTitle("买单详情");
		binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
		binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}

	/**
	 * One listener serves the three buttons registered in initView, told apart by view id. Any
	 * other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_agree:
				showAgreeDialog();
				break;
			case R.id.btn_refuse:
				showRefuseDialog();
				break;
			case R.id.btn_comfirm:
				showConfirmDialog();
				break;
		}
	}
}
