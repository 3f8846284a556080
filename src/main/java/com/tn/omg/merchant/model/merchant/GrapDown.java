/*
 * Serializable filter entry for grab activities, holding an id, a title, an expired flag and a
 * selected flag.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

/**
 * 抢单活动 filter item
 */
public class GrapDown implements Serializable {

    private Long id;
    private String title;
    private boolean expired;
    /**
     * selected can be set only through the four-argument constructor; this class has no getter or
     * setter for it.
     */
    private boolean selected;

    /**
     * Leaves id and title null and both flags false.
     */
    public GrapDown() {
    }

    public GrapDown(Long id, String title, boolean expired, boolean selected) {
        this.id = id;
        this.title = title;
        this.expired = expired;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
