/*
 * Reads the app's own version from PackageManager, and downloads and installs an update APK.
 * downloadApk saves the file on an OkHttp worker thread and then posts installApk to the main
 * thread. Failure messages go through showOnMain for the same reason: OkHttp callbacks do not run
 * on the main thread. The version getters fall back to 0 or "" when the package info cannot be
 * found.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用信息与更新
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for basic package info only; a NameNotFoundException is logged and
            // gives null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(Log.getStackTraceString(e));
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Downloads url into fileName under the app's external files dir (or files dir), then opens the
     * installer for it.
     */
    public static void downloadApk(final Context context, String url, String fileName) {
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files dir is used then. An existing file with the same name is overwritten.
        File dir = context.getExternalFilesDir(null);
        final File file = new File(dir != null ? dir : context.getFilesDir(), fileName);
        SnackbarUtils.showLong("正在下载新版本...");
        Request request = new Request.Builder().url(url).build();
        // Uses a new client for each download; the callbacks below run on an OkHttp worker thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.error(Log.getStackTraceString(e));
                showOnMain("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response and shows the failure without writing any
                // file.
                if (!response.isSuccessful()) {
                    response.close();
                    showOnMain("下载失败");
                    return;
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Closes the file and then the response, and both closes run even when a read
                    // or write throws, so installApk is reached only after a full copy.
                    out.close();
                    response.close();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        installApk(context, file);
                    }
                });
            }
        });
    }

    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void showOnMain(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SnackbarUtils.showLong(text);
            }
        });
    }
}
