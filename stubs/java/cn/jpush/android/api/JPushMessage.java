// Stand-in for cn.jpush.android.api.JPushMessage (JPush SDK, not served by any registry here): the
// result of one tag, alias, check-tag or mobile-number operation, as the push service reports it to a
// JPushMessageReceiver. fromIntent reads it from the service's broadcast (extras named by EXTRA_*).
package cn.jpush.android.api;

import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushMessage {
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_CHECK_TAG = "cn.jpush.android.CHECK_TAG";
    public static final String EXTRA_TAG_CHECK_STATE = "cn.jpush.android.TAG_CHECK_STATE";

    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;

    public static JPushMessage fromIntent(Intent intent) {
        JPushMessage message = new JPushMessage();
        message.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        message.alias = intent.getStringExtra(EXTRA_ALIAS);
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        message.tags = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        message.checkTag = intent.getStringExtra(EXTRA_CHECK_TAG);
        message.tagCheckStateResult = intent.getBooleanExtra(EXTRA_TAG_CHECK_STATE, false);
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
