// Stand-in for cn.jpush.android.helper.Logger (JPush SDK, not served by any registry here): the SDK's
// log helper, writing to the Android log.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
