/*
 * Carries the values of one login request: account, password, app version, a channel id, a device
 * type and a time. Each field has a getter and setter and nothing more. deviceType is a primitive
 * int that defaults to 0, while time is a boxed Long that stays null until it is set.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    private String account;
    private String appVersion;
    private String channelId;
    private int deviceType;
    private String password;
    private Long time;

    public String getAccount() {
        return account;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPassword() {
        return password;
    }

    public Long getTime() {
        return time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
