/*
 * Binds each Comment to an item_list_comment row: an optional picture grid that opens
 * ImagePagerActivity, the author's avatar and name, relative time, decoded text, a grade label
 * with a five-star strip from StarRatingAdapter, a business-type badge, and a nested reply list
 * from ReplyAdapter. The reply button is hidden once the shop owner has replied, and its taps go
 * to replyListener with the whole Comment. Long presses on a nested reply go to
 * replyLongClickListener with the outer row position and the reply. Every visibility is set in
 * both branches, so a recycled row never keeps the previous comment's state.
 */
package com.tn.omg.merchant.app.adapter.comment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.app.adapter.PicGridAdapter;
import com.tn.omg.merchant.app.view.imagePager.ImagePagerActivity;
import com.tn.omg.merchant.model.comment.Comment;
import com.tn.omg.merchant.model.comment.CommentReply;
import com.tn.omg.merchant.model.comment.UploadUrl;
import com.tn.omg.merchant.utils.Base64Util;
import com.tn.omg.merchant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonAdapter<Comment> {

    /**
     * Called from the btn_reply click handler built in convert, with the tapped view and the row's
     * Comment.
     */
    private OnReplyClickListener replyListener;



    public CommentAdapter(Context context, List<Comment> dataList) {
        super(context, dataList, R.layout.item_list_comment);
    }

    /**
     * Passes the whole URL list plus the tapped index, so the pager can open on the tapped picture
     * and still swipe through the comment's other pictures.
     */
    protected void openImagePager(int index, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }



    public interface OnReplyClickListener {
        void onReplyClick(View view, Comment comment);
    }

    public void setReplyListener(OnReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * position is the comment's row in this adapter, not the reply's index in the nested list.
     */
    public interface OnReplyLongClickListener {
        void onReplyLongClick(Integer position, CommentReply commentReply);
    }

    /**
     * Checked for null on every long press, so with no listener assigned a long press is still
     * consumed but does nothing.
     */
    private OnReplyLongClickListener replyLongClickListener;
    @Override
    public void convert(ItemHolder viewHolder, final int position, final Comment item) {

        // The divider above a row is hidden only for the first row, so separators appear between
        // comments but not above the list.
        viewHolder.setVisibility(R.id.line, position == 0 ? View.INVISIBLE : View.VISIBLE);

        GridView gridView = viewHolder.getView(R.id.grid_show);

        // A null or empty image list hides the grid, which also clears a grid left behind by a
        // recycled row.
        if (item.getCommentImgs() != null && item.getCommentImgs().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // One URL per UploadUrl in list order, so a grid cell's position is the same as its
            // index in urls; final so the click listener can capture it.
            final ArrayList<String> urls = new ArrayList<>();
            for (UploadUrl uploadUrl : item.getCommentImgs()) {
                urls.add(uploadUrl.getUrl());
            }
            gridView.setAdapter(new PicGridAdapter(context, urls));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the grid cell index, which shadows the comment row position
                    // from convert.
                    openImagePager(position, urls);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }

        // The avatar is decoded at a fixed 200x200 size, and the placeholder shows until the load
        // finishes.
        Glide.with(context).load(item.getUser().getHeadPic()).placeholder(R.drawable.ic_no_login)
                .override(200, 200)
                .into((ImageView) viewHolder.getView(R.id.img_show_avatar));

        viewHolder.setText(R.id.tv_name, item.getUser().getNickName());

        viewHolder.setText(R.id.txt_show_dateTime, DateUtil.formatRelative(item.getCreateTime()));

        // The stored comment text is encoded and is decoded through Base64Util before display.
        viewHolder.setText(R.id.tv_content, Base64Util.decode(item.getContent()));


        //回复列表
        if (item.getCommentReplies()!=null&&item.getCommentReplies().size()>0) {


            ListView replyListView = viewHolder.getView(R.id.reply_listview);
            viewHolder.setVisibility(R.id.reply_listview, View.VISIBLE);
            // A fresh ReplyAdapter is built on every bind, over this comment's own reply list.
            ReplyAdapter replyAdapter = new ReplyAdapter(context, item.getCommentReplies());
            replyListView.setAdapter(replyAdapter);

            replyListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
                    // The reply is looked up by index in the model's list, which is the same list
                    // the ReplyAdapter shows, so the indexes match.
                    CommentReply commentReply = item.getCommentReplies().get(index);
                    if (replyLongClickListener != null) {
                        replyLongClickListener.onReplyLongClick(position, commentReply);
                    }
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });

            // Only a reply with isBoss true and isSysReply false counts. For example, replies
            // [user, boss+system] keep the reply button visible, while [user, boss] hides it.
            boolean hasBossReply = false;
            for (CommentReply commentReply : item.getCommentReplies()) {
                if (commentReply.isBoss()&& !commentReply.isSysReply()){
                    hasBossReply = true;
                    break;
                }
            }
            if (hasBossReply) {
                viewHolder.setVisibility(R.id.btn_reply, View.GONE);
            } else {
                viewHolder.setVisibility(R.id.btn_reply, View.VISIBLE);
            }
        } else {
            // With no replies the merchant can always reply, and the empty list view is collapsed.
            viewHolder.setVisibility(R.id.btn_reply, View.VISIBLE);
            viewHolder.setVisibility(R.id.reply_listview, View.GONE);
        }


        viewHolder.setText(R.id.tv_grade, item.getGrade() + "分");

        // Builds one flag per star: grade 3 gives [true, true, true, false, false]. For grades 0
        // to 5 the list always has five entries, which matches the five-column grid below.
        List<Boolean> isFilledList = new ArrayList<>();
        for (int i = 0; i < item.getGrade(); i++) {
            isFilledList.add(i,true);
        }
        if (item.getGrade() < 5) {
            for (int i = item.getGrade(); i < 5; i++) {
                isFilledList.add(i,false);
            }
        }
        // Fixed size makes each star 20dp square so that five stars fit in one grid row.
        StarRatingAdapter starAdapter = new StarRatingAdapter(context, isFilledList);
        starAdapter.setFixedSize(true);
        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        recyclerView.setAdapter(starAdapter);


        //评论类型(0:团,1:买,2:点)
        TextView typeBadge = viewHolder.getView(R.id.tv_type);
        // The codes follow the mapping in the comment above. Any other code hides the badge, so a
        // recycled row doesn't show a stale label.
        if (item.getBusinessType()==2) {
            typeBadge.setVisibility(View.VISIBLE);
            typeBadge.setText("点");
            typeBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.darkorange2));
        } else if (item.getBusinessType()==0){
            typeBadge.setVisibility(View.VISIBLE);
            typeBadge.setText("团");
            typeBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.darkgreen));
        } else if (item.getBusinessType()==1) {
            typeBadge.setVisibility(View.VISIBLE);
            typeBadge.setText("买");
            typeBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            typeBadge.setVisibility(View.GONE);
        }

        viewHolder.setOnClickListener(R.id.btn_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the Comment itself, not its position, so the handler gets the data even
                // if the list shifts.
                replyListener.onReplyClick(v, item);
            }
        });
    }
}
