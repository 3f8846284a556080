/*
 * Serializable bean of ids, a step number, a time, a business type, an option string, a Boolean
 * result and a name; Jackson leaves refundId out. Two constructors fill the core fields, and the
 * second also sets maId.
 */
package com.tn.omg.merchant.model.merchant;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

public class Steps implements Serializable {

    /**
     * id, adminId and name are set only through setters; neither constructor touches them.
     */
    private Long id;
    /**
     * 退款业务流水号
     */
    @JsonIgnore
    private Long refundId;
    /**
     * 申请用户ID
     */
    private Long userId;
    /**
     * 步骤顺序
     */
    private Integer step;
    /**
     * 操作时间
     */
    private Date time;
    /**
     * 业务类型
     */
    private Integer businessType;
    private String option;
    /**
     * 处理结果
     */
    private Boolean result;
    /**
     * 管理员id
     */
    private Long adminId;
    private Long maId;
    /**
     * 步骤名称
     */
    private String name;

    /**
     * Leaves every field null, as bean tools such as Jackson need when they build the object first
     * and set its fields afterwards.
     */
    public Steps() {
    }

    /**
     * Sets seven fields, while maId, id, adminId and name stay null. Arguments are stored as
     * given, so a null result or step stays null.
     */
    public Steps(Integer businessType, Date time, String option, Boolean result, Long userId, Integer step,
            Long refundId) {
        this.businessType = businessType;
        this.time = time;
        this.option = option;
        this.result = result;
        this.userId = userId;
        this.step = step;
        this.refundId = refundId;
    }

    /**
     * Same as the seven-argument constructor plus maId; the assignments are repeated rather than
     * delegated, so a change to one constructor must be copied to the other.
     */
    public Steps(Integer businessType, Date time, String option, Boolean result, Long userId, Integer step,
            Long refundId, Long maId) {
        this.businessType = businessType;
        this.time = time;
        this.option = option;
        this.result = result;
        this.userId = userId;
        this.step = step;
        this.refundId = refundId;
        this.maId = maId;
    }

    public Long getAdminId() {
        return adminId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getMaId() {
        return maId;
    }

    public String getOption() {
        return option;
    }

    public Long getRefundId() {
        return refundId;
    }

    public Boolean getResult() {
        return result;
    }

    public Integer getStep() {
        return step;
    }

    public Date getTime() {
        return time;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAdminId(Long adminId) {
        this.adminId = adminId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaId(Long maId) {
        this.maId = maId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * setRefundId still works from Java, but Jackson treats refundId as ignored, so the value is
     * neither written to nor read from JSON.
     */
    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
