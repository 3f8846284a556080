/*
 * Receives JPush operation results and forwards the alias, check-tag and tag results to PushHelper
 * along with the context and message. Each override then calls the SDK base implementation, so the
 * default handling still runs after the app's own handling. Mobile-number results go only to the
 * base class.
 */
package com.tn.omg.merchant.jpush;

import android.content.Context;

import com.tn.omg.merchant.alipush.PushHelper;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Alias, check-tag and tag results go to PushHelper before the base class runs.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushHelper.handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushHelper.handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * Unlike the other three callbacks, this one calls no PushHelper handler.
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushHelper.handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
