/*
 * Sends verbose, debug and error messages to Android's Log under the single tag "merchant", so
 * they can be filtered together.
 */
package com.tn.omg.merchant.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "merchant";

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
