/*
 * Shows the details of a merchant's bound bank card. onCreateView inflates the binding, and then
 * setupViews reads the Merchant passed under MERCHANTID, requests the card identified by its bcId
 * and sets up the toolbar. The request callback fills the bank name, holder, branch, account and
 * icon views.
 */
package com.tn.omg.merchant.app.fragment.finance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentBankcardBinding;
import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.merchant.BankCard;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.SnackbarUtils;

public class BankFragment extends BaseFragment {
    FragmentBankcardBinding binding;
    private Merchant merchant;
    private BankCard bankCard;

    /**
     * Expects a Serializable Merchant under MERCHANTID; BalanceFragment opens this screen only
     * when that merchant's bcId is positive.
     */
    public static BankFragment newInstance(Bundle bundle) {
        BankFragment fragment = new BankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {
        merchant = (Merchant) getArguments().getSerializable("MERCHANTID");
        loadBankCard();
        binding.toolbar.toolbar.setTitle("银行账号");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    private void loadBankCard() {
        // The card id goes into the URL path and the merchant id into the headers. A failed
        // request is ignored, so the views stay as they were inflated.
        HttpClient.getInstance().postApiFormWithCallback(String.format("api/merchant/bankCard/%s", merchant.getBcId()), RequestHeaders.createHeaders(merchant.getId()), new ApiCallback() {
            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    bankCard = JsonUtil.parseObject(apiResult.getData(), BankCard.class);
                    // An OK reply with no card data shows a snackbar instead of details, and a
                    // non-OK errcode shows nothing at all.
                    if (bankCard == null) {
                        SnackbarUtils.showLong("还未添加银行卡");
                    } else {
                        // Loads the card icon center-cropped with a cross-fade, and falls back to
                        // the bg_snatch_record drawable if loading fails.
                        Glide.with(activity).load(bankCard.getIcon()).centerCrop().crossFade()
                                .error(R.drawable.bg_snatch_record).into(binding.bankImage);
                        binding.bankNameView.setText("银行：" + bankCard.getBankName());
                        binding.userView.setText("持卡人：" + bankCard.getName());
                        binding.branchView.setText("支行：" + bankCard.getBranch());
                        binding.bankCardView.setText("账号：" + bankCard.getAccount());
                    }
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before setupViews, because the request callback writes into these views.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankcard, container, false);
        setupViews();
        return binding.getRoot();
    }
}
