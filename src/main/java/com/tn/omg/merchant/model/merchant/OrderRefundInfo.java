/*
 * Serializable bean grouping a Date, a step number, a reason, an id and a list of Steps, each set
 * and returned as is.
 */
package com.tn.omg.merchant.model.merchant;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderRefundInfo implements Serializable {
    /**
     * A fixed serialization ID; keep it unchanged so already serialized instances still read back.
     */
    private static final long serialVersionUID = -2034537685805130123L;
    /**
     * 申请时间
     */
    private Date time;
    /**
     * 当前步骤
     */
    private Integer step;
    /**
     * 申请原因
     */
    private String reason;
    /**
     * 申请退款订单id
     */
    private Long id;

    /**
     * The list is stored by reference, not copied, and is null until set; nothing here keeps step
     * in line with the entries of stepsList.
     */
    private List<Steps> stepsList;

    public Long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public Integer getStep() {
        return step;
    }

    public List<Steps> getStepsList() {
        return stepsList;
    }

    public Date getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setStepsList(List<Steps> stepsList) {
        this.stepsList = stepsList;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
