/*
 * Describes one review: the author as an AppUser, a numeric grade, text, attached images and the
 * reply thread, linked to a store, an order and a paId record. It only stores values. Each getter
 * returns the same List or Date reference that was set, so changing the returned object changes
 * this review.
 */
package com.tn.omg.merchant.model.comment;

import com.tn.omg.merchant.model.AppUser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Description: 商户评价
 */
public class Comment implements Serializable {

	/**
	 * Java serialization writes the nested user, image and reply objects too, so each non-null one
	 * must itself be Serializable or writing throws NotSerializableException.
	 */
	private static final long serialVersionUID = 8231646460424226019L;
	/**评价ID*/
	private Long id;
	/**评论人信息*/
	private AppUser user;
	/**商户服务业绩ID*/
	private Long paId;
	/**评分*/
	private Integer grade;
	/**商户ID*/
	private Long merchantStoreId;
	/**订单ID*/
	private Long orderId;
	/**内容*/
	private String content;
	/**图片列表*/
	private List<UploadUrl> commentImgs;
	/**回复列表*/
	private List<CommentReply> commentReplies;
	/**创建时间*/
	private Date createTime;
	/**业务类型*/
	private Integer businessType;


	public Integer getBusinessType() {
		return businessType;
	}

	/**
	 * Returns null, not an empty list, when no images were set.
	 */
	public List<UploadUrl> getCommentImgs() {
		return commentImgs;
	}

	/**
	 * Returns null, not an empty list, when no replies were set.
	 */
	public List<CommentReply> getCommentReplies() {
		return commentReplies;
	}

	public String getContent() {
		return content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Boxed Integer, so it is null when unset; no range is enforced here.
	 */
	public Integer getGrade() {
		return grade;
	}

	public Long getId() {
		return id;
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

	public AppUser getUser() {
		return user;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public void setCommentImgs(List<UploadUrl> commentImgs) {
		this.commentImgs = commentImgs;
	}

	public void setCommentReplies(List<CommentReply> commentReplies) {
		this.commentReplies = commentReplies;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public void setId(Long id) {
		this.id = id;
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

	public void setUser(AppUser user) {
		this.user = user;
	}
}
