package com.tn.omg.merchant.config;

import com.amap.api.maps2d.model.LatLng;

/**
 * 应用常量
 */
public class AppConstants {

    /**
     * 登录用户
     */
    public static String JWT_LOGIN_USER_KEY = "jwt_login_user";


    /**
     * 默认位置
     */
    public static final LatLng DEFAULT_LOCATION = new LatLng(39.90403,116.407525);

}
