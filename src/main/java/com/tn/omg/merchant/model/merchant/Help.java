/*
 * Serializable entry in the withdrawal help list: an id, boxed so it may be null, and a title.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;

/**
 * 提款帮助
 */
public class Help implements Serializable {

    private Long id;
    private String title;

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
}
