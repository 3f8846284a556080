/*
 * Bundles three nullable ids with a page number and a page size, serializable for transport; it
 * does no checking of its own.
 */
package com.tn.omg.merchant.model.draw;

import java.io.Serializable;

public class RecordBody implements Serializable {

    private static final long serialVersionUID = -709136248379742126L;

    private Long mid;

    private Long paId;

    private Long fpId;

    /**
     * pageNo and pageSize are primitives, so an unset page number or size arrives as 0, and no
     * bounds are enforced here.
     */
    private int pageNo;

    private int pageSize;

    public Long getFpId() {
        return fpId;
    }

    public Long getMid() {
        return mid;
    }

    public Long getPaId() {
        return paId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFpId(Long fpId) {
        this.fpId = fpId;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public void setPaId(Long paId) {
        this.paId = paId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
