/*
 * Serializable store that a membership card belongs to: its id, name and cover image url.
 */
package com.tn.omg.merchant.model.member;

import java.io.Serializable;

/**
 * 会员卡所属门店
 */
public class MemberMerchant implements Serializable {

    /**
     * The id is primitive and reads 0 if never set.
     */
    private long id;
    private String name;
    private String coverImg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
