/*
 * Drives the app through its account screens against the test server's store, which a test edits
 * first to set up a case or reads afterwards to see what the app sent. Private helpers keep the
 * steps short: signIn finishes a login on a login screen already shown, openSettings and clickRow
 * work the settings list, and pickTime sets one time dialog. The snack helper gathers snackbar
 * texts from the whole window, because the inherited texts() reads only the top fragment.
 */
package com.tn.omg.merchant.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.HomeFragment;
import com.tn.omg.merchant.app.fragment.account.CheckPhoneFragment;
import com.tn.omg.merchant.app.fragment.account.LoginFragment;
import com.tn.omg.merchant.app.fragment.account.SetBusiniessTimeFragment;
import com.tn.omg.merchant.app.fragment.account.SettingFragment;
import com.tn.omg.merchant.app.fragment.account.UpdatePass4ForgotFragment;
import com.tn.omg.merchant.app.fragment.account.UpdatePassFragment;
import com.tn.omg.merchant.app.fragment.order.ShopPayOrderListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, home, store picker, version check, passwords, settings and business hours. */
public class SignInTest extends AppTestCase {

    /**
     * Each wrong input is answered on the login screen itself: an empty account and a short
     * password as field errors before any call, and a wrong password as a snackbar from the
     * server. Only then does the right password open home with its income, withdrawal time, store
     * name and loaded head picture.
     */
    @Test
    public void logInRefusesBadInputThenOpensHome() {
        startApp();
        click(R.id.iv_head);
        waitForTop(LoginFragment.class);
        click(R.id.button);
        assertEquals("请输入账号", String.valueOf(((TextView) view(R.id.et_account)).getError()));
        type(R.id.et_account, "13800138000");
        type(R.id.ec_password, "12345");
        // "12345" has five characters, one short of the six the error message asks for.
        click(R.id.button);
        assertEquals("密码不能少于6位", String.valueOf(((TextView) view(R.id.ec_password)).getError()));
        type(R.id.ec_password, "654321");
        click(R.id.button);
        // A six-character password passes the local checks, so this message comes back from the
        // server.
        waitUntil(() -> snack().contains("您输入的密码和账户名不匹配"));
        assertTrue(top() instanceof LoginFragment);
        signIn("13800138000", "123456");
        waitUntil(() -> text(R.id.tv_money).startsWith("今日收益¥") && text(R.id.tv_time).startsWith("上次提款时间"));
        assertEquals("老王家常菜", text(R.id.tv_name));
        waitUntil(() -> ((ImageView) view(R.id.iv_head)).getDrawable() instanceof GlideDrawable); // the head picture, not the placeholder
        assertEquals("王建国", AppContext.getLoginUser().getName());
    }

    @Test
    public void anOwnerWithoutAStoreReachesHome() {
        ((ArrayNode) server.store().find("accounts", "id", 1001).get("merchantIds")).removeAll();
        login("13800138000", "123456");
        assertNull(AppContext.getLoginUser().getMerchant());
    }

    @Test
    public void refusedTokenBringsLoginBack() {
        login("13800138000", "123456");
        // Replaces the account's jwtKey in the store, so the token the app got at login no longer
        // matches. The next call, saving business hours, is refused, and the test expects the
        // login screen and a cleared user.
        server.store().find("accounts", "id", 1001).put("jwtKey", "an0therKeyTheAppDoesNotKnowAbout0000000000=");
        click(R.id.home_ll_time);
        waitForTop(SetBusiniessTimeFragment.class);
        click(R.id.button);
        waitForTop(LoginFragment.class);
        assertNull(AppContext.getLoginUser());
    }

    @Test
    public void storePickerSwitchesTheStore() {
        login("13900139000", "654321");
        // This account has two stores; the home screen first shows one, and the picker offers
        // both.
        waitUntil(() -> text(R.id.tv_name2).equals("秀英小馆（文一店）"));
        click(R.id.tv_name2);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(2, list.getCount());
        // Position 1 is the second of the two entries; the store id must change with the name.
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals("秀英优选（黄龙店）", text(R.id.tv_name2));
        assertEquals(2003L, AppContext.getLoginUser().getMerchant().getId());
        click(R.id.home_btn_order);
        waitForTop(ShopPayOrderListFragment.class);
        // The order list gets the switched store's id through its MERCHANTID argument.
        assertEquals(2003L, top().getArguments().getLong("MERCHANTID"));
    }

    @Test
    public void newerVersionOffersTheDownloadAndTheSameVersionNone() throws Exception {
        // Appends a version record with versionCode 2 and a download URL on the test server; the
        // app checks versions at start and offers this one.
        server.store().list("appVersions").addObject().put("type", 2).put("versionCode", 2).put("versionNo", "1.1")
                .put("describe", "修复若干问题").put("downLoadUrl", server.url() + "files/omg_merchant.apk");
        startApp();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("发现新版本", title(ShadowDialog.getLatestDialog()));
        // The negative button declines the offer, so the same version is fetched again by hand
        // from settings row 1.
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        openSettings();
        clickRow(1);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The name the download is saved under is built from the record's versionNo, "1.1".
        File apk = new File(activity.getExternalFilesDir(null), "omg_1.1.apk");
        // The finished download starts another activity; only after that is the saved file
        // compared in size with the served one.
        waitUntil(() -> shadowOf(activity).getNextStartedActivity() != null);
        assertEquals(new File("stubs/server/files/omg_merchant.apk").length(), apk.length());
        // Removes the entry at index 1, so the next check finds no newer version.
        server.store().list("appVersions").remove(1);
        Dialog shown = ShadowDialog.getLatestDialog();
        clickRow(1);
        waitUntil(() -> snack().contains("当前已是最新版本了"));
        // The same dialog is still the latest, so no update dialog was opened again.
        assertTrue(shown == ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() {
        startApp();
        click(R.id.iv_head);
        waitForTop(LoginFragment.class);
        click(R.id.tv_forgot);
        waitForTop(CheckPhoneFragment.class);
        type(R.id.et_account, "13800138000");
        click(R.id.btn_code);
        waitUntil(() -> text(R.id.text).startsWith("验证码已发送至"));
        String code = server.store().map("smsCodes").path("13800138000").asText();
        // Any six digits but the real code: "111111" when the code happens to be "000000",
        // "000000" otherwise.
        resetPassword(code.equals("000000") ? "111111" : "000000");
        waitUntil(() -> snack().contains("输入的验证码错误"));
        // Back from the new-password screen to the phone screen, where the right code is tried.
        activity.onBackPressed();
        waitForTop(CheckPhoneFragment.class);
        resetPassword(code);
        // Logging in with the new password proves the reset reached the server.
        signIn("13800138000", "abc888");
    }

    private void resetPassword(String code) {
        type(R.id.et_code, code);
        click(R.id.btn_next);
        waitForTop(UpdatePass4ForgotFragment.class);
        type(R.id.et_pass_new, "abc888");
        type(R.id.et_pass_sure, "abc888");
        click(R.id.button);
    }

    @Test
    public void changePasswordInSettings() {
        login("13800138000", "123456");
        openSettings();
        clickRow(0);
        waitForTop(UpdatePassFragment.class);
        // A wrong old password must be refused by the server while the screen stays open.
        type(R.id.et_pass_old, "111111");
        type(R.id.et_pass_new, "abc888");
        type(R.id.et_pass_sure, "abc888");
        click(R.id.button);
        waitUntil(() -> snack().contains("密码错误"));
        type(R.id.et_pass_old, "123456");
        click(R.id.button);
        waitForTop(SettingFragment.class);
        // The store holds the new password once the settings screen is back on top.
        assertEquals("abc888", server.store().find("accounts", "id", 1001).path("password").asText());
        logOut();
        signIn("13800138000", "abc888");
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        login("13800138000", "123456");
        // 3072 zero bytes, 3 KB, so the cache size shown is at least that.
        java.nio.file.Files.write(new File(activity.getCacheDir(), "pic.jpg").toPath(), new byte[3072]);
        openSettings();
        // "(?s)" lets ".*" span lines; the size may read from 3.00KB up to 9.99KB, since other
        // cache files can add to the 3 KB.
        assertTrue(texts().matches("(?s).*清除缓存\n[3-9]\\.\\d\\dKB\n.*"));
        View row = ((ListView) view(R.id.listView)).getChildAt(2);
        // The size text ends where the row's right padding begins.
        assertEquals("the size stands at the row's right end", row.getWidth() - row.getPaddingRight(), row.findViewById(R.id.tv_value).getRight());
        clickRow(2);
        assertTrue(snack().contains("已清空"));
        // After clearing, the row shows "0K" and the cache directory is empty.
        assertTrue(texts().contains("清除缓存\n0K\n"));
        assertEquals(0, activity.getCacheDir().list().length);
        logOut();
    }

    private void logOut() {
        click(R.id.tv_logout);
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForTop(LoginFragment.class);
        assertNull(AppContext.getLoginUser());
    }

    @Test
    public void businessHoursAreStoredAndShownAgain() {
        login("13800138000", "123456");
        click(R.id.home_ll_time);
        waitForTop(SetBusiniessTimeFragment.class);
        assertEquals("09:00", text(R.id.tv_startTime));
        pickTime(R.id.start_time, 8, 15);
        pickTime(R.id.end_time, 22, 45);
        click(R.id.button);
        waitForTop(HomeFragment.class);
        // Compared with what Store.time gives for the picked time of day, as the server stores the
        // hours in that form.
        assertEquals(Store.time("@08:15"), server.store().find("merchants", "id", 2001).path("businessStartTime").asLong());
        assertEquals(Store.time("@22:45"), server.store().find("merchants", "id", 2001).path("businessEndTime").asLong());
        click(R.id.home_ll_time);
        waitForTop(SetBusiniessTimeFragment.class);
        assertEquals("08:15", text(R.id.tv_startTime));
        assertEquals("22:45", text(R.id.tv_endTime));
    }

    private void pickTime(int row, int hour, int minute) {
        click(row);
        // The dialog's NumberPickers are found by their tags "hour" and "minute".
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("hour")).setValue(hour);
        ((NumberPicker) picker.findViewWithTag("minute")).setValue(minute);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void openSettings() {
        ((android.support.v7.widget.Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        waitForTop(SettingFragment.class);
    }

    private void clickRow(int position) {
        ListView list = view(R.id.listView);
        // Builds the row view through the adapter to pass as the clicked view; the position also
        // serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.alertTitle)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Types the account and password on the login screen shown and waits for the home screen. */
    private void signIn(String account, String password) {
        waitForTop(LoginFragment.class);
        type(R.id.et_account, account);
        type(R.id.ec_password, password);
        click(R.id.button);
        waitUntil(() -> top() instanceof HomeFragment && AppContext.getLoginUser() != null);
    }

    /** The texts of the snackbars shown. */
    private String snack() {
        StringBuilder sb = new StringBuilder();
        // Searches the activity's whole decor view rather than the top fragment's view.
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        // Only views with the snackbar text id are read; the cast expects them to be TextViews.
        if (v.getId() == R.id.snackbar_text) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
