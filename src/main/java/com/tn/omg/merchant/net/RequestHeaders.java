/*
 * Builds the header maps attached to outgoing requests. Each map carries a freshly signed
 * x-tn-token value, and the overloads taking mid also carry x-tn-mid. The token is derived from
 * the logged-in user held by AppContext, so headers built before login, or after a signing error,
 * carry an empty token.
 */
package com.tn.omg.merchant.net;

import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.utils.JwtUtil;
import com.tn.omg.merchant.utils.LogUtil;

import io.jsonwebtoken.JwtException;

import java.util.HashMap;
import java.util.UUID;

public class RequestHeaders {

    public static HashMap<String, String> createHeaders(){
        return createHeaders(null);
    }

    public static HashMap<String, String> createHeaders(long mid){
        return createHeaders(null,mid);
    }

    /**
     * 创建请求头
     */
    public static HashMap<String, String> createHeaders(String token) {
        return createHeaders(token, false);
    }

    /**
     * mid is written as its decimal string; for example, 42 becomes "42".
     */
    public static HashMap<String, String> createHeaders(String token, long mid ) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-tn-token", buildToken());
        headers.put("x-tn-mid", mid+"");
        return headers;
    }

    /**
     * 创建请求头
     */
    public static HashMap<String, String> createHeaders(String token, boolean isForm) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-tn-token", buildToken());
        return headers;
    }


    /**
     * Signs a new claim made of the user id, the current milliseconds and a random UUID joined by
     * dots. For id 7 at time 1000 the claim reads 7.1000. followed by the UUID. The user's stored
     * token is first parsed with the stored key to get the claims passed to createToken. Because
     * of the UUID, each call yields a different token.
     */
    public static String buildToken() {
        UUID uuid = UUID.randomUUID();
        User user = AppContext.getLoginUser();
        String token = "";
        if (user != null) {
            //毫秒
            long now = System.currentTimeMillis();
            try {
                String originClaims = JwtUtil.parseToken(user.getJwtKey(), user.getToken());
                StringBuilder claimBuilder = new StringBuilder();
                claimBuilder.append(user.getId());
                claimBuilder.append(".");
                claimBuilder.append(now);
                claimBuilder.append(".");
                claimBuilder.append(uuid);
                // The last argument is the current time shifted by the user's time offset. For
                // example, 1000 with an offset of -200 gives 800.
                token = JwtUtil.createToken(claimBuilder.toString(), user.getJwtKey(), originClaims, now + user.getTimeDValue());
            } catch (JwtException e) {
                // Any JwtException from parsing or signing is logged, and the token falls back to
                // empty instead of being thrown to the caller.
                LogUtil.error(e.getMessage());
                token = "";
            }
        }
        return token;
    }
}
