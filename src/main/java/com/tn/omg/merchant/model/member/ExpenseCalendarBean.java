/*
 * Holds one page of consumption records: the records in data, with currentPageNo and
 * totalPageCount so a caller can tell whether more pages follow.
 */
package com.tn.omg.merchant.model.member;

import java.io.Serializable;
import java.util.List;

/**
 * 一页消费记录
 */
public class ExpenseCalendarBean implements Serializable {

    private int currentPageNo;
    private int totalPageCount;
    /**
     * Null until set; an empty page can come as null or as an empty list.
     */
    private List<ExpenseCalendar> data;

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

    public List<ExpenseCalendar> getData() {
        return data;
    }

    public void setData(List<ExpenseCalendar> data) {
        this.data = data;
    }
}
