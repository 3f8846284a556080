package com.tn.omg.merchant.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters, kept in the order they were put.
 */
public class RequestParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean hasParams() {
        return !params.isEmpty();
    }
}
