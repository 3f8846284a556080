/*
 * Handles JPush broadcasts by action. Registration, connection and rich-push callbacks are only
 * logged. A custom message becomes a local notification, and received and opened notifications are
 * parsed into a Notice. Custom messages and received notifications end in PushHelper.handleNotice,
 * while an opened notification starts MainActivity with the raw EXTRA JSON and the chosen title.
 * On every Notice path, a non-blank pushed notification title replaces the title of the notice.
 */
package com.tn.omg.merchant.jpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.alipush.PushHelper;
import com.tn.omg.merchant.app.activity.MainActivity;
import com.tn.omg.merchant.model.push.Notice;
import com.tn.omg.merchant.utils.JsonUtil;
import com.tn.omg.merchant.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器. Handles JPush broadcasts by their action string. Every branch runs inside
 * onReceive's try, so a missing extra is logged instead of crashing the receiver.
 */

public class MyReceiver extends BroadcastReceiver {

    /**
     * The same tag is used for the JPush Logger in bundleToString and for the LogUtils calls in
     * onReceive.
     */
    private static final String TAG = "JIGUANG-MyReceiver";

    /**
     * Formats each extra as a "\nkey:..., value:..." line for the debug log. The notification id
     * and the connection flag are read with their typed getters, and EXTRA is expanded into one
     * line per JSON key.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An absent or empty EXTRA writes no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For example, an EXTRA of {"a":1,"b":"x"} adds two lines, each prefixed with
                    // the EXTRA key, one of them ending "value: [a - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON only logs an error. Lines already appended for other keys are
                    // kept, and the loop goes on with the next key.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is printed through the untyped get, whatever its stored type.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Posts a local notification for a custom message, then hands the parsed EXTRA to
     * PushHelper.
     */
    private void showNotification(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String message = bundle.getString("cn.jpush.android.MESSAGE");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(bundle.getString("cn.jpush.android.TITLE"));

        // Only the default sound is set, so vibration and lights stay at the builder's defaults.
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        Intent contentIntent = new Intent(context, MainActivity.class);
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The raw EXTRA JSON goes to MainActivity under "extraMap", the same key the
        // opened-notification branch uses.
        contentIntent.putExtra("extraMap", bundle.getString("cn.jpush.android.EXTRA"));
        // With request code 0 and FLAG_UPDATE_CURRENT, every such notification shares one
        // PendingIntent, and its extras are replaced by the latest message. FLAG_IMMUTABLE stops
        // holders of the PendingIntent from filling in changes.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Because the id is fixed at 1, a new custom message replaces the previous notification
        // instead of adding another.
        nm.notify(1, builder.build());

        // Parsing comes after the notification is posted. If EXTRA is absent, trim throws here,
        // the notification stays shown, and onReceive's catch logs the error.
        Notice notice = JsonUtil.parseObject(bundle.getString("cn.jpush.android.EXTRA").trim(), Notice.class);
        String finalTitle = "";
        // The pushed title overrides the notice title only when it is present and not blank.
        // Otherwise handleNotice receives an empty string.
        if (bundle.containsKey("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")) {
            finalTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE").trim();
            if (!TextUtils.isEmpty(finalTitle)) {
                notice.setTitle(finalTitle);
            }
        }
        PushHelper.handleNotice(context, finalTitle, notice);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // bundleToString runs for every broadcast, before the action is checked, so every
            // extra is logged even for unhandled actions.
            LogUtils.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            // Each action is compared with the constant on the left, so a null action falls to the
            // final else instead of throwing.
            if("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.debug(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                showNotification(context, bundle);
            } else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
                LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                // Uses the same title rule as showNotification. A title of "  " trims to empty, so
                // the notice keeps its own title and handleNotice receives "".
                String content = bundle.getString("cn.jpush.android.EXTRA").trim();
                LogUtils.debug(TAG, "[MyReceiver] 接收到推送下来的通知: " + content);
                Notice notice = JsonUtil.parseObject(content, Notice.class);
                String finalTitle = "";
                if (bundle.containsKey("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")) {
                    finalTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE").trim();
                    if (!TextUtils.isEmpty(finalTitle)) {
                        notice.setTitle(finalTitle);
                    }
                }
                PushHelper.handleNotice(context, finalTitle, notice);
            } else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extraString = bundle.getString("cn.jpush.android.EXTRA").trim();
                LogUtils.debug(TAG, "[MyReceiver] 用户点击打开了通知:" + extraString);
                Notice notice = JsonUtil.parseObject(extraString, Notice.class);
                String finalTitle = "";
                if (bundle.containsKey("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")) {
                    finalTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE").trim();
                    if (!TextUtils.isEmpty(finalTitle)) {
                        notice.setTitle(finalTitle);
                    }
                }

                // This branch does not call PushHelper. NEW_TASK is needed because the activity is
                // started from a receiver context, which has no activity task of its own.
                Intent i = new Intent(context, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("extraMap", extraString);
                i.putExtra("title", finalTitle);
                context.startActivity(i);
                LogUtils.error(TAG, "开启Activity" + i.getIntExtra("mainJumpType", 0));
            } else if("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag is read from the intent and defaults to false when absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.warn(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
            } else {
                LogUtils.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // An exception from any branch ends here, so the rest of that broadcast's handling is
            // dropped after its message is logged.
            LogUtils.error(TAG, e.getMessage());
        }
    }
}
