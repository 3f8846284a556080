/*
 * Builds one styled line per CommentReply for the nested list inside a comment row. Owner replies
 * get a fixed prefix that depends on whether the reply is a platform reply. Other replies are laid
 * out as sender name, a two-character connector, an optional target name, a colon and the text.
 * ForegroundColorSpans colour the name segments and the connector by character offsets.
 */
package com.tn.omg.merchant.app.adapter.comment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.BaseListAdapter;
import com.tn.omg.merchant.app.adapter.GridViewHolder;
import com.tn.omg.merchant.model.comment.CommentReply;
import com.tn.omg.merchant.utils.Base64Util;

import java.util.List;

public class ReplyAdapter extends BaseListAdapter<CommentReply> {

    public ReplyAdapter(Context context, List<CommentReply> dataList) {
        super(context, dataList, R.layout.item_list_reply);
    }

    @Override
    protected void convert(GridViewHolder viewHolder, CommentReply item, int position) {
        //回复内容
        TextView textView = viewHolder.getView(R.id.show_reply_content);
        if (item.isBoss()) {
            // Both prefixes are five characters long including the full-width colon. The span over
            // 0..4 therefore colours the four label characters and leaves the colon and the
            // decoded text in the default colour.
            String content = item.isSysReply() ?
                    "平台回复：" + Base64Util.decode(item.getContent()) :
                    "商家回复：" + Base64Util.decode(item.getContent());
            SpannableString span = new SpannableString(content);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.primary_text_light)), 0
                    , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        } else {
            //回复内容的昵称为空
            if (item.getUserNickName() == null) {
                // Writes "" back into the reply object itself, so the length arithmetic below
                // works and later binds see an empty name.
                item.setUserNickName("");
            }
            // Layout is name + two-character connector + target (or "") + colon + content. With
            // name "abc" (length 3) and target "de", characters 0–3 get the primary colour, 3–5
            // (the connector) the tertiary colour, and 5–7 the primary colour.
            String content = (item.getUserNickName()) + "回复"
                    + (item.getReplayUserNickName() == null ? "" : (item.getReplayUserNickName()))
                    + "：" + Base64Util.decode(item.getContent());
            SpannableString span = new SpannableString(content);

            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.primary_text_light)),
                    0,
                    item.getUserNickName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.tertiary_text_light)),
                    item.getUserNickName().length(),
                    item.getUserNickName().length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The target span is applied only for a non-empty target. Otherwise the connector is
            // followed directly by the colon.
            if (!TextUtils.isEmpty(item.getReplayUserNickName()))
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.primary_text_light)),
                        item.getUserNickName().length() + 2,
                        item.getUserNickName().length() + 2 + item.getReplayUserNickName().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        }
    }
}
