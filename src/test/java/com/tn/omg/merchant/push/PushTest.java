/*
 * Checks push handling end to end with fake pushes. Logging in binds the push tag and merchant
 * aliases, and switching accounts replaces those aliases. Received notices are listed with the
 * newest first, and order notices are spoken. Screen changes posted while the activity is paused
 * are applied in order, and opening a notification shows its order or notice screen. Pushes are
 * fed in by broadcasting the intents the app's receiver listens for. Activities the app starts are
 * picked up from the application's queue of started intents and then built.
 */
package com.tn.omg.merchant.push;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.alipush.PopupPushActivity;
import com.tn.omg.merchant.app.activity.MainActivity;
import com.tn.omg.merchant.app.event.fragment.PopFragmentEvent;
import com.tn.omg.merchant.app.fragment.HomeFragment;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.account.LoginFragment;
import com.tn.omg.merchant.app.fragment.account.MerchantNoticeFragment;
import com.tn.omg.merchant.app.fragment.account.SettingFragment;
import com.tn.omg.merchant.app.fragment.account.SystemNoticeDetailFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration, notices pushed to the app, and opening a notification. */
public class PushTest extends AppTestCase {

    @Test
    public void registrationBindsTheTagAndTheMerchantsAliases() {
        CloudPushService push = PushServiceFactory.getCloudPushService();
        login("13800138000", "123456");
        // Aliases are bound per merchant and per merchant with account, here merchant 2001 and
        // account 1001.
        waitUntil(() -> push.getAliases().containsAll(Arrays.asList("m_2001", "m_2001_1001")));
        assertTrue(push.getTags().contains("MERCHANT"));
        ((android.support.v7.widget.Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        waitForTop(SettingFragment.class);
        click(R.id.tv_logout);
        dialog(android.support.v7.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForTop(LoginFragment.class);
        type(R.id.et_account, "13900139000");
        type(R.id.ec_password, "654321");
        click(R.id.button);
        // After logging in as the other account, that account's aliases replace the first
        // account's.
        waitUntil(() -> push.getAliases().containsAll(Arrays.asList("m_2002", "m_2002_1002")));
        assertFalse(push.getAliases().contains("m_2001"));
        assertFalse(push.getAliases().contains("m_2001_1001"));
    }

    @Test
    public void systemNoticeIsStoredListedNewestFirstAndOpened() {
        login("13800138000", "123456");
        click(R.id.home_ll_msg);
        waitForTop(MerchantNoticeFragment.class);
        // The two notices arrive oldest-created first; createTime 2000 is newer than 1000.
        receive("NOTIFICATION_RECEIVED", "端午节结算安排", "{\"id\":9902,\"type\":6,\"createTime\":1000}");
        receive("NOTIFICATION_RECEIVED", "系统升级通知", "{\"id\":9901,\"type\":6,\"createTime\":2000}");
        // The newer notice is listed first, so the list order comes from createTime, not arrival.
        waitUntil(() -> texts().contains("系统升级通知\n01-01\n端午节结算安排"));
        RecyclerView list = view(R.id.recyclerView);
        // Opens the newest notice, whose body is then loaded into the detail screen.
        list.getChildAt(0).performClick();
        waitForTop(SystemNoticeDetailFragment.class);
        waitUntil(() -> texts().contains("为提升服务质量"));
    }

    @Test
    public void orderNoticesAreSpoken() {
        // Making Chinese available lets speech initialization succeed with that language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        startApp();
        // These two arrive before the speech engine is ready.
        receive("NOTIFICATION_RECEIVED", "您有新的订单", "{\"type\":7,\"content\":\"7001\"}");
        receive("NOTIFICATION_RECEIVED", "又有新的订单", "{\"type\":7,\"content\":\"7002\"}");
        // the speech engine reports ready, as the device's engine does once bound
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        receive("NOTIFICATION_RECEIVED", "您有新的商城订单", "{\"type\":9,\"content\":\"7025\"}");
        // The notices received before initialization are kept and spoken first, in arrival order,
        // followed by the later one.
        assertEquals(Arrays.asList("您有新的订单", "又有新的订单", "您有新的商城订单"), shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void screensClosedAndOpenedInTheBackgroundFollowInOrder() {
        login("13800138000", "123456");
        EventBus.getDefault().post(new FragmentHolder(SettingFragment.newInstance()));
        waitForTop(SettingFragment.class);
        // While paused, the close and the open are only posted.
        controller.pause();
        EventBus.getDefault().post(new PopFragmentEvent());
        EventBus.getDefault().post(new FragmentHolder(MerchantNoticeFragment.newInstance(null)));
        controller.resume();
        // On resume both are applied in posting order: settings is closed, then the notice list
        // opens.
        waitForTop(MerchantNoticeFragment.class);
        EventBus.getDefault().post(new PopFragmentEvent());
        idle();
        // Closing the notice list leaves the home screen, so the settings screen was not left
        // behind.
        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void openingANotificationOpensItsScreen() {
        login("13800138000", "123456");
        // Destroys the main activity so the notification has to start a new one.
        controller.pause().stop().destroy();
        HashMap<String, String> ext = new HashMap<>();
        ext.put("type", "7");
        ext.put("content", "7001");
        // Type 7 with content 7001 asks for order 7001's detail; the popup activity starts the
        // main activity for it.
        Robolectric.buildActivity(PopupPushActivity.class, new Intent().putExtra(AndroidPopupActivity.EXTRA_TITLE, "新订单")
                .putExtra(AndroidPopupActivity.EXTRA_EXT_MAP, ext)).create();
        // Builds the main activity from the intent the popup started.
        controller = Robolectric.buildActivity(MainActivity.class, started()).setup();
        activity = controller.get();
        waitForTop(OrderInfoResultFragment.class);
        assertEquals(7001L, top().getArguments().getLong("ORDERNO"));
        // Type 9 opens the shop order screen, and type 6 below opens the notice list.
        receive("NOTIFICATION_OPENED", "新的商城订单", "{\"type\":9,\"content\":\"7025\"}");
        controller.newIntent(started());
        waitForTop(ShopOrderInfoFragment.class);
        assertEquals(7025L, top().getArguments().getLong("ORDERNO"));
        receive("NOTIFICATION_OPENED", "系统通知", "{\"type\":6,\"id\":9901}");
        controller.newIntent(started());
        waitForTop(MerchantNoticeFragment.class);
        // Once the user is cleared, opening an order notification leaves the current screen as it
        // is.
        AppContext.clearUser();
        receive("NOTIFICATION_OPENED", "新订单", "{\"type\":7,\"content\":\"7002\"}");
        controller.newIntent(started());
        idle();
        assertTrue(top() instanceof MerchantNoticeFragment);
    }

    /**
     * Takes the next intent started on the application and removes it from the queue, so each call
     * returns a newer one.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Delivers a JPush broadcast to the app's receiver, as the push service would. */
    private void receive(String action, String title, String extra) {
        // The category must be the app's package for the app's receiver to get the broadcast.
        // idle() then lets it handle the broadcast.
        activity.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory("com.tn.omg.merchant")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title).putExtra("cn.jpush.android.EXTRA", extra));
        idle();
    }
}
