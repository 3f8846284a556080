/*
 * Confirms a withdrawal to a bank card. It shows the card's holder name, bank and account, then
 * sends the withdrawal amount to the server when confirmed. On an OK reply it parses the returned
 * Withdrawal, posts a FragmentHolder event that opens the success screen, and closes itself.
 */
package com.tn.omg.merchant.app.view.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.income.DrawMoneySuccessFragment;
import com.tn.omg.merchant.databinding.DialogBankcardsureBinding;
import com.tn.omg.merchant.model.draw.Withdrawal;
import com.tn.omg.merchant.model.merchant.BankCard;
import com.tn.omg.merchant.model.merchant.DrawMomeyBody;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 确认提款dialog
 */
public class WithdrawConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Stored as SupportActivity but cast to BaseActivity for the progress dialog, so callers must
     * pass an activity that is also a BaseActivity, or the cast throws ClassCastException.
     */
    private SupportActivity activity;
    private BankCard bankCard;
    /**
     * The only value placed in the request body; the bank card is displayed but not sent.
     */
    private BigDecimal amount;
    /**
     * Used only to build the request headers.
     */
    private long merchantId;
    DialogBankcardsureBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bankCard is read here, so it must be non-null by the time the dialog is shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_bankcardsure, null, false);
        setContentView(binding.getRoot());
        binding.nameView.setText("开户名:" + bankCard.getName());
        binding.bankView.setText("开户行：" + bankCard.getBankName());
        binding.noView.setText("账 户：" + bankCard.getAccount());

        binding.submitButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    public WithdrawConfirmDialog(SupportActivity activity, BankCard bankCard, BigDecimal amount, long merchantId) {
        super(activity);
        this.activity = activity;
        this.bankCard = bankCard;
        this.amount = amount;
        this.merchantId = merchantId;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitWithdrawal();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

    //提款
    private void submitWithdrawal() {
        DrawMomeyBody body = new DrawMomeyBody();
        body.setAmount(amount);
        ((BaseActivity) activity).showProgressDialog("正在提交...");
        // A PUT request; on error the progress dialog is hidden and this dialog stays open.
        HttpClient.getInstance()
                .putAltJsonAndForm("api/merchant/withdrawal/apply", RequestHeaders.createHeaders(merchantId),
                        body, new ApiCallback() {

                    @Override
                    public void onError(int code) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ((BaseActivity) activity).dismissProgressDialog();
                        // A non-OK errcode leaves the dialog open with nothing shown here, while
                        // OK shows a success message before moving to the success screen.
                        if (result.getErrcode() == ApiResult.RESULT_OK) {
                            SnackbarUtils.showLong("提款成功");
                            Withdrawal withdrawal = JsonUtil.parseObject(result.getData(), Withdrawal.class);
                            Bundle args = new Bundle();
                            args.putSerializable("Withdrawal", withdrawal);
                            EventBus.getDefault().post(new FragmentHolder(DrawMoneySuccessFragment.newInstance(args)));
                            WithdrawConfirmDialog.this.dismiss();
                        }
                    }
                });
    }
}
