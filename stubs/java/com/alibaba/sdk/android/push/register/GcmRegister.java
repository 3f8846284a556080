// Stand-in for com.alibaba.sdk.android.push.register.GcmRegister (Aliyun mobile push SDK, not served by any
// registry here): registers the Google (GCM) vendor channel. No vendor channel exists here, so there is
// nothing to register; notices come only through the CloudPushService stand-in.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class GcmRegister {
    public static void register(Context context, String sendId, String applicationId) {
    }
}
