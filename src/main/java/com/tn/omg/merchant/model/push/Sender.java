/*
 * Carries the id, nickname, head picture and phone of whoever sent a push message, as a
 * serializable bean with plain accessors.
 */
package com.tn.omg.merchant.model.push;

import java.io.Serializable;

/**
 * 推送消息发送者
 */
public class Sender implements Serializable {

    /**
     * Primitive long, so an id that was never set reads as 0, not null.
     */
    private long id;
    private String nickName;
    private String headPic;
    private String phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
