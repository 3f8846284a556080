/*
 * Carries one decoded server reply: an error code, its message, a data payload kept as a raw
 * string, and the OkHttp response it came from. The int constants are the errcode values callers
 * compare against, and RESULT_OK marks success.
 */
package com.tn.omg.merchant.net;

import java.io.Serializable;

import okhttp3.Response;

public class ApiResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int RESULT_OK = 0;
    /**
     * All four token constants also appear as keys in ApiErrorMessages.
     */
    public static final int TOKEN_INVALID = 400000;//token过期
    public static final int TOKEN_CONFLICT = 400003;//账号已在其他设备登录
    public static final int TOKEN_EMPTY = 400006;//token为空
    public static final int TOKEN_NULL = 405002;//用户未登录

    private String data;
    private int errcode;
    private String errmsg;
    /**
     * Marked transient, so Java serialization skips the live response and a deserialized copy
     * holds null here.
     */
    private transient Response response;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", data='" + data + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}
