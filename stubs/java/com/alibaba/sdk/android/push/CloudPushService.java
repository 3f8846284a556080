// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun mobile push SDK, not served by any
// registry here). No push cloud is reachable: registering gives this install a device id, tags and
// aliases are kept here (getTags/getAliases let a test read them back), and every call answers success
// on the main thread, as the real service answers asynchronously.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> tags = new LinkedHashSet<>();
    private final Set<String> aliases = new LinkedHashSet<>();
    private String deviceId;

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        succeed(callback, deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * target says what the tags go on (1: this device); alias names the alias for target 3.
     */
    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        this.tags.addAll(Arrays.asList(tags));
        succeed(callback, "success");
    }

    public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        this.tags.removeAll(Arrays.asList(tags));
        succeed(callback, "success");
    }

    public void addAlias(String alias, CommonCallback callback) {
        aliases.add(alias);
        succeed(callback, "success");
    }

    public void removeAlias(String alias, CommonCallback callback) {
        aliases.remove(alias);
        succeed(callback, "success");
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public Set<String> getAliases() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(aliases));
    }

    private void succeed(final CommonCallback callback, final String response) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }
}
