/*
 * Prepares a merchant withdrawal: it loads the bound bank card, then the withdrawable balance, and
 * lets the user enter an amount before opening a confirmation dialog. initData shows a progress
 * dialog and starts loadBankCard, which chains into loadBalance on success; whichever callback
 * ends the chain dismisses the dialog. A TextWatcher keeps the amount field to at most two
 * decimals, allows no digit after a leading zero and caps the amount at balance, mirroring the
 * text into withdrawAmount. onClick checks bankCard, balance and withdrawAmount in that order
 * before showing WithdrawConfirmDialog, and onHiddenChanged reloads card and balance whenever the
 * fragment is shown again.
 */
package com.tn.omg.merchant.app.fragment.income;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.view.dialog.WithdrawConfirmDialog;
import com.tn.omg.merchant.databinding.FragmentMerchartDrawprepareBinding;
import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.merchant.BankCard;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

import java.math.BigDecimal;

public class DrawPrepareFragment extends BaseFragment implements View.OnClickListener {
    FragmentMerchartDrawprepareBinding binding;
    /**
     * Starts at zero, so until loadBalance succeeds both the submit button and the fill-all action
     * report a zero balance.
     */
    private BigDecimal balance = BigDecimal.ZERO;
    private Merchant merchant;
    private BankCard bankCard;
    /**
     * Kept in step with the amount field by afterTextChanged; it is zero whenever the field is
     * empty.
     */
    private BigDecimal withdrawAmount = BigDecimal.ZERO;

    public static DrawPrepareFragment newInstance(Bundle params) {
        DrawPrepareFragment fragment = new DrawPrepareFragment();
        fragment.setArguments(params);
        return fragment;
    }

    public void initData() {
        // The "MERCHANTID" argument holds a whole Merchant. Its id goes into request headers and
        // the dialog, and its bcId selects the card.
        merchant = (Merchant) getArguments().getSerializable("MERCHANTID");
        ((BaseActivity) activity).showProgressDialog("请稍候，加载中...");
        loadBankCard();
    }

    public void initView() {
        //toolbar
        binding.toolbar.toolbar.setTitle("提现");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
        binding.submitButton.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops digits past the second decimal. For "12.345" the dot is at index 2 and 6 -
                // 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34" with the cursor
                // at the end. Each setText re-enters this watcher with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        binding.editText.setText(s);
                        binding.editText.setSelection(s.length());
                    }
                }
                //内容只有"."时前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.editText.setText(s);
                    binding.editText.setSelection(2);
                }
                //判断首字符为0，第二字符不能输入数字
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.editText.setText(s.subSequence(0, 1));
                        binding.editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit check reads the field itself rather than s, since the edits in
                // onTextChanged may have replaced the text.
                String text = binding.editText.getText().toString();
                // An empty field clears the icon and resets withdrawAmount, so submit then reports
                // an amount that is not above zero.
                if (TextUtils.isEmpty(s)) {
                    binding.tvHint.setText("请输入提现金额");
                    binding.editText.setCompoundDrawables(null, null, null, null);
                    withdrawAmount = BigDecimal.ZERO;
                } else {
                    // A lone dot is cleared here instead of being parsed.
                    if (".".equals(s.toString().trim())) {
                        binding.editText.setText("");
                    } else {
                        binding.tvHint.setText("");
                        // Parsed through a double: "12.34" yields a BigDecimal of 12.34.
                        withdrawAmount = BigDecimal.valueOf(Double.parseDouble(text));
                        LogUtil.verbose("输入米：" + withdrawAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN) + "," + String.valueOf(balance));
                        // compareTo returns 1 only when the amount exceeds balance; the last typed
                        // character is then removed and the cursor moved to the end. With a
                        // balance of 100, typing "100.5" shows the warning and leaves "100.",
                        // which is no longer larger. The setText runs the watcher again, so an
                        // amount that is still too large keeps being shortened.
                        if (withdrawAmount.compareTo(balance) == 1) {
                            SnackbarUtils.showLong("不能超过支付金额¥:" + balance.setScale(2, BigDecimal.ROUND_HALF_DOWN));
                            binding.editText.setText(text.substring(0, text.length() - 1));
                            binding.editText.setSelection(binding.editText.getText().toString().length());
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchart_drawprepare, container, false);
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                KeyboardUtils.hideKeyboard(activity, binding.editText);
                // The checks run in this order and each stops at the first failure: no card, then
                // a zero balance, then an amount not above zero.
                if (bankCard == null) {
                    SnackbarUtils.showLong("您的店铺还未绑定银行卡，请联系示例客服绑定");
                    return;
                }

                if (balance.compareTo(BigDecimal.ZERO) == 0) {
                    SnackbarUtils.showLong("可提款金额等于0");
                    return;
                }

                if (withdrawAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    SnackbarUtils.showLong("提款金额必须大于0");
                    return;
                }

                // The dialog receives the card, the amount and the merchant id; this fragment
                // itself sends no withdrawal request.
                Dialog dialog = new WithdrawConfirmDialog(activity, bankCard, withdrawAmount, merchant.getId());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                break;
            case R.id.tv_all:
                if (balance.compareTo(BigDecimal.ZERO) == 0) {
                    SnackbarUtils.showLong("可提现金额为0");
                    return;
                }
                // Fills the field with balance truncated to two decimals, so 12.349 becomes
                // "12.34". The setText triggers the watcher, which sets withdrawAmount.
                binding.editText.setText(balance.setScale(2,BigDecimal.ROUND_DOWN) + "");
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible the card and balance are fetched again; no
        // progress dialog is shown first, but loadBalance still dismisses one.
        if (!hidden) {
            loadBankCard();
        }
    }

    private void loadBankCard() {
        // Without a bcId no card request is made and bankCard keeps its earlier value, so on a
        // first load submit refuses; the balance is still fetched.
        if (merchant.getBcId() == null) {
            SnackbarUtils.showLong("还未添加银行卡");
            binding.tvBankName.setText("请联系示例客服，添加银行卡。");
            loadBalance();
        } else {
            // The card id goes into the path and the merchant id into the headers.
            HttpClient.getInstance().postApiFormWithCallback(String.format("api/merchant/bankCard/%s", merchant.getBcId()), RequestHeaders.createHeaders(merchant.getId()), new ApiCallback() {
                @Override
                public void onSuccess(ApiResult result) {
                    if (result.getErrcode() == ApiResult.RESULT_OK) {
                        bankCard = JsonUtil.parseObject(result.getData(), BankCard.class);
                        // A missing card ends the chain here, so the balance is not loaded and the
                        // dialog has to be dismissed at this point.
                        if (bankCard == null) {
                            ((BaseActivity) activity).dismissProgressDialog();
                            SnackbarUtils.showLong("还未添加银行卡");
                        } else {
                            Glide.with(activity).load(bankCard.getIcon()).centerCrop().crossFade().error(R.drawable.bg_snatch_record).into(binding.imageView);
                            binding.tvBankName.setText(bankCard.getBankName());
                            binding.tvBankCard.setText(bankCard.getAccount());
                            // Balance is requested only after the card is shown, which keeps one
                            // progress dialog open across both calls.
                            loadBalance();
                        }
                    }else{
                        ((BaseActivity) activity).dismissProgressDialog();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    ((BaseActivity) activity).dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Dismisses the progress dialog on every outcome; on a non-OK errcode or a network error,
     * balance keeps its previous value.
     */
    private void loadBalance() {
        HttpClient.getInstance().postApiFormWithCallback("api/bill/balance", RequestHeaders.createHeaders(merchant.getId()), new ApiCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                ((BaseActivity) activity).dismissProgressDialog();
                if (result.getErrcode() == ApiResult.RESULT_OK) {
                    // Parsed straight from the data field into the BigDecimal that the watcher and
                    // onClick compare against.
                    balance = JsonUtil.parseObject(result.getData(), BigDecimal.class);
                    binding.tvAmount.setText("可提现余额：" + String.valueOf(balance));
                }
            }

            @Override
            public void onError(int errorCode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }
        });
    }
}
