/*
 * Tests the finance screens: the balance page, the bank card, the income of a single day with its
 * bill detail, daily sums over a chosen date range with paging, withdrawals and their refusals,
 * and withdrawal records. Private helpers reach each screen from the home tiles after logging in.
 * pick drives the date dialog the last click opened, and row taps a list row after forcing a
 * layout. account and server.store() read and change the fake server's data, so a test can alter
 * it and then check what the screen and the server show.
 */
package com.tn.omg.merchant.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.finance.BalanceFragment;
import com.tn.omg.merchant.app.fragment.finance.BankFragment;
import com.tn.omg.merchant.app.fragment.finance.EverydayIncomeFragment;
import com.tn.omg.merchant.app.fragment.finance.IncomeListFragment;
import com.tn.omg.merchant.app.fragment.income.DrawMoneySuccessFragment;
import com.tn.omg.merchant.app.fragment.income.DrawRecordInfoFragment;
import com.tn.omg.merchant.app.fragment.income.DrawRecordListFragment;
import com.tn.omg.merchant.app.fragment.income.IncomeInfoFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FinanceTest extends AppTestCase {

    @Test
    public void balanceShowsTodaysIncomeAndBalanceAndRefreshes() {
        openBalance();
        waitUntil(() -> texts().contains("今日收益\n¥723.42\n账户余额\n¥3860.50"));
        click(R.id.imageView1);
        // The info icon opens a dialog whose text explains what today's income covers.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("今日0:00:00到此刻商家应得的总收益金额"));
        // The balance is changed on the server, then the first toolbar item is fired; ¥100.00
        // appears only if the screen fetches again.
        account().put("balance", 100);
        Toolbar toolbar = view(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);   // 刷新
        waitUntil(() -> texts().contains("¥100.00"));
    }

    @Test
    public void bankCardOpensFromBalance() {
        openBalance();
        click(R.id.home_ll_bank);
        waitForTop(BankFragment.class);
        waitUntil(() -> texts().contains("银行：中国工商银行\n账号：6222021202001234567\n持卡人：王建国"));
    }

    @Test
    public void incomeOfADayByDateAndABillsDetail() {
        openBalance();
        click(R.id.ll_todayIncome);
        waitForTop(IncomeListFragment.class);
        waitUntil(() -> texts().contains("门店今日收益（元）\n¥723.42"));
        // tv_up shows the day before, whose ¥319.52 also appears when the range is set to
        // yesterday alone; tv_next returns to today.
        click(R.id.tv_up);
        waitUntil(() -> texts().contains("收益（元）\n¥319.52\n买\n优惠买单\n¥240.0"));
        click(R.id.tv_next);
        waitUntil(() -> texts().contains("¥723.42"));
        click(R.id.tv_time);
        // Two days back has no bills, so the total is ¥0.00.
        pick(-2);
        waitUntil(() -> texts().contains("收益（元）\n¥0.00"));
        click(R.id.tv_time);
        pick(0);
        waitUntil(() -> texts().contains("¥723.42"));
        row(4);                                                      // 09:06 favorable pay, one code
        waitForTop(IncomeInfoFragment.class);
        waitUntil(() -> texts().contains("8301  6038  7725\n已消费"));
        click(R.id.tv_goto);
        waitForTop(OrderInfoResultFragment.class);
        waitUntil(() -> texts().contains("订单编号：20017010090508"));
    }

    @Test
    public void dailySumsOverARangeOpenADay() {
        openEveryday();
        // The default range sums today's 4 bills (¥723.42) and yesterday's 2 (¥319.52): 723.42 +
        // 319.52 = ¥1042.94 over 6 bills.
        waitUntil(() -> texts().contains("¥1042.94\n笔数：\n6"));
        click(R.id.tv_startTime);
        pick(-1);
        click(R.id.tv_endTime);
        pick(-1);
        // With yesterday as both start and end, only yesterday's ¥319.52 from 2 bills remains.
        waitUntil(() -> texts().contains("¥319.52\n笔数：\n2") && !texts().contains("¥723.42"));
        row(1);
        waitForTop(IncomeListFragment.class);
        waitUntil(() -> texts().contains("¥319.52"));
        // The day list opened from the range screen shows no 前一天 text.
        assertFalse(texts().contains("前一天"));
    }

    @Test
    public void refusedDatesAreNotSentAndTheEndDayCounts() {
        openEveryday();
        click(R.id.tv_startTime);
        pick(1);                                                      // tomorrow is refused
        click(R.id.tv_endTime);
        pick(0);
        // The date text uses the default locale's year-month-day pattern, matching what the screen
        // shows once the end is today.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        waitUntil(() -> texts().contains(today));
        // The refused start left the default start in place, and the end day is included, so all 6
        // bills still count.
        assertTrue(texts(), texts().contains("¥1042.94\n笔数：\n6"));
        click(R.id.tv_startTime);
        pick(0);
        // Start and end both today: only today's 4 bills.
        waitUntil(() -> texts().contains("¥723.42\n笔数：\n4"));
        click(R.id.tv_endTime);
        pick(-1);                                                     // before the start: refused
        click(R.id.tv_startTime);
        pick(-1);
        // The end before the start was refused, so the end is still today, and a start of
        // yesterday brings back all 6 bills.
        waitUntil(() -> texts().contains("¥1042.94\n笔数：\n6"));
    }

    @Test
    public void aFailedRefreshLeavesTheNextPageToLoad() {
        for (int i = 2; i <= 17; i++) {                               // 18 days with income: two pages
            ObjectNode bill = server.store().list("bills").addObject();
            bill.put("id", 5900 + i);
            bill.put("mId", 2001);
            bill.put("businessType", 4);
            // Each bill lies i days back; the long literal keeps the product in long arithmetic.
            bill.put("createTime", System.currentTimeMillis() - i * 86400000L);
            bill.put("dueAmount", 10);
        }
        openEveryday();
        final RecyclerView list = view(R.id.recyclerView);
        // The first page holds 16 items.
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        ArrayNode stores = (ArrayNode) server.store().find("accounts", "id", 1001).path("merchantIds");
        // Emptying account 1001's merchant ids makes the server refuse the reload that pick(-30)
        // triggers; waitUntil(() -> true) only lets that failed request finish.
        stores.removeAll();                                           // the reload is refused
        click(R.id.tv_startTime);
        pick(-30);
        waitUntil(() -> true);
        stores.add(2001);
        // With the store id restored, scrolling to the last item must still load the next page,
        // bringing the count to 19.
        list.scrollToPosition(15);
        waitUntil(() -> list.getAdapter().getItemCount() > 16);
        assertEquals(19, list.getAdapter().getItemCount());
    }

    @Test
    public void withdrawTakesFromTheBalance() {
        openDraw();
        type(R.id.editText, "80");
        click(R.id.btn_submit);
        // The submit button inside the confirmation dialog sends the withdrawal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitForTop(DrawMoneySuccessFragment.class);
        assertTrue(texts().contains("中国工商银行(6222021202001234567)\n提现金额\n¥80"));
        // 2680 available minus 80 withdrawn leaves 2600 on the server.
        assertEquals(2600, account().path("canWithdrawBalance").intValue());
        ObjectNode w = server.store().find("withdrawals", "id", 6004);
        assertEquals(80, w.path("amount").intValue());
        // The new withdrawal is stored with the amount sent and status 0.
        assertEquals(0, w.path("status").intValue());
    }

    @Test
    public void withdrawalRefusals() {
        openDraw();
        type(R.id.editText, "0");
        click(R.id.btn_submit);
        // A zero amount is refused on screen before any dialog opens.
        assertTrue(window().contains("提款金额必须大于0"));
        type(R.id.editText, "3000");                                  // more than 2680 loses its last digit
        assertEquals("300", ((TextView) view(R.id.editText)).getText().toString());
        account().put("canWithdrawBalance", 10);                      // the balance fell meanwhile
        click(R.id.btn_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> window().contains("转出金额大于当前余额"));
        // The server refused the amount, so the confirmation stays open and the 3 stored
        // withdrawals are unchanged.
        assertTrue(confirm.isShowing());
        assertEquals(3, server.store().list("withdrawals").size());
    }

    @Test
    public void withoutACardNothingWaitsAndNothingIsSent() {
        // The first bank card on the server is removed before login, so the drawing screen loads
        // with no card.
        server.store().list("bankCards").remove(0);
        login("13800138000", "123456");
        click(R.id.home_ll_drawmoney);
        waitUntil(() -> window().contains("还未添加银行卡"));
        // Every dialog shown so far is checked, so no progress dialog may be left open by the card
        // lookup.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
        type(R.id.editText, "80");
        click(R.id.btn_submit);
        // Submitting without a card is refused with a message, and no withdrawal reaches the
        // server.
        assertTrue(window().contains("您的店铺还未绑定银行卡"));
        assertEquals(3, server.store().list("withdrawals").size());
    }

    @Test
    public void withdrawalRecordsAndARecordsSteps() {
        login("13800138000", "123456");
        click(R.id.home_ll_drawrecord);
        waitForTop(DrawRecordListFragment.class);
        // The newest record shows ¥600.00 with the 受理中 state.
        waitUntil(() -> texts().contains("¥600.00\n受理中"));
        row(1);
        waitForTop(DrawRecordInfoFragment.class);
        waitUntil(() -> texts().contains("提款单号：TX201806010003"));
        assertTrue(texts().contains("中国工商银行(6222021202001234567)\n¥600.00"));
    }

    private void openBalance() {
        login("13800138000", "123456");
        click(R.id.home_ll_allincome);
        waitForTop(BalanceFragment.class);
        // Waiting for the balance makes sure the page's data has loaded before callers click on
        // it.
        waitUntil(() -> texts().contains("¥3860.50"));
    }

    private void openEveryday() {
        openBalance();
        click(R.id.ll_todayIncome);
        // The range screen opens from the day list's action_more menu item, so the day list must
        // be on top first.
        waitForTop(IncomeListFragment.class);
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        waitForTop(EverydayIncomeFragment.class);
    }

    private void openDraw() {
        login("13800138000", "123456");
        click(R.id.home_ll_drawmoney);
        // Waiting for the available balance of 2680 makes sure the amount checks have data before
        // typing.
        waitUntil(() -> texts().contains("可提现余额：2680"));
    }

    private ObjectNode account() {
        // Jackson's with returns the child object under key 2001, creating an empty one if absent,
        // so writes land in the server's data.
        return server.store().map("capitalAccounts").with("2001");
    }

    /** Picks today plus the given days in the date dialog just opened. */
    private void pick(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over month and year ends; for example, one day after the last day
        // of a month gives the first day of the next month.
        day.add(Calendar.DATE, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the values
        // pass through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps row i (0 is the header) of the list on top. */
    private void row(int i) {
        RecyclerView list = view(R.id.recyclerView);
        // Measuring and laying out at a fixed 1000 by 3000 size creates view holders, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cv_root).performClick();
        idle();
    }

    /** Every text the app's window shows, snackbars included. */
    private String window() {
        return shown(activity.getWindow().getDecorView());
    }

    /** Every text under a view. */
    private static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        // Walks the tree depth first, each TextView's text first and then its children's, ending
        // each text with '|'.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
