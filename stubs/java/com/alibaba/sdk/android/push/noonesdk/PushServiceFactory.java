// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Aliyun mobile push SDK, not
// served by any registry here): hands out the one CloudPushService of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService cloudPushService;

    public static void init(Context applicationContext) {
        getCloudPushService();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (cloudPushService == null) {
            cloudPushService = new CloudPushService();
        }
        return cloudPushService;
    }
}
