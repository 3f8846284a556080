/*
 * Carries the short summary of an activity that a WinningInfo points to: id, title, state,
 * merchant count, two dates and an overdue flag, each a plain serializable field with accessors.
 */
package com.tn.omg.merchant.model.grab;

import java.io.Serializable;
import java.util.Date;

/**
 * 中奖活动信息.
 */
public class WinningInfoActivity implements Serializable {


    private static final long serialVersionUID = -8432719822494301451L;
    private long id;

    private String title;
    private int state;
    private int merchantCount;
    /**
     * 发布中奖公告截止提交时间.
     */
    private Date acceptDeadline;
    /**
     * 信息核对时间.
     */
    private Date verifiTime;
    /**
     * 是否过期.
     */
    private boolean overdue;
    /**
     * Held as a Date here, while Activity keeps its acceptDeadline as a String.
     */
    public Date getAcceptDeadline() {
        return acceptDeadline;
    }
    public long getId() {
        return id;
    }
    public int getMerchantCount() {
        return merchantCount;
    }
    public int getState() {
        return state;
    }
    public String getTitle() {
        return title;
    }
    public Date getVerifiTime() {
        return verifiTime;
    }
    /**
     * Returns the stored flag; it is not computed from acceptDeadline or verifiTime.
     */
    public boolean isOverdue() {
        return overdue;
    }
    public void setAcceptDeadline(Date acceptDeadline) {
        this.acceptDeadline = acceptDeadline;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setMerchantCount(int merchantCount) {
        this.merchantCount = merchantCount;
    }
    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setVerifiTime(Date verifiTime) {
        this.verifiTime = verifiTime;
    }

    /**
     * Prints only id and state, which is also all that WinningInfo.toString shows for its
     * activity.
     */
    @Override
    public String toString() {
        return "WinningInfoActivity{" +
                "id=" + id +
                ", state=" + state +
                '}';
    }
}
