/*
 * Renders a withdrawal passed in the arguments as a three-step progress view. onCreateView
 * inflates the layout and sets up the toolbar. initData then reads the Withdrawal and calls
 * bindStatus, so the binding exists before any field is written. Nothing is fetched from the
 * network; all data comes from the argument.
 */
package com.tn.omg.merchant.app.fragment.income;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.FragmentDrawmoneyStatusBinding;
import com.tn.omg.merchant.model.draw.Withdrawal;
import com.tn.omg.merchant.utils.DateUtil;

public class DrawMoneySuccessFragment extends BaseFragment {
    FragmentDrawmoneyStatusBinding binding;
    private Withdrawal withdrawal;

    /**
     * The Bundle must carry a Serializable Withdrawal under the key "Withdrawal"; initData casts
     * it without any check.
     */
    public static DrawMoneySuccessFragment newInstance(Bundle params) {
        DrawMoneySuccessFragment fragment = new DrawMoneySuccessFragment();
        fragment.setArguments(params);
        return fragment;
    }

    public void initData() {
      withdrawal = (Withdrawal) getArguments().getSerializable("Withdrawal");
        bindStatus();
    }

    public void initView() {
        //toolbar
        binding.appToolbar.toolbar.setTitle("提现详情");
        binding.appToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_2x);
        binding.appToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawmoney_status, container, false);
        // initView must follow inflation and initData must follow both, since bindStatus writes
        // straight into the binding.
        initView();
        initData();
        return binding.getRoot();
    }

  /**
   * Marks steps by status. 0 completes step one and shows its request time; 1 completes step two
   * and shows the request and handling times. 2 also puts the success icon on step three and shows
   * the completion time, and any other status leaves every step unmarked. For example, status 1
   * sets imgStatus02, viewStatus02 and only the first two time fields.
   */
  private void bindStatus(){
        // The bank line reads as the bank name followed by the account in parentheses; getBankCard
        // is dereferenced directly.
        binding.tvBank.setText(withdrawal.getBankCard().getBankName() + "(" + withdrawal.getBankCard().getAccount() + ")");
        binding.tvAccount.setText("¥" + withdrawal.getAmount());

        switch (withdrawal.getStatus()) {
            case 0:
                binding.imgStatus01.setImageResource(R.drawable.ic_step_done);
                binding.viewStatus01.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.tvStatus01Time.setText(DateUtil.formatDate(withdrawal.getTime(), "yyyy年MM月dd日 HH:mm:ss"));
                break;
            case 1:
                binding.imgStatus02.setImageResource(R.drawable.ic_step_done);
                binding.viewStatus02.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.tvStatus01Time.setText(DateUtil.formatDate(withdrawal.getTime(), "yyyy年MM月dd日 HH:mm:ss"));
                binding.tvStatus02Time.setText(DateUtil.formatDate(withdrawal.getHandleTime(), "yyyy年MM月dd日 HH:mm:ss"));
                break;
            case 2:
                binding.imgStatus02.setImageResource(R.drawable.ic_step_done);
                binding.viewStatus02.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                binding.imgStatus03.setImageResource(R.drawable.ic_success);
                binding.tvStatus01Time.setText(DateUtil.formatDate(withdrawal.getTime(), "yyyy年MM月dd日 HH:mm:ss"));
                binding.tvStatus02Time.setText(DateUtil.formatDate(withdrawal.getHandleTime(), "yyyy年MM月dd日 HH:mm:ss"));
                binding.tvStatus03Time.setText(DateUtil.formatDate(withdrawal.getCompleteTime(), "yyyy年MM月dd日 HH:mm:ss"));
                break;
            default:
                break;
        }
        // Shown for every status, the default case included, once the bank and amount lines are
        // set.
        binding.llParent.setVisibility(View.VISIBLE);
    }
}
