/*
 * Shows a merchant's finance summary: today's income, the last withdrawal time, the account
 * balance and whether a bank card is bound. It also routes taps to the income list, withdrawal,
 * withdrawal history and bank card screens. onCreateView inflates the binding and then calls
 * setupViews. setupViews reads the Merchant passed under MERCHANTID, shows a progress dialog and
 * starts the income and capital account requests, whose callbacks write the amounts into the
 * binding. The refresh menu item repeats both requests.
 */
package com.tn.omg.merchant.app.fragment.finance;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.BaseActivity;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.app.fragment.income.DrawPrepareFragment;
import com.tn.omg.merchant.app.fragment.income.DrawRecordListFragment;
import com.tn.omg.merchant.databinding.FragmentBalanceBinding;
import com.tn.omg.merchant.model.Merchant;
import com.tn.omg.merchant.model.capital.CapitalAccount;
import com.tn.omg.merchant.model.draw.Income;
import com.tn.omg.merchant.net.ApiCallback;
import com.tn.omg.merchant.net.ApiResult;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.net.RequestHeaders;
import com.tn.omg.merchant.net.RequestParams;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.JsonUtil;

import java.math.BigDecimal;
import java.util.Date;

public class BalanceFragment extends BaseFragment implements View.OnClickListener {
    FragmentBalanceBinding binding;
    RequestParams requestParams;
    private Merchant merchant;
    private Income income;

    /**
     * Expects a bundle with a Serializable Merchant under the key MERCHANTID, because setupViews
     * casts that entry and dereferences it.
     */
    public static BalanceFragment newInstance(Bundle bundle) {
         BalanceFragment fragment = new BalanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a dialog with the given title and message and one positive button that runs the
     * passed listener; both callers just dismiss the dialog there.
     */
    private void showAlert(String title, String content, DialogInterface.OnClickListener onClickListener) {
        // 对话框
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setTitle(title)
                .setPositiveButton("关闭", onClickListener)
                .create().show();
    }

    private void setupViews() {
        // The Merchant must be present here: its id goes into every request header, and its bcId
        // decides how the bank row below behaves.
        merchant = (Merchant) getArguments().getSerializable("MERCHANTID");

        // Created before loadIncome runs, because loadIncome writes the date and flag into it.
        requestParams = new RequestParams();
        ((BaseActivity) activity).showProgressDialog("请稍候...");
        loadIncome();
        loadCapitalAccount();
        binding.toolbar.toolbar.setTitle("财务结款");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
        binding.toolbar.toolbar.inflateMenu(R.menu.refresh);
        // The refresh item reruns both requests without showing the progress dialog again;
        // returning false leaves the menu event unconsumed.
        binding.toolbar.toolbar.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                loadIncome();
                loadCapitalAccount();
                return false;
            }
        });

        binding.todayIncomeLayout.setOnClickListener(this);
        binding.drawMoneyLayout.setOnClickListener(this);
        binding.drawRecordLayout.setOnClickListener(this);
        binding.incomeIcon.setOnClickListener(this);
        binding.balanceIcon.setOnClickListener(this);
        // A card counts as bound only when bcId is non-null and positive, and only then does the
        // bank row get a click listener. With bcId null or 0 the row shows the unbound text, and
        // BankFragment cannot be opened from here.
        if (merchant.getBcId() != null && merchant.getBcId() > 0) {
            binding.bankView.setText("1张");
            binding.bankLayout.setOnClickListener(this);
        } else {
            binding.bankView.setText("暂未绑定");
        }
    }

    /**
     * Posts to the capital account endpoint with headers built from the merchant id, and closes
     * the progress dialog on either outcome.
     */
    private void loadCapitalAccount() {
        HttpClient.getInstance().postApiFormWithCallback("api/merchantCapitalAccount/getCapitalAccount", RequestHeaders.createHeaders(merchant.getId()), new ApiCallback() {
            @Override
            public void onError(int statusCode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                ((BaseActivity) activity).dismissProgressDialog();
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    CapitalAccount capitalAccount = JsonUtil.parseObject(apiResult.getData(), CapitalAccount.class);
                    // Rounds to two places with ties going down; for example, a balance of 12.345
                    // shows as ¥12.34 and 12.346 shows as ¥12.35.
                    binding.balanceView.setText("¥" + capitalAccount.getBalance().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                }
            }
        });
    }

    private void loadIncome() {
        // The date sent is today's, formatted as yyyy-MM-dd, so the figure covers only the current
        // day. The Income time parsed below is shown as the last withdrawal time.
        requestParams.put("date", DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        requestParams.put("returnTime", true);
        HttpClient.getInstance().postAltFormWithQuery("api/bill/income", RequestHeaders.createHeaders(merchant.getId()), requestParams, new ApiCallback() {
            @Override
            public void onError(int statusCode) {
                ((BaseActivity) activity).dismissProgressDialog();
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // On an OK reply the Income is kept in the field and its amount is rounded the
                // same way as the balance. The progress dialog is closed here only for a non-OK
                // errcode, and otherwise in onError.
                if (apiResult.getErrcode() == ApiResult.RESULT_OK) {
                    income = JsonUtil.parseObject(apiResult.getData(), Income.class);
                    binding.incomeView.setText("¥" + income.getIncome().setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    binding.timeView.setText("上次提款时间" + DateUtil.formatDate(income.getTime(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    ((BaseActivity) activity).dismissProgressDialog();
                }
            }
        });
    }

    private void showTodayIncomeTip() {
        showAlert("今日收益", "今日0:00:00到此刻商家应得的总收益金额", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void showBalanceTip() {
        showAlert("账户余额", "账户余额是实时的众享待结款金额，即众享代收金额中已消费未结算的金额", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Most branches use a bundle holding the merchant id as a long under MERCHANTID. The withdraw
     * and bank branches build their own bundle with the whole Merchant under that same key, so the
     * key's value type depends on the target fragment.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("MERCHANTID", merchant.getId());
        switch (v.getId()) {
            case R.id.ll_todayIncome:   // 今日收益
                bundle.putLong("BILLTYPEID", -1);
                openFragment(IncomeListFragment.newInstance(bundle));
                break;
            // The two icon ids only open explanatory dialogs and never navigate.
            case R.id.imageView1:
                showTodayIncomeTip();
                break;
            case R.id.imageView2:
                showBalanceTip();
                break;
            case R.id.home_ll_drawrecord:   // 提款记录
                openFragment(DrawRecordListFragment.newInstance(bundle));
                break;
            case R.id.home_ll_drawmoney:    // 提款
                Bundle drawBundle = new Bundle();
                drawBundle.putSerializable("MERCHANTID", merchant);
                openFragment(DrawPrepareFragment.newInstance(drawBundle));
                break;
            case R.id.home_ll_bank:         // 绑定银行卡
                Bundle bankBundle = new Bundle();
                bankBundle.putSerializable("MERCHANTID", merchant);
                openFragment(BankFragment.newInstance(bankBundle));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews runs, since setupViews and the request
        // callbacks write into it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false);
        setupViews();
        return binding.getRoot();
    }

}
