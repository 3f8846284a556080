/*
 * Binds each income Bill row. The name is a fixed mall label for business type 5 and the order
 * name otherwise. The row shows the due amount, total of due plus royalty, royalty, order and
 * validation times, verified count, an optional unfavorable amount and a coloured type badge.
 * Tapping posts a FragmentHolder for IncomeInfoFragment on the default EventBus with the
 * serialized bill and the merchant id from setMerchantId.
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
import com.tn.omg.merchant.app.fragment.income.IncomeInfoFragment;
import com.tn.omg.merchant.model.draw.Bill;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.MiscUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

public class BillListAdapter extends CommonAdapter<Bill> {

    /**
     * Stays 0 until setMerchantId is called, and that value goes into the bundle on tap; it is
     * read at tap time, so a later set applies to later taps.
     */
    private long merchantId;

    public BillListAdapter(Context context, List<Bill> datas) {
        super(context, datas, R.layout.item_income_list);
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public void convert(ItemHolder holder, int position, final Bill bill) {
        // The validation time comes from the bill's own createTime, while the order time below
        // comes from the order's createTime.
        String validateTime = DateUtil.formatDate(bill.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss");
        if(bill.getBusinessType().intValue()==5){
            holder.setText(R.id.tv_name,"乐购商城订单");
        }else{
            holder.setText(R.id.tv_name, bill.getOrder().getOrderName());
        }
        holder.setText(R.id.tv_price, "¥" +bill.getDueAmount() );
        // Total is summed as doubles before formatting; for example, a due amount of 90.00 and
        // royalty of 10.00 pass 100.0 to formatMoney.
        holder.setText(R.id.tv_totalPrice,"¥"+ MiscUtils.formatMoney(bill.getDueAmount().doubleValue()+bill.getRoyaltyMoney().doubleValue()));
        holder.setText(R.id.tv_royaltyMoney,"¥"+ bill.getRoyaltyMoney());
        holder.setText(R.id.tv_time, "下单时间："+DateUtil.formatDate(bill.getOrder().getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));
        holder.setText(R.id.tv_time2,"验证时间："+validateTime);
        // A stored count of 0 is shown as 1, while any other count, such as 3, is shown unchanged.
        int num=bill.getQrCodeNum().intValue()==0?1:bill.getQrCodeNum().intValue();
        holder.setText(R.id.tv_num,"验证数量："+num);
        if(bill.getUnFavorableAmount()!=null){
            holder.setVisibility(R.id.ll_unFavorableAmount,View.VISIBLE);
            // Rounds to two places with ROUND_HALF_DOWN and then converts to double, so 12.345
            // shows ¥12.34 and 12.50 shows ¥12.5.
            holder.setText(R.id.tv_unFavorableAmount,"¥"+ bill.getUnFavorableAmount().setScale(2,BigDecimal.ROUND_HALF_DOWN).doubleValue());
        }else{
           holder.setVisibility(R.id.ll_unFavorableAmount,View.GONE);
        }

        // Badge mapping: 4 → 点, 0 → 团, 1 → 买, 5 → 商城, each with its own colour; any other type
        // hides the badge.
        TextView type=holder.getView(R.id.tv_type);
        if(bill.getBusinessType().intValue()==4){
            type.setVisibility(View.VISIBLE);
            type.setText("点");
            type.setBackgroundColor(ContextCompat.getColor(context, R.color.darkorange2));
        }else  if(bill.getBusinessType().intValue()==0){
            type.setVisibility(View.VISIBLE);
            type.setText("团");
            type.setBackgroundColor(ContextCompat.getColor(context, R.color.darkgreen));
        }else if(bill.getBusinessType().intValue()==1){
            type.setVisibility(View.VISIBLE);
            type.setText("买");
            type.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else if(bill.getBusinessType().intValue()==5){
            type.setVisibility(View.VISIBLE);
            type.setText("商城");
            type.setBackgroundColor(ContextCompat.getColor(context, R.color.qamaster_green));
        }else{
            type.setVisibility(View.GONE);
        }
        // The bill itself is put in the bundle as a Serializable, so the detail screen gets the
        // whole object rather than an id.
        holder.setOnClickListener(R.id.cv_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("bill",bill);
                bundle.putLong("MERCHANTID",merchantId);
                EventBus.getDefault().post(new FragmentHolder(IncomeInfoFragment.newInstance(bundle)));
            }
        });
    }
}
