/*
 * Binds each grab-activity row: the thumbnail is loaded with Glide and the title is set. When the
 * activity has prizes, the row also shows the first prize's totals, the start and end times, and a
 * tap handler. That handler posts a FragmentHolder on the default EventBus, wrapping a validation
 * fragment built from the activity id and the merchant id given to the constructor.
 */
package com.tn.omg.merchant.app.adapter.grab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.grab.OldGrapValidateFragment;
import com.tn.omg.merchant.model.grab.Activity;
import com.tn.omg.merchant.model.grab.Prize;
import com.tn.omg.merchant.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ActivityListAdapter extends CommonAdapter<Activity> {
    /**
     * Boxed Long kept from construction and unboxed by putLong when a row is tapped, so it must be
     * non-null by then or the tap throws a NullPointerException.
     */
    private Long merchantId;
    public ActivityListAdapter(Context context, List<Activity> datas,Long merchantId) {
        super(context, datas, R.layout.item_activity_list);
        this.merchantId=merchantId;
    }

    @Override
    public void convert(ItemHolder holder, int position, final Activity activity) {
        Glide.with(context).load(activity.getThumbnailImg()).into((ImageView) holder.getView(R.id.activitylist_image));
        holder.setText(R.id.activitylist_title,activity.getTitle());
        // Counts, dates and the click handler are bound only when the activity has at least one
        // prize, and only the first prize is read; otherwise they are cleared.
        if(activity.getPrizes()!=null && !activity.getPrizes().isEmpty()){
            Prize prize=activity.getPrizes().get(0);
            holder.setText(R.id.activitylist_total,"共"+prize.getPrizeAmount()+"个奖品");
            // Grabbed count is total minus remaining; for example, 10 prizes with 3 remaining
            // shows 已抢7个.
            holder.setText(R.id.activitylist_activityNum,"已抢"+(prize.getPrizeAmount()-prize.getRemainingPrizeAmount())+"个");

            holder.setText(R.id.activitylist_startTime,"开始时间："+
                    DateUtil.formatDate(activity.getStartTime(), "yyyy年MM月dd日 HH:mm:ss"));
            holder.setText(R.id.activitylist_endTime,"结束时间："+
                    DateUtil.formatDate(activity.getEndTime(), "yyyy年MM月dd日 HH:mm:ss"));
            // The listener captures the final activity parameter, so each row's tap carries that
            // row's own activity id.
            holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putLong("ACTIVITYID",activity.getActivityId());
                    bundle.putLong("MERCHANTID",merchantId);
                    EventBus.getDefault().post(new FragmentHolder(OldGrapValidateFragment.newInstance(bundle)));

                }
            });
        }else{
            holder.setText(R.id.activitylist_total,"");
            holder.setText(R.id.activitylist_activityNum,"");
            holder.setText(R.id.activitylist_startTime,"");
            holder.setText(R.id.activitylist_endTime,"");
            // Clearing the listener stops a view previously bound to an activity with prizes from
            // still opening that activity after it shows a prize-less one.
            holder.getView(R.id.root).setOnClickListener(null);
        }
    }
}
