package com.tn.omg.merchant.model;

import java.io.Serializable;

/**
 * What a WebViewFragment shows: a url, html text, or a page by id
 */
public class WebPageType implements Serializable {

    private String title;
    private String id;
    private String url;
    private String html;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHtml() {
        return html;
    }
}
