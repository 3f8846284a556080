/*
 * Describes one merchant as a Serializable bean: contact details, location, business hours and
 * status, media links, an introduction and a list of GrabList items. Each field has a getter and
 * setter with no checks. Most numeric and flag fields are boxed types that stay null when unset,
 * while id is a primitive long that defaults to 0. toString prints a subset of the fields for
 * logging.
 */
package com.tn.omg.merchant.model;

import com.tn.omg.merchant.model.grab.GrabList;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so serializing a Merchant with a non-null
 * grabLists needs that list and each GrabList in it to be serializable too, or writing throws
 * NotSerializableException.
 */
public class Merchant implements Serializable {

    private String address;
    private String audioUrl;
    private Date businessEndTime;
    private Date businessStartTime;
    private String contact;
    private String coverImg;
    private String headpic;
    private String name;
    private String phone;
    private String telPhone;
    private String briefIntroduction;
    private Double audioPlayTime;
    private Double latitude;
    private Double longitude;
    private long id;
    /**
     * The getter and setter pass this list reference through as is, so a change made through one
     * reference is seen through every other reference to the same list.
     */
    private List<GrabList> grabLists;
    private Integer businessStatus;
    private Integer videoBrCount;
    private String videoCover;
    private String videoUrl;
    private String sys;
    /**
     * openPush and checked are boxed Booleans, so each can be null as well as true or false;
     * unboxing a null, as in if (merchant.isChecked()), throws NullPointerException.
     */
    private Boolean openPush;
    private Boolean checked;
    private Long bcId;

    public String getAddress() {
        return address;
    }

    public Double getAudioPlayTime() {
        return audioPlayTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public Long getBcId() {
        return bcId;
    }

    public void setBcId(Long bcId) {
        this.bcId = bcId;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public Date getBusinessEndTime() {
        return businessEndTime;
    }

    public Date getBusinessStartTime() {
        return businessStartTime;
    }

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public String getContact() {
        return contact;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public List<GrabList> getGrabLists() {
        return grabLists;
    }

    public String getHeadpic() {
        return headpic;
    }

    public long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Boolean getOpenPush() {
        return openPush;
    }

    public String getPhone() {
        return phone;
    }

    public String getSys() {
        return sys;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public Integer getVideoBrCount() {
        return videoBrCount;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the boxed field as stored, including null. JavaBeans introspection treats an
     * is-prefixed getter as a property reader only for a primitive boolean, so bean-based tools
     * will not see this one as the reader for checked.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAudioPlayTime(Double audioPlayTime) {
        this.audioPlayTime = audioPlayTime;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setBusinessEndTime(Date businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setBusinessStartTime(Date businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGrabLists(List<GrabList> grabLists) {
        this.grabLists = grabLists;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenPush(Boolean openPush) {
        this.openPush = openPush;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setVideoBrCount(Integer videoBrCount) {
        this.videoBrCount = videoBrCount;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Prints id first, then 13 more fields ending with briefIntroduction. The business times,
        // businessStatus, contact, coverImg, grabLists, sys, openPush, checked and bcId are not
        // included. A null field prints as null, and a null string prints inside quotes as 'null'.
        return "Merchant{" +
                "id=" + id +
                ", headpic='" + headpic + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", telPhone='" + telPhone + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", audioUrl='" + audioUrl + '\'' +
                ", audioPlayTime=" + audioPlayTime +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoBrCount=" + videoBrCount +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                '}';
    }
}
