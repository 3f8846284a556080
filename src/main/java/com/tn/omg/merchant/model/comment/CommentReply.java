/*
 * One reply in a review's thread: its text, its time, the author's nickname, the nickname it
 * answers, and two flags for merchant and system replies.
 */
package com.tn.omg.merchant.model.comment;

import java.io.Serializable;
import java.util.Date;

public class CommentReply implements Serializable {

    private static final long serialVersionUID = 5712285774459098845L;
    /**内容*/
    private String content;
    /**创建时间*/
    private Date createTime;
    /**是否商户回复*/
    private boolean boss;
    /**是否系统回复*/
    private boolean sysReply;
    /**用户昵称*/
    private String userNickName;
    /**接收回复的用户昵称*/
    private String replayUserNickName;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The bean property is spelled replayUserNickName as written, so anything mapping by getter
     * name uses that spelling.
     */
    public String getReplayUserNickName() {
        return replayUserNickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    /**
     * Primitive flags default to false, so a reply built without setters counts as neither a
     * merchant reply nor a system reply.
     */
    public boolean isBoss() {
        return boss;
    }

    public boolean isSysReply() {
        return sysReply;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setReplayUserNickName(String replayUserNickName) {
        this.replayUserNickName = replayUserNickName;
    }

    public void setSysReply(boolean sysReply) {
        this.sysReply = sysReply;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
