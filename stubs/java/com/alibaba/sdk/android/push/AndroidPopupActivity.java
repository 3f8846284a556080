// Stand-in for com.alibaba.sdk.android.push.AndroidPopupActivity (Aliyun mobile push SDK, not served by
// any registry here). The push service starts this activity when the user opens a system notice; it
// hands the notice in its start intent to onSysNoticeOpened and closes. The extras it reads are named
// by the EXTRA_* keys (the map is a Serializable Map<String, String>).
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXT_MAP = "extMap";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TITLE) || intent.hasExtra(EXTRA_EXT_MAP)) {
            onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    (Map<String, String>) intent.getSerializableExtra(EXTRA_EXT_MAP));
        }
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
