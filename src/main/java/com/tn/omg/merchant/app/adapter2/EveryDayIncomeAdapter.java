/*
 * Lists per-day income summaries, each row showing a date string, the bill count and the formatted
 * amount. Tapping a row posts a FragmentHolder for IncomeListFragment on the default EventBus for
 * that date. The setters configure merchant id, bill type and type ids, which are read when a row
 * is tapped, so values set later apply to later taps without rebinding.
 */
package com.tn.omg.merchant.app.adapter2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.finance.IncomeListFragment;
import com.tn.omg.merchant.model.income.EveryDayIncome;
import com.tn.omg.merchant.utils.MiscUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EveryDayIncomeAdapter extends CommonAdapter<EveryDayIncome> {

    private long merchantId;
    /**
     * Null means no bill-type filter; the tap then sends BILLTYPEID -1.
     */
    private Integer billType;
    private Long zeroTypeId,oneTypeId;

    public EveryDayIncomeAdapter(Context context, List<EveryDayIncome> datas) {
        super(context, datas, R.layout.item_everyday_income);
    }


    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public void convert(ItemHolder holder, int position, final EveryDayIncome income) {
       holder.setText(R.id.tv_time,income.getTime());
        // Appending "" turns the count into text.
        holder.setText(R.id.tv_num,income.getBills()+"");
        holder.setText(R.id.tv_price,"¥"+ MiscUtils.formatMoney(income.getAmount()));

        holder.setOnClickListener(R.id.cv_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                bundle.putString("DATE_INCOME",income.getTime());
                // Bill type 1 adds oneTypeId and 0 adds zeroTypeId under typeid; any other type
                // sends only BILLTYPEID. For example, type 0 with zeroTypeId 7 gives BILLTYPEID 0
                // and typeid 7. putLong unboxes the matching id, so it must be set before the tap.
                if(billType!=null){
                    bundle.putLong("BILLTYPEID",billType.intValue());
                    if(billType.intValue()==1){
                        bundle.putLong("typeid",oneTypeId);
                    }else if(billType.intValue()==0){
                        bundle.putLong("typeid",zeroTypeId);
                    }
                }else{
                    bundle.putLong("BILLTYPEID",-1L);
                }
                EventBus.getDefault().post(new FragmentHolder(IncomeListFragment.newInstance(bundle)));
            }
        });
    }


    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public void setZeroTypeId(Long zeroTypeId) {
        this.zeroTypeId = zeroTypeId;
    }

    public void setOneTypeId(Long oneTypeId) {
        this.oneTypeId = oneTypeId;
    }
}
