package com.tn.omg.merchant.net;

/**
 * 服务器地址: set by EnvironmentUtil.setProductionEnv before HttpClient.init; each ends in "/".
 */
public class ServerConfig {

    /**
     * "…@….action" pages and postForm/postFormWithQuery/postJsonAndForm.
     */
    public static String tnBaseUrl;

    public static String tnOrderApiUrl;

    public static String merchantApiUrl;
}
