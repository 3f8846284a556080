/*
 * Fetches the default display's metrics through the window manager service and returns them after
 * logging their size and density through PickerLogger, which stays silent unless its flag is on.
 */
package com.tn.omg.merchant.app.view.picker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {
    private static boolean debugEnabled = false;

    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getMetrics fills the newly made object in place, and that same object is returned.
        display.getMetrics(metrics);
        PickerLogger.log("screen width=" + metrics.widthPixels + "px, screen height="
                + metrics.heightPixels + "px, densityDpi=" + metrics.densityDpi + ", density="
                + metrics.density);

        return metrics;
    }
}
