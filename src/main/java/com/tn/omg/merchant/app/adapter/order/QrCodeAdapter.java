/*
 * Binds an order's redemption codes into rows showing the code with spaces inserted and a status
 * label. Codes without a refund document read as unused or used, and used ones show their
 * verification time when showTime is on and a time exists. Codes with a refund document read as
 * refunding, refunded or failed, and only those rows enable the status label.
 */
package com.tn.omg.merchant.app.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.order.QrCode;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.MiscUtils;

import java.util.List;

public class QrCodeAdapter extends CommonAdapter<QrCode> {

    /**
     * Defaults to showing verification times; setShowTime(false) hides them on later binds.
     */
    private boolean showTime = true;

    public QrCodeAdapter(Context context, List<QrCode> items) {
        super(context, items, R.layout.item_order_code);
    }

    @Override
    public void convert(ItemHolder holder, int position, final QrCode data) {

        final TextView tv_status = holder.getView(R.id.tv_status);
        holder.setText(R.id.tv_code, MiscUtils.formatWithSpaces(data.getCode()));

        if(data.getRefundMentDoc() == null) {
            if (!data.isUsed()) {
                tv_status.setText("未消费");
                tv_status.setEnabled(false);
                holder.setVisibility(R.id.tv_time, View.GONE);
            } else {
                tv_status.setText("已消费");
                tv_status.setEnabled(false);
                if (showTime && data.getCompletionTime() != null) {
                    holder.setVisibility(R.id.tv_time, View.VISIBLE);
                    holder.setText(R.id.tv_time, "验证时间：" + DateUtil.formatDate(data.getCompletionTime(), "yyyy年MM月dd日 HH:mm:ss"));
                } else {
                    holder.setVisibility(R.id.tv_time, View.GONE);
                }
            }
            // Rows without a refund document drop any root click listener, so a recycled row
            // handles no taps.
            holder.setOnClickListener(R.id.root, null);
        }else{  //退款类型
            // Refund rows never show a time.
            holder.setVisibility(R.id.tv_time, View.GONE);
            // Refund states 0, 1, 2 and 5 all read as refunding, 3 as refunded and 4 as failed;
            // e.g. state 5 shows 退款中.
            if(data.getRefundMentDoc().getStatus() == 0 || data.getRefundMentDoc().getStatus() == 5
                    ||data.getRefundMentDoc().getStatus() == 1
                    ||data.getRefundMentDoc().getStatus() == 2) {
                tv_status.setText("退款中");
                tv_status.setEnabled(true);
            }else if(data.getRefundMentDoc().getStatus() == 3){
                tv_status.setText("已退款");
                tv_status.setEnabled(true);
            }else if(data.getRefundMentDoc().getStatus() == 4){
                tv_status.setText("退款失败");
                tv_status.setEnabled(true);
            }
        }
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
