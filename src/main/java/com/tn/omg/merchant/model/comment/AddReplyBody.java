/*
 * Serializable request body for a merchant's reply to a comment, naming the comment and the user
 * by their ids.
 */
package com.tn.omg.merchant.model.comment;

import java.io.Serializable;

/**
 * 商家回复评论 (content in Base64)
 */
public class AddReplyBody implements Serializable {

    /**
     * The setter stores the string unchanged, so the caller must do any Base64 encoding.
     */
    private String content;
    /**
     * The ids are boxed Longs and stay null until set.
     */
    private Long commentId;
    private Long userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
