/*
 * Renders validation records like the plain validation list, with three differences. The winning
 * code goes through MiscUtils.formatWithSpaces. A verification-time line appears only for verified
 * records. Tapping a row posts a FragmentHolder for GrabInfoFragment on the default EventBus,
 * carrying the winner's uid, the record id, an info flag and the merchant id fixed at
 * construction.
 */
package com.tn.omg.merchant.app.adapter.grab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.grab.GrabInfoFragment;
import com.tn.omg.merchant.model.merchant.GrapValidate;
import com.tn.omg.merchant.utils.DateUtil;
import com.tn.omg.merchant.utils.MiscUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 功能描述：列表型适配器
 */
public class GrabValidateInfoAdapter extends CommonAdapter<GrapValidate> {

    /**
     * Set once in the constructor and copied into every tap's bundle under MERCHANTID.
     */
    private long merchantId;

    public GrabValidateInfoAdapter(Context context, List<GrapValidate> datas,long merchantId) {
        super(context, datas, R.layout.item_merchart_validatelist);
        this.merchantId=merchantId;
    }

    @Override
    public void convert(ItemHolder holder, int position, final GrapValidate grapValidate) {
        Glide.with(context).load(grapValidate.getHeadpic()).placeholder(R.drawable.ic_no_login).override(200,200) .into((ImageView) holder.getView(R.id.image_logo));
        holder.setText(R.id.tv_grapCode,"中奖码："+ MiscUtils.formatWithSpaces(grapValidate.getWinningCode()));
        holder.setText(R.id.tv_nickName, "昵称：" + grapValidate.getNickName());
        holder.setText(R.id.tv_phone,"电话："+ grapValidate.getPhone());
        holder.setText(R.id.tv_acceptDeedLine,"截止日期："+ DateUtil.formatDate(grapValidate.getAcceptDeedLine(), "yyyy年MM月dd日 HH:mm:ss"));
        holder.setText(R.id.tv_goodsName,grapValidate.getTitle());
        TextView status=holder.getView(R.id.tv_status);
        // Each known status sets tv_validataTime's visibility explicitly, so a view that earlier
        // showed a verified record hides the line again. A status outside 0 to 2 leaves the label,
        // colour and visibility as they were.
        int vStatus=grapValidate.getvStatus();
        if(vStatus==0){
            status.setText("未验证");
            status.setTextColor(Color.BLACK);
            holder.setVisibility(R.id.tv_validataTime,View.GONE);
        }else if(vStatus==1){
            status.setText("已验证");
            holder.setVisibility(R.id.tv_validataTime,View.VISIBLE);
            // The verification time is only formatted in the verified branch, where the line is
            // visible.
            holder.setText(R.id.tv_validataTime,"验证时间："+ DateUtil.formatDate(grapValidate.getVerifiTime(), "yyyy年MM月dd日 HH:mm:ss"));
            status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(vStatus==2){
            status.setText("已过期");
            holder.setVisibility(R.id.tv_validataTime,View.GONE);
            status.setTextColor(Color.BLACK);
        }
        holder.setOnClickListener(R.id.cv_root,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The bundle holds the record's uid under user, its getId() under ACTIVITYID,
                // ISINFO set to true, and the stored merchant id.
                bundle.putLong("user",grapValidate.getUid());
                bundle.putLong("ACTIVITYID",grapValidate.getId());
                bundle.putBoolean("ISINFO",true);
                bundle.putLong("MERCHANTID",merchantId);
                EventBus.getDefault().post(new FragmentHolder(GrabInfoFragment.newInstance(bundle)));
            }
        });

    }
}
