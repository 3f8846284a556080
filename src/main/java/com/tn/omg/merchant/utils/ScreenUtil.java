/*
 * Reads display sizes through the application context's resources, so no Activity is needed except
 * for the bottom inset, which measures the visible frame of that Activity's window.
 */
package com.tn.omg.merchant.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.tn.omg.merchant.AppContext;

/**
 * 屏幕工具
 */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return AppContext.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 makes the cast round to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        int id = AppContext.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and the height is then 0.
        return id > 0 ? AppContext.getInstance().getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the window covered at the bottom (e.g. by the soft keyboard), in px.
     */
    public static int getBottomInset(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // For example, a root height of 1920 with a visible bottom of 1200 gives an inset of 720.
        return decorView.getRootView().getHeight() - rect.bottom;
    }
}
