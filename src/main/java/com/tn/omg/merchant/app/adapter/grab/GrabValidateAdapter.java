/*
 * Renders a read-only list of prize-winner validation records. Each row shows the avatar, winning
 * code, nickname, phone, acceptance deadline and title, plus a status label whose text and colour
 * come from the record's status code.
 */
package com.tn.omg.merchant.app.adapter.grab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.merchant.GrapValidate;
import com.tn.omg.merchant.utils.DateUtil;

import java.util.List;

/**
 * 功能描述：列表型适配器
 */
public class GrabValidateAdapter extends CommonAdapter<GrapValidate> {



    public GrabValidateAdapter(Context context, List<GrapValidate> datas) {
        super(context, datas, R.layout.item_merchart_validatelist);
    }

    @Override
    public void convert(ItemHolder holder, int position, final GrapValidate grapValidate) {
        // Avatar is requested at 200x200, with the no-login drawable shown while it loads.
        Glide.with(context).load(grapValidate.getHeadpic()).placeholder(R.drawable.ic_no_login).override(200,200) .into((ImageView) holder.getView(R.id.image_logo));
        holder.setText(R.id.tv_grapCode,"中奖码："+ grapValidate.getWinningCode());
        holder.setText(R.id.tv_nickName, "昵称：" + grapValidate.getNickName());
        holder.setText(R.id.tv_phone,"电话："+ grapValidate.getPhone());
        holder.setText(R.id.tv_acceptDeedLine,"截止日期："+ DateUtil.formatDate(grapValidate.getAcceptDeedLine(), "yyyy年MM月dd日 HH:mm:ss"));
        holder.setText(R.id.tv_goodsName,grapValidate.getTitle());
        TextView status=holder.getView(R.id.tv_status);
        // Codes 0 (unverified) and 2 (expired) use black and 1 (verified) uses the primary colour;
        // any other value leaves whatever text and colour the view last had.
        int vStatus=grapValidate.getvStatus();
        if(vStatus==0){
            status.setText("未验证");
            status.setTextColor(Color.BLACK);
        }else if(vStatus==1){
            status.setText("已验证");
            status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(vStatus==2){
            status.setText("已过期");
            status.setTextColor(Color.BLACK);
        }
        // Passing null clears any earlier listener, so rows in this list do nothing when tapped.
        holder.setOnClickListener(R.id.cv_root,null);

    }
}
