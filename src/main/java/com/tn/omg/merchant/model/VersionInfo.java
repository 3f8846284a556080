/*
 * Holds one app version record: an integer versionCode, a versionNo string, a description and a
 * download link, each with a getter and setter. The primitive versionCode defaults to 0 when
 * unset.
 */
package com.tn.omg.merchant.model;

public class VersionInfo {

    private int versionCode;

    private String versionNo;

    private String describe;

    private String downLoadUrl;

    public String getDescribe() {
        return describe;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    public String toString() {
        // Includes all four fields; a null string prints inside quotes as 'null', for example
        // describe='null'.
        return "VersionInfo{" +
                "versionCode=" + versionCode +
                ", versionNo='" + versionNo + '\'' +
                ", describe='" + describe + '\'' +
                ", downLoadUrl='" + downLoadUrl + '\'' +
                '}';
    }

}
