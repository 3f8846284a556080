/*
 * Carries the fields a client sends to post a review. They are the Comment fields without id,
 * author, time and replies. No validation happens here, and any field may be null.
 */
package com.tn.omg.merchant.model.comment;

import java.io.Serializable;
import java.util.List;

public class SubmitCommentBody implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 7477814460059903510L;
    /** 业务类型*/
    private Integer businessType;
    /** 商户ID*/
    private Long merchantStoreId;
    /** 业绩id*/
    private Long paId;
    /** 评分*/
    private Integer grade;
    /** 订单ID*/
    private Long orderId;
    /** 评论内容*/
    private String content;
    /** 评论图片*/
    private List<UploadUrl> commentImgs;

    public Integer getBusinessType() {
        return businessType;
    }

    /**
     * Returns the list reference as set, or null when no images were sent.
     */
    public List<UploadUrl> getCommentImgs() {
        return commentImgs;
    }

    public String getContent() {
        return content;
    }

    /**
     * Boxed Integer with no range check, so null or any integer passes through.
     */
    public Integer getGrade() {
        return grade;
    }

    public Long getMerchantStoreId() {
        return merchantStoreId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getPaId() {
        return paId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setCommentImgs(List<UploadUrl> commentImgs) {
        this.commentImgs = commentImgs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setMerchantStoreId(Long merchantStoreId) {
        this.merchantStoreId = merchantStoreId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaId(Long paId) {
        this.paId = paId;
    }
}
