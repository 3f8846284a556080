/*
 * Shows saved notices as rows of title and creation day. A tap posts a FragmentHolder that wraps a
 * SystemNoticeDetailFragment for that notice on the default EventBus.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.account.SystemNoticeDetailFragment;
import com.tn.omg.merchant.model.push.Notice;
import com.tn.omg.merchant.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class NoticeAdapter extends CommonAdapter<Notice> {
    public NoticeAdapter(Context context, List<Notice> list) {
        super(context, list, R.layout.item_notice_merchant);
    }

    @Override
    public void convert(ItemHolder holder, int position, final Notice notice) {
        holder.setText(R.id.tv_title, notice.getTitle());
        // createTime is read as epoch milliseconds and shown as month and day only, two digits
        // each.
        holder.setText(R.id.tv_time, DateUtil.formatDate(new Date(notice.getCreateTime()), "MM-dd"));
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The notice goes into the bundle as a Serializable under the key notice, and the
                // detail fragment is built from that bundle.
                bundle.putSerializable("notice", notice);
                org.greenrobot.eventbus.EventBus.getDefault().post(new FragmentHolder(SystemNoticeDetailFragment.newInstance(bundle)));
            }
        });
    }
}
