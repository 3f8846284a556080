/*
 * Serializable holder for the single url of one comment image.
 */
package com.tn.omg.merchant.model.comment;

import java.io.Serializable;

/**
 * 评论图片
 */
public class UploadUrl implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
