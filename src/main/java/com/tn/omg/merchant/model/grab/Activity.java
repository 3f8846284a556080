/*
 * Holds one grab-purchase activity as a serializable bean: its id and state, display text and
 * image addresses, its timing, and the list of prizes it offers. Every member is a plain field
 * with a getter and setter, so whatever fills an instance decides its values, and nothing here
 * computes, checks or orders them. Timing is split three ways: Date fields for start, end and
 * close, String fields for the two deadlines, and a stored countdown total, description and
 * finished flag.
 */
package com.tn.omg.merchant.model.grab;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 活动信息.
 */
public class Activity implements Serializable {


    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -2061790161356852458L;

    /**
     * 活动id.
     */
    private long activityId;
    /**
     * 活动状态.
     */
    private int state;

    /**
     * Prizes of this activity. The getter and setter pass this same list reference through without
     * copying, so changes made on either side are shared.
     */
    private List<Prize> prizes;
    /**
     * 城市名称.
     */
    private String cityName;
    /**
     * 标题.
     */
    private String title;
    /**
     * 适配缩略图地址.
     */
    private String app1ThumbnailImg;
    /**
     *详情图引导适配图片.
     */
    private String app1DetailPageTipImg;
    /**
     *缩略图地址.
     */
    private String thumbnailImg;
    /**
     *抢购说明.
     */
    private String details;
    /**
     *倒计时总时长.
     */
    private long countDownTimeTotal;
    /**
     *获奖名单最迟上传时间.
     */
    private String acceptDeadline;
    /**
     *发布中奖公告截止提交时间.
     */
    private String acceptRequest;

    /**
     *活动开始时间.
     */
    private Date startTime;
    /**
     *活动结束时间.
     */
    private Date endTime;

    /**
     *活动关闭时间.
     */
    private Date closeTime;
    /**
     *活动倒计时描述.
     */
    private String countDownDesc;

    /**
     *兑换地址.
     */
    private String awardAddr;
    /**
     *时间是否倒计时完成标识.
     */
    private boolean isTimeDown;

    /**
     * Both deadlines are kept as raw strings, unlike the Date fields, so any date arithmetic needs
     * parsing first; WinningInfoActivity holds its acceptDeadline as a Date instead.
     */
    public String getAcceptDeadline() {
        return acceptDeadline;
    }
    public String getAcceptRequest() {
        return acceptRequest;
    }
    public long getActivityId() {
        return activityId;
    }
    public String getApp1DetailPageTipImg() {
        return app1DetailPageTipImg;
    }
    public String getApp1ThumbnailImg() {
        return app1ThumbnailImg;
    }

    public String getAwardAddr() {
        return awardAddr;
    }
    public String getCityName() {
        return cityName;
    }

    public Date getCloseTime() {
        return closeTime;
    }

    public String getCountDownDesc() {
        return countDownDesc;
    }
    /**
     * Returned as stored; no unit or relation to startTime, endTime or closeTime is enforced here.
     */
    public long getCountDownTimeTotal() {
        return countDownTimeTotal;
    }
    public String getDetails() {
        return details;
    }
    public Date getEndTime() {
        return endTime;
    }
    public List<Prize> getPrizes() {
        return prizes;
    }
    public Date getStartTime() {
        return startTime;
    }
    public int getState() {
        return state;
    }
    public String getThumbnailImg() {
        return thumbnailImg;
    }
    public String getTitle() {
        return title;
    }
    /**
     * Reads back the stored flag; it is not derived from the time fields. Paired with setTimeDown,
     * JavaBeans naming exposes this as a property called timeDown.
     */
    public boolean isTimeDown() {
        return isTimeDown;
    }
    public void setAcceptDeadline(String acceptDeadline) {
        this.acceptDeadline = acceptDeadline;
    }
    public void setAcceptRequest(String acceptRequest) {
        this.acceptRequest = acceptRequest;
    }
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
    public void setApp1DetailPageTipImg(String app1DetailPageTipImg) {
        this.app1DetailPageTipImg = app1DetailPageTipImg;
    }
    public void setApp1ThumbnailImg(String app1ThumbnailImg) {
        this.app1ThumbnailImg = app1ThumbnailImg;
    }
    public void setAwardAddr(String awardAddr) {
        this.awardAddr = awardAddr;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public void setCloseTime(Date closeTime) {
        this.closeTime = closeTime;
    }
    public void setCountDownDesc(String countDownDesc) {
        this.countDownDesc = countDownDesc;
    }
    public void setCountDownTimeTotal(long countDownTimeTotal) {
        this.countDownTimeTotal = countDownTimeTotal;
    }
    public void setDetails(String details) {
        this.details = details;
    }
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    public void setPrizes(List<Prize> prizes) {
        this.prizes = prizes;
    }
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }
    public void setTimeDown(boolean isTimeDown) {
        this.isTimeDown = isTimeDown;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
