/*
 * Tests validating grab winning codes: filtering the code list by activity and state, entering a
 * code by typing, by a scanned QR frame or on the order keypad, the refusal messages, and old
 * activities. openGrab logs in and waits for the code screen. The helpers locate views by their
 * text, climb to a row, fire toolbar menu items and read the snackbar. Results are checked both on
 * screen and in the server's grabWinnings records.
 */
package com.tn.omg.merchant.grab;

import android.hardware.Camera;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.grab.ActivityOldFragment;
import com.tn.omg.merchant.app.fragment.grab.GrabInfoFragment;
import com.tn.omg.merchant.app.fragment.grab.GrapValidateFragment;
import com.tn.omg.merchant.app.fragment.grab.OldGrapValidateFragment;
import com.tn.omg.merchant.app.fragment.order.ValidateFragment;
import com.tn.omg.merchant.zxing.decode.DecodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GrabTest extends AppTestCase {

    @Test
    public void codesOfChosenActivityAndKind() {
        openGrab();
        // With all activities selected, 2 of 5 codes are verified.
        assertTrue(texts().contains("2\n已验证\n5\n总数"));
        click(withText("全部"));
        ListView dropdown = find(top().getView(), ListView.class);
        assertEquals(3, dropdown.getAdapter().getCount());          // "全部" and the two current activities
        dropdown.performItemClick(null, 1, 1);                        // 1元抢西湖醋鱼
        // The chosen activity has 1 verified code of 2, and codes of the other activity, such as
        // one starting 6612, disappear.
        waitUntil(() -> texts().contains("1\n已验证\n2\n总数") && !texts().contains("6612"));
        click(R.id.radioButton3);
        // The third state filter hides the 3827 code while keeping 5091 8273.
        waitUntil(() -> !texts().contains("3827"));
        assertTrue(texts().contains("中奖码：5091  8273\n昵称：阿杰"));
        click(row(withText("中奖码：5091  8273"), R.id.cv_root));
        waitForTop(GrabInfoFragment.class);
        waitUntil(() -> texts().contains("中奖详情\n1元抢西湖醋鱼\n中奖用户：阿杰"));
        // Opening a code from the list shows its details but does not validate it, so 验证成功 is
        // absent.
        assertTrue(texts().contains("50918273") && !texts().contains("验证成功"));
    }

    @Test
    public void typedCodeOpensWinnerInfo() {
        openGrab();
        type(R.id.edt_code, "66120398");
        click(R.id.btnValidate);
        waitForTop(GrabInfoFragment.class);
        waitUntil(() -> texts().contains("验证成功"));
        assertTrue(texts().contains("0元抢双人套餐\n中奖用户：林间小鹿\n手机号码:15857101234"));
        assertTrue(texts().contains("林晓\n15857101234\n浙江省杭州市西湖区文二路88号3幢201"));
        // The prize goods list stays collapsed until llMore is clicked.
        assertTrue(!texts().contains("拍黄瓜"));
        click(R.id.llMore);
        assertTrue(texts().contains("凉菜（1选1）\n拍黄瓜"));
        // Validating the typed code marks record 9503 as verified on the server.
        assertEquals(1, server.store().find("grabWinnings", "id", 9503).path("vStatus").asInt());
    }

    @Test
    public void winnerOfAnActivityWithoutPrizeGoodsIsShown() {
        // With prizeGoods removed from activity 9102, the winner screen must still load.
        server.store().find("grabActivities", "activityId", 9102).remove("prizeGoods");
        openGrab();
        type(R.id.edt_code, "66120398");
        click(R.id.btnValidate);
        waitForTop(GrabInfoFragment.class);
        waitUntil(() -> texts().contains("验证成功"));
        assertTrue(texts().contains("0元抢双人套餐\n中奖用户：林间小鹿"));
    }

    @Test
    public void scannedCodeAndOrderScreenCodeAreValidated() {
        openGrab();
        menu(R.id.action_scan1);
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The scan menu item started DecodeActivity for a result, and that activity is built here
        // with the same intent.
        ActivityController<DecodeActivity> decode = Robolectric.buildActivity(DecodeActivity.class, scan.intent).setup();
        decode.get().surfaceCreated(null);                            // the host makes the preview surface
        Camera camera = ReflectionHelpers.getField(decode.get(), "camera");
        // A QR frame is fed through the camera's preview callback at the preview size, so the
        // decoder sees a normal camera frame.
        Shadows.shadowOf(camera).invokePreviewCallback(qrFrame("38271645", camera.getParameters().getPreviewSize()));
        ShadowActivity decoded = Shadows.shadowOf(decode.get());
        // The decode activity's result is handed back to the main activity as if the scan had
        // finished.
        Shadows.shadowOf(activity).receiveResult(scan.intent, decoded.getResultCode(), decoded.getResultIntent());
        waitForTop(GrabInfoFragment.class);
        waitUntil(() -> texts().contains("验证成功") && texts().contains("38271645"));
        activity.onBackPressed();
        activity.onBackPressed();
        // Two back presses leave the info screen and the code screen before the home tile is used.
        waitUntil(() -> top() != null && !(top() instanceof GrapValidateFragment) && !(top() instanceof GrabInfoFragment));

        click(R.id.home_btn_orderValidate);
        waitForTop(ValidateFragment.class);
        // The keypad presses spell 66120398.
        for (int key : new int[]{R.id.imgbtn6, R.id.imgbtn6, R.id.imgbtn1, R.id.imgbtn2, R.id.imgbtn0, R.id.imgbtn3,
                R.id.imgbtn9, R.id.imgbtn8}) {
            click(key);
        }
        click(R.id.btn_submit);
        waitForTop(GrabInfoFragment.class);
        waitUntil(() -> texts().contains("验证成功") && texts().contains("66120398"));
        assertEquals(1, server.store().find("grabWinnings", "id", 9501).path("vStatus").asInt());
        // Records 9501 and 9503 are both verified, one through the scan and one through the order
        // keypad.
        assertEquals(1, server.store().find("grabWinnings", "id", 9503).path("vStatus").asInt());
    }

    @Test
    public void refusedCodesShowWhy() {
        openGrab();
        // The cases are a seven-digit code, a code already verified, an unknown code and an
        // expired code, each with the snackbar text it must show.
        String[][] cases = {{"5091827", "请输入正确验证码"}, {"50918273", "验证失败,验证码已验证"},
                {"12345678", "验证失败,验证码不存在"}, {"11223344", "验证失败,验证码已过期"}};
        for (final String[] c : cases) {
            type(R.id.edt_code, c[0]);
            click(R.id.btnValidate);
            waitUntil(() -> c[1].equals(snackbar()));
        }
        // No refused code leaves the validation screen.
        assertTrue(top() instanceof GrapValidateFragment);
    }

    @Test
    public void oldActivitiesAndTheirCodes() {
        openGrab();
        menu(R.id.action_oldGrab1);
        waitForTop(ActivityOldFragment.class);
        waitUntil(() -> texts().contains("周年庆抢东坡肉"));
        assertTrue(texts().contains("周年庆抢东坡肉\n共20个奖品\n已抢2个\n开始时间：2018年05月01日 10:00:00"));
        // The old list leaves out current activities such as 西湖醋鱼.
        assertTrue(!texts().contains("西湖醋鱼"));
        click(row(withText("周年庆抢东坡肉"), R.id.root));
        waitForTop(OldGrapValidateFragment.class);
        waitUntil(() -> texts().contains("1\n已验证\n2\n总数") && texts().contains("1122"));
        assertTrue(texts().contains("中奖码：11225566\n昵称：小鱼儿"));
        click(R.id.radioButton2);
        waitUntil(() -> texts().contains("中奖码：11223344\n昵称：Momo"));
        // The last row shown for this state is expired.
        assertTrue(texts().endsWith("已过期\n"));
    }

    private void openGrab() {
        login("13800138000", "123456");
        click(R.id.home_ll_grab);
        waitForTop(GrapValidateFragment.class);
        waitUntil(() -> texts().contains("总数") && texts().contains("中奖码"));
    }


    private String snackbar() {
        // Looks the text view up by the design library's snackbar id, so it returns null when no
        // snackbar is shown.
        TextView t = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Fires the item on the first Toolbar found in the top fragment's view; idle lets the screen
     * it opens start.
     */
    private void menu(int id) {
        ((Toolbar) find(top().getView(), Toolbar.class)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Climbs parents until the view carries the given id, so such an ancestor must exist.
     */
    private static View row(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    private View withText(String text) {
        View v = find(top().getView(), text);
        // Failing with the current screen texts shows what was on screen when the text was
        // missing.
        if (v == null) throw new AssertionError("no " + text + " in " + texts());
        return v;
    }


}
