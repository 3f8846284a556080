/*
 * Turns JSON text into objects or lists, and objects back into JSON, through one shared,
 * configured ObjectMapper. Parsing ignores fields the target class lacks and reads floating-point
 * values as BigDecimal. Failures are logged and returned as null rather than thrown. ApiCallback
 * and ApiListResult pass their data on as JSON text, which is what parseObject and parseArray take
 * in.
 */
package com.tn.omg.merchant.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Json工具
 */
public class JsonUtil {

    /**
     * An ObjectMapper is thread-safe once configured, so a single static instance serves every
     * call.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true) // a list's amounts keep their decimals
            .setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));

    /**
     * Returns null for empty text or text that does not parse.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return mapper.readValue(json, clazz);
        } catch (IOException e) {
            LogUtil.error(e.getMessage());
            return null;
        }
    }

    /**
     * Returns null for empty text or text that does not parse.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // T is erased at runtime, so the ArrayList-of-clazz type is built explicitly for the
            // mapper.
            CollectionType type = mapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz);
            return mapper.readValue(json, type);
        } catch (IOException e) {
            LogUtil.error(e.getMessage());
            return null;
        }
    }

    public static String toJson(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (IOException e) {
            LogUtil.error(e.getMessage());
            // Callers get null on failure and have to handle it.
            return null;
        }
    }
}
