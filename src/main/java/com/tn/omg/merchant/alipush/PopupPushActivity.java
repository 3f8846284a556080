/*
 * Handles a system notification the user opened through the Alibaba push SDK and hands it on to
 * MainActivity. The extension map is turned into JSON with Jackson and parsed into a Notice. The
 * notice, the raw JSON, the title and the summary are then passed as extras, with mainJumpType 1.
 */
package com.tn.omg.merchant.alipush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tn.omg.merchant.app.activity.MainActivity;
import com.tn.omg.merchant.model.push.Notice;
import com.tn.omg.merchant.utils.JsonUtil;

import java.util.Map;

/**
 * 打开系统通知时弹出的activity，把通知内容转交给MainActivity
 */

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @param title   消息标题
     * @param summary 消息内容
     * @param extMap  扩展参数
     */
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        Log.d("PopupPushActivity", "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", " +
                "extMap: " + extMap);
        ObjectMapper mapper = new ObjectMapper();
        try {
            String extraMap = mapper.writeValueAsString(extMap);
            Notice notice = JsonUtil.parseObject(extraMap, Notice.class);
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            // The activity is started from the application context rather than an activity, and
            // Android needs the new-task flag in that case.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("mainJumpType", 1);
            i.putExtra("notice", notice);
            i.putExtra("extraMap", extraMap);
            i.putExtra("title", title);
            i.putExtra("summary", summary);
            getApplicationContext().startActivity(i);
        } catch (Exception e) {
            // Any serialization or parse failure is only logged, and MainActivity is then not
            // started.
            e.printStackTrace();
        }
    }
}
