package com.tn.omg.merchant.utils;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.StdValueInstantiator;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.module.SimpleValueInstantiators;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Json工具
 */
public class JsonUtil {

    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .registerModule(new SimpleModule() {{
                setValueInstantiators(new InnerClassInstantiators());
            }});

    /**
     * The models' non-static inner classes (SelectDetailType.GoodsSelectDetails, Condition.BD, ...)
     * also come in lists, where Jackson has no enclosing object to build them with: each is built
     * with a new one.
     */
    private static class InnerClassInstantiators extends SimpleValueInstantiators {
        @Override
        public ValueInstantiator findValueInstantiator(DeserializationConfig config, BeanDescription desc,
                                                       ValueInstantiator defaultInstantiator) {
            final Class<?> type = desc.getBeanClass();
            if (!type.isMemberClass() || Modifier.isStatic(type.getModifiers())) {
                return defaultInstantiator;
            }
            return new StdValueInstantiator(config, desc.getType()) {
                @Override
                public boolean canCreateUsingDefault() {
                    return true;
                }

                @Override
                public Object createUsingDefault(DeserializationContext ctxt) throws IOException {
                    return create(type);
                }
            };
        }
    }

    private static Object create(Class<?> type) throws IOException {
        try {
            if (!type.isMemberClass() || Modifier.isStatic(type.getModifiers())) {
                return type.newInstance();
            }
            Class<?> outer = type.getEnclosingClass();
            return type.getDeclaredConstructor(outer).newInstance(create(outer));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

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
            return null;
        }
    }
}
