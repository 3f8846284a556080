/*
 * Registers the device with the Alibaba cloud push service and keeps its tags and aliases in line
 * with the logged-in merchant; it also acts on received notices. After a successful register, the
 * callback unbinds the old tag and binds the prefixed merchant tag. It then removes aliases saved
 * in preferences by an earlier run and adds new aliases for the current merchant and account.
 * Names are built from EnvConfig.prefix, aliasPrefix and the ids, and the form without the prefix
 * is saved under "Alias" and "AliasAccountIds" so that a later start can remove it. handleNotice
 * either stores a notice and broadcasts it, or speaks its title.
 */
package com.tn.omg.merchant.alipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.config.EnvConfig;
import com.tn.omg.merchant.db.manager.RepositoryProvider;
import com.tn.omg.merchant.model.push.Notice;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.PrefsUtils;
import com.tn.omg.merchant.utils.TtsPlayer;

import cn.jpush.android.api.JPushMessage;

/**
 * 阿里推送
 */
public class PushHelper {

    /**
     * Element 0 is rewritten with the environment prefix by bindTag.
     */
    public static String[] merchantTags = {"MERCHANT"};

    /**
     * A reused one-element array whose element 0 unbindTag overwrites before each call.
     */
    public static String[] unbindTags = {"MERCHANT"};
    /**
     * Goes after EnvConfig.prefix and before the ids; for example, prefix P_ and merchant 12 give
     * P_m_12.
     */
    public static String aliasPrefix = "m_";
    /**
     * The last alias built by addAlias2 or removeAlias2; the callbacks read this shared field when
     * they run, so a later call can change what they log.
     */
    public static String alias;
    /**
     * Set by removeStartAlias and read again by its callback.
     */
    public static String startAlias;
    /**
     * The full alias from addAliasByAccountId, environment prefix included.
     */
    public static String aliasAccountIds;


    /**
     * 消息推送服务注册
     */
    public static void register(final Context applicationContext) {

//      初始化消息推送服务
        PushServiceFactory.init(applicationContext);
//      获取消息推送服务实例
        final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // Registration is asynchronous: tag and alias updates happen only in onSuccess, and a
        // failure is only logged.
        cloudPushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                LogUtil.debug("init cloudchannel success");
                LogUtil.verbose("cloudPushService.getDeviceId():" + cloudPushService.getDeviceId());
                // Unbind must run before bind: bindTag rewrites merchantTags[0] in place, and
                // unbindTag reads that element.
                unbindTag(null);
                bindTag(null);
                // These are values saved by addAlias2 and addAliasByAccountId on an earlier run,
                // without the environment prefix.
                if (!TextUtils.isEmpty(PrefsUtils.getString("Alias"))) {
                    removeStartAlias(PrefsUtils.getString("Alias"));
                }
                if (!TextUtils.isEmpty(PrefsUtils.getString("AliasAccountIds"))) {
                    removeStartAlias(PrefsUtils.getString("AliasAccountIds"));
                }
                // Only a logged-in user with a merchant gets new aliases; merchant 12 with account
                // 5 yields aliases ending in m_12 and m_12_5.
                if (AppContext.getLoginUser() != null && AppContext.getLoginUser().getMerchant() != null) {
                    addAlias2("" + AppContext.getLoginUser().getMerchant().getId());
                    addAliasByAccountId("" + AppContext.getLoginUser().getMerchant().getId(), "" + AppContext.getLoginUser().getId());
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.debug("init cloudchannel failed -- errorcode:" + errorCode
                        + " -- errorMessage:" + errorMessage);
            }
        });


//        注册小米手机推送
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
//        注册华为手机推送
        HuaWeiRegister.register(applicationContext);
//        注册谷歌手机推送
        GcmRegister.register(applicationContext, "YOUR_GCM_SENDER_ID", "YOUR_GCM_APPLICATION_ID");

    }

    /**
     * Dispatches on the notice type, which must be readable, so notice may not be null; types
     * other than 6, 7 and 9 do nothing.
     */
    public static void handleNotice(final Context context, String modelJson, Notice notice) {
        switch (notice.getType()) {
            case 6: { // 保存系统消息
                // The stored title becomes the whole JSON text passed in, not the notice's own
                // title.
                notice.setTitle(modelJson);
                saveNotice(notice);
                // 通知打开的消息列表刷新
                context.sendBroadcast(new Intent("com.tn.omg.notice.NEW_NOTICE"));
                break;
            }
            // Types 7 and 9 share this branch, which initializes the TTS player for each notice,
            // reads the title aloud and stores nothing.
            case 7:
            case 9: { // 语音播报消息标题
                TtsPlayer ttsPlayer = TtsPlayer.getInstance(context);
                ttsPlayer.init();
                ttsPlayer.speak(notice.getTitle());
                break;
            }
        }
    }

    private static void saveNotice(Notice notice) {
        RepositoryProvider.getNoticeRepository().insert(notice.format());
    }


    public static void addAlias2(final String merchantId) {

        // The server-side alias carries the environment prefix, but the preference copy does not;
        // id 12 is stored as m_12.
        alias = EnvConfig.prefix + aliasPrefix + merchantId;
        PrefsUtils.putString("Alias", aliasPrefix + merchantId);

        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.verbose("addAlias：" + alias);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    public static void addAliasByAccountId(final String merchantId, final String accountId) {
        // Uses the same scheme as addAlias2 with the account id added: merchant 12 and account 5
        // give m_12_5 in preferences, with the prefix in front on the server.
        aliasAccountIds = EnvConfig.prefix + aliasPrefix + merchantId + "_" + accountId;
        PrefsUtils.putString("AliasAccountIds", aliasPrefix + merchantId + "_" + accountId);

        PushServiceFactory.getCloudPushService().addAlias(aliasAccountIds, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.verbose("addAliasByAccountID：" + aliasAccountIds);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    public static void bindTag(final String deviceId) {
        // The element is reassigned in place, so the prefix is added to whatever it holds at that
        // moment; on the first call from register, prefix P_ turns MERCHANT into P_MERCHANT.
        merchantTags[0] = EnvConfig.prefix + merchantTags[0];
        PushServiceFactory.getCloudPushService().bindTag(1,
                merchantTags, deviceId, new CommonCallback() {

                    @Override
                    public void onSuccess(String responseInfo) {
                        LogUtil.verbose("bindTag  onSuccess " + merchantTags[0]);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        LogUtil.verbose("onFailed:" + errorCode + "~" + errorMessage);
                    }
                });
    }

    /**
     * 删除b端标签
     */
    public static void unbindTag(final String deviceId) {
        // Builds the tag to remove from merchantTags[0] as it stands: with an empty prefix it is
        // TEST_ plus that value, otherwise the value alone.
        if (EnvConfig.prefix.equals("")) {
            unbindTags[0] = "TEST_" + merchantTags[0];
        } else {
            unbindTags[0] = "" + merchantTags[0];
        }
        PushServiceFactory.getCloudPushService().unbindTag(1, unbindTags, deviceId, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.verbose("unbindTag  onSuccess " + unbindTags[0]);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.verbose("onFailed:" + errorCode + "~" + errorMessage);
            }
        });
    }

    /**
     * 删除监测程序开始时的别名
     */
    public static void removeStartAlias(final String storedAlias) {
        // Chooses the form the same way as unbindTag: a saved m_12 is removed as TEST_m_12 when
        // the prefix is empty, and as m_12 otherwise.
        if (EnvConfig.prefix.equals("")) {
            startAlias = "TEST_" + storedAlias;
        } else {
            startAlias = "" + storedAlias;
        }

        PushServiceFactory.getCloudPushService().removeAlias(startAlias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.verbose("removeAliasForStart：" + startAlias);

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 删除保存的别名（保存时没有环境前缀）
     */
    public static void removeAlias(final String storedAlias) {
        // Unlike removeStartAlias, this always puts the current prefix in front of the saved
        // value.
        final String prefixedAlias = EnvConfig.prefix + storedAlias;
        PushServiceFactory.getCloudPushService().removeAlias(prefixedAlias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.verbose("removeAlias：" + prefixedAlias);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 极光推送的别名、标签操作结果，与上面的回调一样只记日志
     */
    public static void handleAliasResult(Context context, JPushMessage jPushMessage) {
        LogUtil.verbose("alias result " + jPushMessage.getErrorCode() + "~" + jPushMessage.getAlias());
    }

    public static void handleCheckTagResult(Context context, JPushMessage jPushMessage) {
        LogUtil.verbose("checkTag result " + jPushMessage.getErrorCode() + "~" + jPushMessage.getCheckTag()
                + "~" + jPushMessage.getTagCheckStateResult());
    }

    public static void handleTagResult(Context context, JPushMessage jPushMessage) {
        LogUtil.verbose("tag result " + jPushMessage.getErrorCode() + "~" + jPushMessage.getTags());
    }

    /**
     * Rebuilds the name that addAlias2 registers for this id and removes it from the server; the
     * "Alias" preference entry is left unchanged.
     */
    public static void removeAlias2(final String id) {
        alias = EnvConfig.prefix + aliasPrefix + id;
        PushServiceFactory.getCloudPushService().removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.verbose("removeAlias：" + alias);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }
}
