/*
 * Opens the member screens directly from the activity and checks what they show against the test
 * server's data and stored state. It covers the statistics header and both tabs, search by phone,
 * card detail with its orders, setting a card's balance, and taking payment from a card. Each test
 * calls login through open before starting a screen. Balances are then read back from the server
 * store, not from the UI, so the checks cover what the app sent. Rows are found by their exact
 * text and then climbed to their enclosing view with id root.
 */
package com.tn.omg.merchant.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.member.MemberDetailFragment;
import com.tn.omg.merchant.app.fragment.member.MemberManageFragment;
import com.tn.omg.merchant.app.fragment.member.MemberOrderDetailFragment;
import com.tn.omg.merchant.app.fragment.member.MembersPayFragment;
import com.tn.omg.merchant.app.fragment.member.PaymentSuccessFragment;
import com.tn.omg.merchant.app.fragment.member.SearchMemberFragment;
import com.tn.omg.merchant.app.fragment.member.SetAmountFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Member cards: no tile reaches them, so the screens are opened with MainActivity's start. */
public class MemberTest extends AppTestCase {

    /**
     * Every test that opens a screen goes through here, so each starts logged in and waits until
     * the given screen type is on top.
     */
    private void open(Class<?> type, SupportFragment screen) {
        login("13800138000", "123456");
        activity.start(screen);
        waitForTop(type);
    }

    private void openMembers() {
        Bundle args = new Bundle();
        args.putLong("merchantId", 2001);
        open(MemberManageFragment.class, MemberManageFragment.newInstance(args));
        // Waits for content from both tabs, a card number and an order time, so both lists have
        // loaded before any assertion.
        waitUntil(() -> texts().contains("VIP0001") && texts().contains("18:42:00"));
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals `text`, or null
     * when none does. The match is exact, unlike a search for text contained in a view.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the view `id` in the member row showing `text`. */
    private void clickInRow(String text, int id) {
        // The text must appear in the screen and sit inside a view with id root. Otherwise the
        // lookup or the upward climb throws.
        View v = find(top().getView(), text);
        while (v.getId() != R.id.root) v = (View) v.getParent();
        // findViewById also checks the view itself, so passing R.id.root clicks the row itself.
        v.findViewById(id).performClick();
        idle();
    }

    private void typeAndConfirm(String amount) {
        type(R.id.et_amount, amount);
        click(R.id.btn_sure);
        // Confirms the dialog that entering an amount brings up; the amount is only submitted
        // after this.
        pressOk();
    }

    private void pressOk() {
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Reads the stored card, so the assertion checks server state after the app's request.
     */
    private double balance(long cardId) {
        return server.store().find("memberCards", "id", cardId).path("balance").asDouble();
    }

    @Test
    public void statisticsAndBothTabs() {
        openMembers();
        String shown = texts();
        // The statistics header shows the card count, 3, followed by the total card balance,
        // 1868.50.
        assertTrue(shown, shown.contains("3\n会员总数\n1868.50\n会员卡总余额"));
        assertTrue(shown, shown.contains("阿杰\nVIP0002\n¥1280.50"));
        assertTrue(shown, shown.contains("阿杰\n18:42:00\n¥256.00"));
    }

    @Test
    public void searchByPhoneNoMatchShowsEmptyStateEmptyKeywordRefused() {
        openMembers();
        click(R.id.imgScan);
        waitForTop(SearchMemberFragment.class);
        type(R.id.et_search, "1352");
        click(R.id.iv_search);
        // 1352 is part of a phone number and matches only card VIP0002.
        waitUntil(() -> texts().contains("阿杰\nVIP0002"));
        assertFalse(texts().contains("VIP0001"));
        type(R.id.et_search, "无此会员");
        click(R.id.iv_search);
        waitUntil(() -> texts().contains("暂无会员信息！"));
        assertFalse(texts().contains("VIP0002"));
        type(R.id.et_search, "");
        click(R.id.iv_search);
        // An empty keyword shows a toast instead of searching.
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsCardOrders() {
        openMembers();
        // Passing R.id.root clicks the whole row, which opens the card's detail.
        clickInRow("VIP0001", R.id.root);
        waitForTop(MemberDetailFragment.class);
        waitUntil(() -> texts().contains("12:11:00\n¥128.00"));
        assertTrue(texts(), texts().contains("小鱼儿\nVIP0001\n余额\n500.00"));
        assertTrue(texts(), texts().contains("19:01:00\n¥66.00"));
        assertFalse(texts().contains("¥256.00"));
    }

    @Test
    public void setBalanceRefreshesTheList() {
        openMembers();
        clickInRow("VIP0002", R.id.iv_edit);
        waitForTop(SetAmountFragment.class);
        waitUntil(() -> texts().contains("1280.50"));
        typeAndConfirm("66.5");
        pressOk(); // "编辑成功！" -> back to my members
        waitForTop(MemberManageFragment.class);
        // The total balance drops by the change on this card: 1868.50 - 1280.50 + 66.50 = 654.50.
        waitUntil(() -> texts().contains("VIP0002\n¥66.50") && texts().contains("654.50"));
        assertEquals(66.5, balance(9302), 0.001);
    }

    @Test
    public void payWithoutALoadedPayCodeStaysOnTheScreen() {
        Bundle args = new Bundle();
        args.putLong("merchantId", 2001);
        args.putLong("cardId", 9399);                                   // no such card: its pay code fails to load
        args.putString("title", "会员收款");
        open(MembersPayFragment.class, MembersPayFragment.newInstance(args));
        typeAndConfirm("10");
        waitUntil(() -> true);
        assertTrue(top() instanceof MembersPayFragment);
    }

    @Test
    public void payFromCardMoreThanBalanceRefused() {
        Bundle args = new Bundle();
        args.putLong("merchantId", 2001);
        args.putLong("cardId", 9302);
        args.putString("title", "会员收款");
        open(MembersPayFragment.class, MembersPayFragment.newInstance(args));
        // Waits for the card balance, 1280.50, so the pay code has loaded before the amount is
        // entered.
        waitUntil(() -> texts().contains("1280.50"));
        typeAndConfirm("1300");
        // 1300 exceeds the balance of 1280.50, so payment is refused and the balance stays
        // unchanged on the server.
        waitUntil(() -> find(activity.getWindow().getDecorView(), "账户余额不足") != null);
        assertTrue(top() instanceof MembersPayFragment);
        assertEquals(1280.5, balance(9302), 0.001);

        // 80 fits the balance, so the stored balance drops to 1280.50 - 80 = 1200.50.
        typeAndConfirm("80");
        waitForTop(PaymentSuccessFragment.class);
        waitUntil(() -> texts().contains("¥ 80.00\n阿杰"));
        assertEquals(1200.5, balance(9302), 0.001);
        click(R.id.btn_see_order);
        waitForTop(MemberOrderDetailFragment.class);
        waitUntil(() -> texts().contains("价格：¥ 80.00"));
        assertTrue(texts(), texts().contains("用户昵称：阿杰") && texts().contains("支付会员卡号：M200100002"));
        // The payment also creates a member order record in the server store.
        assertNotNull(server.store().find("memberOrders", "id", 9406L));
    }
}
