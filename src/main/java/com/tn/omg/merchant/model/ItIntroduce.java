package com.tn.omg.merchant.model;

import java.io.Serializable;

/**
 * One content item: type "title" or "text" carries its text in url, any other type is an image url
 */
public class ItIntroduce implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
