/*
 * Carries one push notice in two shapes at once: a nested Sender object and four flat sender
 * fields. format copies the sender's id, nickname, head picture and phone into the flat fields and
 * returns the same instance. It must therefore run after setSender, and again after any change to
 * the sender, for the flat fields to match. The full constructor fills every field except
 * rsContent, sender and unReadCount, which stay null, null and 0; unReadCount is set only through
 * its setter.
 */
package com.tn.omg.merchant.model.push;

import com.tn.omg.merchant.model.ItIntroduce;

import java.io.Serializable;
import java.util.List;

public class Notice implements Serializable{


    private static final long serialVersionUID = 6418548786571533845L;
    /**
     * Two ids are kept apart: the boxed _Id may be null, while the primitive id reads 0 when
     * unset; no code copies one into the other.
     */
    private Long _Id;
    private long id;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 简介
     */
    private String brief;
    /**
     * 缩略图
     */
    private String thumbnailUrl;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 消息类型
     */
    private int type;
    private long senderId;
    private String senderNickName;
    private String senderHeadPic;
    private String senderPhone;
    /**
     * 消息状态
     */
    private int status;
    private String master;

    private List<ItIntroduce> rsContent;
    /**
     * Read only by format; the getters for senderId and the other flat fields return the copied
     * values, not live values from this object.
     */
    private Sender sender;
    private int unReadCount;

    public Notice() {
    }

    /**
     * The parameter named _id fills the field _Id and id fills id, so arguments passed in the
     * wrong order swap the two ids without any error.
     */
    public Notice(Long _id, long id, String title, String content, String brief, String thumbnailUrl, long createTime, int type, long senderId, String senderNickName, String senderHeadPic,
				  String senderPhone, int status, String master) {
        this._Id = _id;
        this.id = id;
        this.title = title;
        this.content = content;
        this.brief = brief;
        this.thumbnailUrl = thumbnailUrl;
        this.createTime = createTime;
        this.type = type;
        this.senderId = senderId;
        this.senderNickName = senderNickName;
        this.senderHeadPic = senderHeadPic;
        this.senderPhone = senderPhone;
        this.status = status;
        this.master = master;
    }

    public Notice format(){
        // With no sender the flat fields are left as they were, so values given through the
        // constructor or setters survive a call to format.
        if (sender != null) {
            this.senderId = sender.getId();
            this.senderNickName = sender.getNickName();
            this.senderHeadPic = sender.getHeadPic();
            this.senderPhone = sender.getPhone();
        }
        // Returning this lets a caller use notice.format() inside a chain or a return statement
        // instead of a separate statement.
        return this;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getMaster() {
        return master;
    }

    public List<ItIntroduce> getRsContent() {
        return rsContent;
    }

    public Sender getSender() {
        return sender;
    }

    public String getSenderHeadPic() {
        return senderHeadPic;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public Long get_Id() {
        return _Id;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes only the primitive id; _Id changes only through set_Id or the full constructor.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setRsContent(List<ItIntroduce> rsContent) {
        this.rsContent = rsContent;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setSenderHeadPic(String senderHeadPic) {
        this.senderHeadPic = senderHeadPic;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void set_Id(Long _Id) {
        this._Id = _Id;
    }
}
