package com.tn.omg.merchant.utils;

import com.tn.omg.merchant.config.EnvConfig;
import com.tn.omg.merchant.net.ServerConfig;

/**
 * 环境设置: the three base URLs come from one server root, the system property
 * "merchant.server" (default http://127.0.0.1:8080/).
 */
public class EnvironmentUtil {

    public static void setProductionEnv() {
        String root = System.getProperty("merchant.server", "http://127.0.0.1:8080/");
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        ServerConfig.tnBaseUrl = root + "tn/";
        ServerConfig.tnOrderApiUrl = root + "order/";
        ServerConfig.merchantApiUrl = root + "merchant/";
        EnvConfig.prefix = "";
    }
}
