/*
 * Holds one page of a paged list. The page numbers are plain ints. Jackson uses the data setter
 * for the "data" property, and it turns whatever JSON the items arrive as back into text.
 */
package com.tn.omg.merchant.net;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * One page of a list: data is the page's items as JSON text, for JsonUtil.parseArray.
 */
public class ApiListResult {

    private int currentPageNo;
    private int totalPageCount;
    private String data;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public String getData() {
        return data;
    }

    @JsonSetter("data")
    public void setData(JsonNode data) {
        // A JSON null gives null; anything else gives its JSON text, such as [{"id":1}]. When the
        // property is absent the setter is not called, so data stays null.
        this.data = data == null || data.isNull() ? null : data.toString();
    }
}
