/*
 * Lists the contents of a package, choosing one of three row kinds for each item: a group header,
 * a remark line or a goods line with name, quantity and price. The last row also carries the
 * original and member price, once setPrices has supplied a non-null original price.
 */
package com.tn.omg.merchant.app.adapter.order;

import android.content.Context;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.promotion.SelectDetailType;
import com.tn.omg.merchant.utils.MiscUtils;

import java.util.List;

public class PackageDetailsAdapter extends CommonAdapter<SelectDetailType.GoodsSelectDetails> {

    /**
     * Set only through setPrices and read when the last row binds, so the list has to be rebound
     * after they change.
     */
    private Double originalPrice, vipPrice;

    public PackageDetailsAdapter(Context context, List<SelectDetailType.GoodsSelectDetails> items) {
        super(context, items, R.layout.item_package_details);
    }

    @Override
    public void convert(ItemHolder holder, int position, SelectDetailType.GoodsSelectDetails data) {
        if (data.isType()) {
            holder.setVisibility(R.id.tvType, View.VISIBLE);
            holder.setVisibility(R.id.llContent, View.GONE);
            holder.setVisibility(R.id.tvRemark2, View.GONE);
            // A select way of 0 shows just the group name. A positive one shows the name, the
            // child count, 选 and the pick count, e.g. name 主食, 5 children, 2 to pick and no
            // repeats give 主食5选2（不可重复选择）.
            if (data.getTypeSelectWay() == 0) {
                holder.setText(R.id.tvType, data.getTypeName());
            } else if (data.getTypeSelectWay() > 0) {
                holder.setText(R.id.tvType,
                        String.format("%s%s选%s%s", data.getTypeName(), data.getTypeChildCount(), data.getTypeSelectWay(),
                                data.isRepeat() ? "" : "（不可重复选择）"));
            }
        } else if (data.isRemark()) {
            holder.setVisibility(R.id.tvType, View.GONE);
            holder.setVisibility(R.id.llContent, View.GONE);
            holder.setVisibility(R.id.tvRemark2, View.VISIBLE);
            holder.setText(R.id.tvRemark2, data.getTypeName());
        } else {
            holder.setVisibility(R.id.tvType, View.GONE);
            holder.setVisibility(R.id.llContent, View.VISIBLE);
            holder.setVisibility(R.id.tvRemark2, View.GONE);

            holder.setText(R.id.tvName, data.getGoodsDetail().getName());
            // Quantity is the amount followed by the unit with no space, e.g. 2 and 份 give 2份.
            holder.setText(R.id.tvNum, String.format("%s%s", data.getAmount(), data.getGoodsDetail().getUnit()));
            // 显示金额
            if (data.isOmgVip() || data.getGoodsDetail().getPrice() == null)
                holder.setText(R.id.tvAmount, "");
            else
                holder.setText(R.id.tvAmount, String.format("¥%s", MiscUtils.formatMoney(data.getGoodsDetail().getPrice().doubleValue())));
        }

        // 价格
        if (items != null && position == items.size() - 1 && originalPrice != null) {
            // Only the final item shows the price remark, and only when an original price has been
            // set; the member price is formatted next to it.
            holder.setVisibility(R.id.tvRemark, View.VISIBLE);
            holder.setText(R.id.tvRemark, String.format("原价：%s  天呐专享价：%s",
                    MiscUtils.formatMoney(originalPrice), MiscUtils.formatMoney(vipPrice)));
        } else {
            holder.setVisibility(R.id.tvRemark, View.GONE);
        }
    }

    /**
     * Stores both prices for the next bind of the last row; a null original price keeps the remark
     * hidden.
     */
    public void setPrices(Double originalPrice, Double vipPrice) {
        this.originalPrice = originalPrice;
        this.vipPrice = vipPrice;
    }
}
