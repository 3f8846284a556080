/*
 * Shows a dialog for choosing how many codes of one order to validate, then posts the choice to
 * the server. The add and minus buttons, a text watcher and the submit check all read the quantity
 * field into the shared num field, and each keeps it between 1 and validatePrepare.getCodeNum().
 * When type equals 5 the quantity row is hidden and no count is sent. On success it posts a notice
 * event, then a FragmentHolder event for the result screen, and only then dismisses itself.
 */
package com.tn.omg.merchant.app.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.event.OrderValidateSuccessEvent;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.dishes.order.DishesOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.model.merchant.GroupVCodeBody;
import com.tn.omg.merchant.model.order.Order;
import com.tn.omg.merchant.model.order.OrderValidatePrepare;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.MiscUtils;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 确定验证数量弹窗
 */
public class OrderValidateDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as a BaseActivity so the network call can show and hide its progress dialog.
     */
    private BaseActivity activity;
    private TextView goodsName, priceText, numText;
    private TextView addButton, minusButton;
    private EditText numEdit;
    private Button submitButton, cancelButton;
    /**
     * Supplies the order id, name, amounts, type and getCodeNum(), the upper bound for every
     * quantity check here.
     */
    private OrderValidatePrepare validatePrepare;
    /**
     * Scratch value shared by the click handlers, the text watcher and submitValidation; each one
     * parses the field again before using it.
     */
    private int num;
    private boolean pending = false;
    private LinearLayout parentLayout;
    private TextView giveGoodsNameText;
    /**
     * 商户Id
     */
    private long merchantId;

    public OrderValidateDialog(BaseActivity activity, OrderValidatePrepare validatePrepare, long merchantId) {
        super(activity);
        this.activity = activity;
        this.validatePrepare = validatePrepare;
        this.merchantId = merchantId;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Empty text counts as 0, and the value only grows while below codeNum: with
                // codeNum 3, "2" becomes "3" and "3" stays "3".
                num = TextUtils.isEmpty(numEdit.getText()) ? 0 : Integer.parseInt(numEdit.getText().toString().trim());
                if (num < validatePrepare.getCodeNum())
                    numEdit.setText("" + (num + 1));
                break;
            case R.id.tv_minus:
                num = TextUtils.isEmpty(numEdit.getText()) ? 0 : Integer.parseInt(numEdit.getText().toString().trim());
                // The floor is 1, so "1" stays "1"; an empty field (read as 0) is left unchanged.
                if (num > 1)
                    numEdit.setText("" + (num - 1));
                break;

            case R.id.btn_submit:
                submitValidation();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_surevnum);
        goodsName = (TextView) findViewById(R.id.tv_goodsName);
        priceText = (TextView) findViewById(R.id.tv_price);
        numText = (TextView) findViewById(R.id.tv_num);
        addButton = (TextView) findViewById(R.id.tv_add);
        minusButton = (TextView) findViewById(R.id.tv_minus);
        numEdit = (EditText) findViewById(R.id.edt_num);
        submitButton = (Button) findViewById(R.id.btn_submit);
        cancelButton = (Button) findViewById(R.id.btn_cancle);

        giveGoodsNameText = (TextView) findViewById(R.id.give_tv_goodsName);
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);

        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps typed values to codeNum: with codeNum 4, typing 9 resets the text to "4"
                // with the cursor at the end. That setText runs this watcher again, which then
                // sees 4 <= 4 and returns, so the recursion stops after one pass.
                try {
                    // Empty text is left alone here; submitValidation rejects it later unless type
                    // is 5.
                    if (!TextUtils.isEmpty(editable)) {
                        num = Integer.parseInt(numEdit.getText().toString().trim());
                        if (num <= validatePrepare.getCodeNum()) {
                            return;
                        } else {
                            numEdit.setText(String.valueOf(validatePrepare.getCodeNum()));
                            numEdit.setSelection(String.valueOf(validatePrepare.getCodeNum()).length());
                        }
                    }
                } catch (NumberFormatException e) {
                    // Text that Integer.parseInt cannot read, such as a value past the int range,
                    // falls back to "1".
                    numEdit.setText("1");
                    numEdit.setSelection(1);
                }
            }
        });
        // For type 5 the quantity controls are hidden and a fixed confirmation message replaces
        // the gift name line.
        if (validatePrepare.getType() == 5) {
            parentLayout.setVisibility(View.GONE);
            findViewById(R.id.tv_user1).setVisibility(View.GONE);
            giveGoodsNameText.setText("验证码正确，请确定验证");
        }
        goodsName.setText(validatePrepare.getOrderName());
        // The shown price is the sum of real amount and paid points, e.g. 20 + 5 is formatted from
        // 25.
        priceText.setText(MiscUtils.formatMoney(validatePrepare.getRealAmount() + validatePrepare.getPayPoint()));
        numText.setText("" + validatePrepare.getCodeNum());
        // Setting the text runs the watcher, which accepts it because it equals codeNum.
        numEdit.setText("" + validatePrepare.getCodeNum());
    }


    private void submitValidation() {
        // Repeats the bounds checks at submit time, because an empty field can still reach this
        // point.
        num = TextUtils.isEmpty(numEdit.getText()) ? 0 : Integer.parseInt(numEdit.getText().toString().trim());
        // Type 5 skips the lower-bound check, so an empty or zero field is accepted for it.
        if (validatePrepare.getType() != 5 && num < 1) {
            SnackbarUtils.showLong("请输入验证数量");
            return;
        }
        if (num > validatePrepare.getCodeNum()) {
            SnackbarUtils.showLong("最多可验证" + validatePrepare.getCodeNum());
            return;
        }
        GroupVCodeBody body = new GroupVCodeBody();
        body.setId(validatePrepare.getId());
        // The count is left out of the body for type 5, so the server receives only the id.
        if (validatePrepare.getType() != 5) {
            body.setCodeNum(num);
        }
        body.setReturnDetail(false);
        LogUtil.verbose("~merchantId~" + merchantId);
        activity.showProgressDialog("请稍候...");
        // Header values come from merchantId. On error, or on a non-OK errcode, only the progress
        // dialog is hidden and this dialog stays open for another try.
        HttpClient.getInstance().postAltJsonAndForm("api/order/validation", RequestHeaders.createHeaders(merchantId), body, new ApiCallback() {
            @Override
            public void onError(int code) {
                activity.dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult result) {
                activity.dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    Order order = JsonUtil.parseObject(result.getData(), Order.class);
                    Bundle args = new Bundle();
                    args.putSerializable("ORDER", order);
                    args.putLong("MERCHANTID", merchantId);
                    LogUtil.verbose("发送验证成功通知");
                    // OrderValidateSuccessEvent is posted on every success, before navigation and whatever the
                    // order type.
                    EventBus.getDefault().post(new OrderValidateSuccessEvent());
                    // The result screen is chosen from the type of the Order returned by the
                    // server, not from validatePrepare.
                    if (order.getType() == 5) {
                        EventBus.getDefault().post(new FragmentHolder(DishesOrderInfoFragment.newInstance(args)));
                    } else {
                        EventBus.getDefault().post(new FragmentHolder(OrderInfoResultFragment.newInstance(args)));
                    }
                    // Calls Dialog.dismiss from the inner callback; this is reached only on an OK
                    // result.
                    OrderValidateDialog.super.dismiss();
                }
            }
        });
    }
}
