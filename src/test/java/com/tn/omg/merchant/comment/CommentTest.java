/*
 * Checks the comment list reached from the home screen: each row's text, stars and pictures, and
 * replies sent from the reply box. The server stores a reply's content as Base64 of its UTF-8
 * bytes, so the tests encode the expected text before comparing. The row helper finds a comment's
 * row from its author's nickname.
 */
package com.tn.omg.merchant.comment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.comment.CommentListFragment;
import com.tn.omg.merchant.app.view.CommentView;
import com.tn.omg.merchant.app.view.imagePager.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentTest extends AppTestCase {

    @Test
    public void commentsShowStarsPicturesAndRepliesAndTakeAReply() {
        openComments();
        // The texts come one per line in view order: nickname, time, badge, score, content, then
        // the shop's reply.
        assertTrue(texts().contains("阿杰\n昨天 19:40\n团\n4分\n抢到的醋鱼分量很足，就是中午人有点多。\n商家回复：谢谢支持，欢迎错峰来店！"));
        ListView replies = row("阿杰").findViewById(R.id.reply_listview);
        // A long press on the existing reply returns true, so the list takes it as handled.
        assertTrue(replies.getOnItemLongClickListener().onItemLongClick(replies, replies.getChildAt(0), 0, 0));
        View row = row("小鱼儿");
        RecyclerView stars = row.findViewById(R.id.recyclerView);
        assertEquals(5, stars.getAdapter().getItemCount());

        GridView pictures = row.findViewById(R.id.grid_show);
        assertEquals(2, pictures.getAdapter().getCount());
        // Tapping the second picture opens the pager at index 1 with the pictures' URLs.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        Intent pager = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("image_index", -1));
        assertTrue(pager.getStringArrayListExtra("image_urls").get(1).endsWith("/files/comment_9701.png"));

        row.findViewById(R.id.btn_reply).performClick();
        CommentView box = find(top().getView(), CommentView.class);
        box.editText.setText("感谢光临，欢迎再来！");
        box.submitButton.performClick();
        waitUntil(() -> row("小鱼儿").findViewById(R.id.btn_reply).getVisibility() == View.GONE);
        assertTrue(texts().contains("西湖醋鱼很正宗，酸甜适中，服务也很热情！\n商家回复：感谢光临，欢迎再来！"));
        JsonNode reply = server.store().find("comments", "id", 9701).path("commentReplies").get(0);
        // NO_WRAP leaves out line breaks, matching the stored text exactly.
        assertEquals(base64("感谢光临，欢迎再来！"), reply.path("content").asText());
    }

    @Test
    public void oneCommentsDraftIsNotSentAsAnothersReply() {
        openComments();
        row("小鱼儿").findViewById(R.id.btn_reply).performClick();
        CommentView box = find(top().getView(), CommentView.class);
        box.editText.setText("给小鱼儿的草稿");
        RecyclerView list = top().getView().findViewById(R.id.recyclerView);
        // Scrolls so the third comment's row is laid out and can be clicked.
        list.scrollToPosition(2);
        idle();
        row("林间小鹿").findViewById(R.id.btn_reply).performClick();
        // Opening the box for another comment starts it empty, not with the first comment's draft.
        assertEquals("", box.editText.getText().toString());
        box.editText.setText("给林间小鹿的回复");
        box.submitButton.performClick();
        waitUntil(() -> texts().contains("商家回复：给林间小鹿的回复"));
        assertEquals(base64("给林间小鹿的回复"),
                server.store().find("comments", "id", 9703).path("commentReplies").get(0).path("content").asText());
        // The first comment received no reply, so the draft was not sent with the other.
        assertEquals(0, server.store().find("comments", "id", 9701).path("commentReplies").size());
        list.scrollToPosition(0);
        idle();
        row("小鱼儿").findViewById(R.id.btn_reply).performClick();
        // Coming back to the first comment restores its unsent draft.
        assertEquals("给小鱼儿的草稿", ((CommentView) find(top().getView(), CommentView.class)).editText.getText().toString());
    }

    private void openComments() {
        login("13800138000", "123456");
        click(R.id.home_ll_comment);
        waitForTop(CommentListFragment.class);
        waitUntil(() -> texts().contains("阿杰"));
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The list row of the comment by this user. */
    private View row(String nickName) {
        // Climbs from the nickname's TextView until its parent is the RecyclerView, so v is the
        // whole row.
        View v = find(top().getView(), nickName);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
