/*
 * Binds refund applications into rows showing refund number, application time, applicant, auditor,
 * reason and amount. It then shows either a status label or an audit button, based on the
 * application's status and the logged-in user's role. Tapping a row or the button posts a
 * FragmentHolder to the default EventBus to open either the audit screen or the refund detail
 * screen. setMerchantId should be called before rows are tapped, since the id goes into every
 * bundle.
 */
package com.tn.omg.merchant.app.adapter.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.order.RefundAuditFragment;
import com.tn.omg.merchant.app.fragment.order.RefundInfoFragment;
import com.tn.omg.merchant.model.order.RefundAudit;
import com.tn.omg.merchant.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RefundAuditAdapter extends CommonAdapter<RefundAudit>{

    /**
     * Zero until setMerchantId is called, and sent with each bundle under MERCHANTID.
     */
    private long merchantId;

    public RefundAuditAdapter(Context context, List<RefundAudit> items) {
        super(context, items, R.layout.item_refund_audit);
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public void convert(ItemHolder holder, int position, final RefundAudit refundAudit) {

        holder.setText(R.id.tv_refundNo, "退款单号："+ refundAudit.getRefundNo());
        holder.setText(R.id.tv_refundTime, "申请退款时间："+ DateUtil.formatDate(refundAudit.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_admin, "申请人："+ refundAudit.getAdminName());

        // The auditor row appears only for a non-empty name that is not the literal text null;
        // otherwise it is hidden.
        if(refundAudit != null &&!TextUtils.isEmpty(refundAudit.getAuditName())&&!refundAudit.getAuditName().equals("null")){
            holder.setText(R.id.tv_audit, "审核人："+ refundAudit.getAuditName());
            holder.setVisibility(R.id.tv_audit, View.VISIBLE);
        }else{
            holder.setVisibility(R.id.tv_audit, View.GONE);
        }

        holder.setText(R.id.tv_reason, "退款原因："+ refundAudit.getRefundReason());
        holder.setText(R.id.tv_amount, "退款金额："+ refundAudit.getRefundAmount());

        // Status 2 shows the refund outcome and hides the audit button: refund status 1 reads
        // refunding, 3 refunded and 2 failed.
        if (refundAudit.getStatus() == 2) {
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
            if (refundAudit.getRefundStatus() == 1) {
                holder.setText(R.id.tv_status, "退款中");
            } else if (refundAudit.getRefundStatus() == 3) {
                holder.setText(R.id.tv_status, "已退款");
            } else if (refundAudit.getRefundStatus() == 2) {
                holder.setText(R.id.tv_status, "退款失败");
            }
            holder.setVisibility(R.id.button, View.GONE);
        } else if (refundAudit.getStatus() == 0) {
            // For pending status 0, role 2 sees a read-only 待审核 label, while any other role gets
            // the audit button. The role is unboxed, so the logged-in user must have one.
            Integer role = AppContext.getLoginUser().getRole();
            if (role.intValue() == 2) {
                holder.setText(R.id.tv_status, "待审核");
                holder.setVisibility(R.id.tv_status, View.VISIBLE);
                holder.setVisibility(R.id.button, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_status, View.GONE);
                holder.setVisibility(R.id.button, View.VISIBLE);
            }
        } else if (refundAudit.getStatus() == 1) {
            // Status 1 reads as not approved and hides the button.
            holder.setText(R.id.tv_status, "审核未通过");
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
            holder.setVisibility(R.id.button, View.GONE);
        }

        // A tap on a not-approved row opens the audit screen with the whole application under
        // REFUND_ID. Any other status opens the detail screen with just the refund id as a long
        // under the same key, so each screen must read the type it is given.
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundAudit.getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("REFUND_ID", refundAudit);
                    bundle.putLong("MERCHANTID", merchantId);
                    EventBus.getDefault().post(new FragmentHolder(RefundAuditFragment.newInstance(bundle)));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("REFUND_ID", refundAudit.getRefundId());
                    bundle.putLong("MERCHANTID", merchantId);
                    EventBus.getDefault().post(new FragmentHolder(RefundInfoFragment.newInstance(bundle)));
                }
            }
        });

        // The button acts only for pending applications, where it opens the audit screen the same
        // way a not-approved row does.
        holder.setOnClickListener(R.id.button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundAudit.getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("REFUND_ID", refundAudit);
                    bundle.putLong("MERCHANTID", merchantId);
                    EventBus.getDefault().post(new FragmentHolder(RefundAuditFragment.newInstance(bundle)));
                }
            }
        });
    }
}
