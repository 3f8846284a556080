/*
 * Binds each FavorablePay promotion into an item_project_fp row through CommonAdapter's convert
 * callback, turning its fields into labelled Chinese text. The type field decides the type and
 * discount lines: 0 shows a discount rate and 1 shows a full-reduction rule. The remaining fields
 * fill the status, platform ownership, first-order targeting, validity period and rule lines.
 */
package com.tn.omg.merchant.app.adapter.promotion;

import android.content.Context;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.promotion.FavorablePay;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.MiscUtils;

import java.math.BigDecimal;
import java.util.List;

public class FavorablePayAdapter extends CommonAdapter<FavorablePay> {

    public FavorablePayAdapter(Context context, List<FavorablePay> data) {
        super(context, data, R.layout.item_project_fp);
    }

    @Override
    public void convert(ItemHolder holder, int position, FavorablePay item) {
        holder.setText(R.id.tv_name, item.getName());
        // Status reads 开启 when the promotion is enabled and 关闭 otherwise.
        if (item.getEnable()) {
            holder.setText(R.id.tv_status, "开启");
        } else {
            holder.setText(R.id.tv_status, "关闭");
        }
        // A type other than 0 or 1 leaves tv_type and tv_discount untouched.
        if (item.getType() == 0) {//折扣类型
            holder.setText(R.id.tv_type, "类型：折扣优惠");
            StringBuffer discountBuff = new StringBuffer("折扣：");
            // The stored discount is divided by 10 to give the 折 figure, so a value of 85 reads
            // 8.5折, while a null discount reads 无.
            discountBuff.append(item.getDiscount() == null ? "无" : item.getDiscount().doubleValue() / 10d + "折");
            holder.setText(R.id.tv_discount, discountBuff.toString());
        } else if (item.getType() == 1) {//满减类型
            holder.setText(R.id.tv_type, "类型：满减优惠");
            StringBuffer fullReduction = new StringBuffer();

            // Only a strictly positive threshold produces text, since BigDecimal.compareTo returns
            // 1 only when the value is greater than zero; a null or non-positive threshold leaves
            // the discount line empty.
            if (item.getFullReductionPrice() != null && item.getFullReductionPrice().compareTo(BigDecimal.ZERO) == 1) {
                fullReduction.append("每满" + MiscUtils.formatMoney(item.getFullReductionPrice()) + "减" + MiscUtils.formatMoney(item.getFullReductionAmount()) + "元");

                // The cap clause is appended only when a highest reduction is present, so
                // threshold 100, reduction 10 and cap 30 give one every-100-minus-10 clause
                // followed by a max-30 clause.
                if (item.getHighestReduceAmount() != null) {
                    fullReduction.append(",最高减" + MiscUtils.formatMoney(item.getHighestReduceAmount()) + "元");
                }
            }
            holder.setText(R.id.tv_discount, fullReduction.toString());
        }
        if (item.isPlatform()) {
            holder.setText(R.id.tv_platform, "归属：平台活动");
        } else {
            holder.setText(R.id.tv_platform, "归属：商家活动");
        }
        if (item.isForFirst()) {
            holder.setText(R.id.tv_forFirst, "针对：平台首单");
        } else {
            holder.setText(R.id.tv_forFirst, "针对：所有用户");
        }

        // the formatted end date becomes literal text inside the start date's pattern
        holder.setText(R.id.tv_time, "有效期：" + DateUtil.formatDate(item.getStartTime(),
            "yyyy年MM月dd日-" + DateUtil.formatDate(item.getEndTime(), "yyyy年MM月dd日")));
        // A null rule is concatenated as the text null.
        holder.setText(R.id.tv_rule, "规则：" + item.getRule());
    }
}
