package com.tn.omg.merchant.utils;

/**
 * Reads the same preferences file as PrefsUtils.
 */
public class PreferenceUtils {

    public static boolean getBoolean(String key) {
        return PrefsUtils.getBoolean2(key);
    }
}
