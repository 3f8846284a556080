/*
 * Binds each withdrawal record: the formatted time, a checkout-way label, the amount and, when a
 * pay bill is attached, a status label. Tapping a row posts a FragmentHolder on the default
 * EventBus for DrawRecordInfoFragment with the withdrawal's id.
 */
package com.tn.omg.merchant.app.adapter2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.income.DrawRecordInfoFragment;
import com.tn.omg.merchant.model.draw.Withdrawal;
import com.tn.omg.merchant.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WithdrawalRecordAdapter extends CommonAdapter<Withdrawal> {




    public WithdrawalRecordAdapter(Context context, List<Withdrawal> datas) {
        super(context, datas, R.layout.item_drawrecord_list);
    }

    @Override
    public void convert(ItemHolder holder, int position, final Withdrawal withdrawal) {
        holder.setText(R.id.tv_time, DateUtil.formatDate(withdrawal.getTime(), "yyyy-MM-dd HH:mm:ss"));
        TextView checkWay=holder.getView(R.id.tv_type1);
        // Ways 1, 2 and 3 map to self pickup, automatic payment and both. Any other value leaves
        // the label's previous text, and the == 1 check unboxes the Integer.
        if(withdrawal.getCheckoutWay()==1){
            checkWay.setText("自提");
        }else if(withdrawal.getCheckoutWay().intValue()==2){
            checkWay.setText("自动付");
        }else if(withdrawal.getCheckoutWay().intValue()==3){
            checkWay.setText("自提+自动付");
        }
        holder.setText(R.id.tv_price,"¥"+withdrawal.getAmount());
        TextView status=holder.getView(R.id.tv_status);
        // Status is cleared first so a row with no pay bill, or an unmatched status, shows blank
        // instead of text from an earlier binding.
        status.setText("");
        if(withdrawal.getPayBill()!=null){
            // The pay-bill status picks the status text and also colours the checkout-way label:
            // primary for applied, processing and failed, and main_text_2 for completed. With no
            // pay bill the label keeps its earlier colour.
            switch (withdrawal.getPayBill().getStatus()){
                case 0:
                    status.setText("已申请");
                    checkWay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    break;
                case 1:
                    status.setText("受理中");
                    checkWay.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
                    break;
                case 2:
                    status.setText("已完成");
                    checkWay.setTextColor(ContextCompat.getColor(context, R.color.main_text_2));
                    break;
                case 3:
                    status.setText("失败");
                    checkWay.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
                    break;
            }
        }



        holder.setOnClickListener(R.id.cv_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The withdrawal's id is passed under the ACTIVITYID key, which the detail
                // fragment reads.
                bundle.putLong("ACTIVITYID", withdrawal.getId());
                EventBus.getDefault().post(new FragmentHolder(DrawRecordInfoFragment.newInstance(bundle)));
            }
        });
    }

}
