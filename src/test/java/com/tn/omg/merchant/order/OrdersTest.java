/*
 * Drives the order and refund screens from the home tiles and the toolbar menus of two accounts,
 * checking lists, totals and detail screens against the test server. It also checks that refunds
 * and audits change the stored order status. Helpers locate a list row by any text inside it, act
 * inside that row, and invoke toolbar actions directly. Some tests change the server store before
 * or during a flow to produce refusals or missing data. The tall screen qualifier lets more rows
 * be laid out at once.
 */
package com.tn.omg.merchant.order;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.order.OrderInfoRefundFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.fragment.order.OrderListFragment;
import com.tn.omg.merchant.app.fragment.order.RefundAuditFragment;
import com.tn.omg.merchant.app.fragment.order.RefundAuditListFragment;
import com.tn.omg.merchant.app.fragment.order.RefundInfoFragment;
import com.tn.omg.merchant.app.fragment.order.SearchFragment;
import com.tn.omg.merchant.app.fragment.order.ShopPayOrderListFragment;
import com.tn.omg.merchant.app.fragment.order.UfullOrderRefundFragment;
import com.tn.omg.merchant.app.fragment.order.UfullOrderSearchListFragment;
import com.tn.omg.merchant.app.fragment.order.UnValOrderListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Orders and refunds, from the home screen's tiles. */
@Config(qualifiers = "h2000dp")
public class OrdersTest extends AppTestCase {

    /** Whether the window (snackbars too) shows a text holding `text`. */
    private boolean shows(String text) {
        // Searches the whole window rather than the top fragment, so messages outside the
        // fragment's view are found too.
        return findContaining(activity.getWindow().getDecorView(), text) != null;
    }

    /** The list row showing `text`. */
    private View row(String text) {
        // Climbs from the matching text to the view whose parent is the RecyclerView, which is the
        // item view. The text must be inside a list item.
        View v = findContaining(top().getView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private void clickInRow(String text, int id) {
        row(text).findViewById(id).performClick();
        idle();
    }

    /**
     * Runs the menu item's action as if it were chosen, without opening the menu.
     */
    private void menu(int id) {
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void openOrders() {
        login("13800138000", "123456");
        click(R.id.home_btn_order);
        waitForTop(OrderListFragment.class);
        // Waits for an order number that is in the first page of today's orders.
        waitUntil(() -> texts().contains("20017009124855"));
    }

    /** 张伟, a cashier of store 2003, opens his cashier orders. */
    private void openCashierOrders() {
        login("13700137000", "112233");
        click(R.id.home_btn_order);
        waitForTop(ShopPayOrderListFragment.class);
        waitUntil(() -> texts().contains("20037021111842"));
    }

    /**
     * Reads the order's stored status code, so tests can check the effect of refunds on the
     * server.
     */
    private int status(long orderId) {
        return server.store().find("orders", "id", orderId).path("status").asInt();
    }

    @Test
    public void ordersOfADayPagedWithDayNavigation() {
        openOrders();
        // The day shown defaults to today, in the same year-month-day format the screen uses.
        assertTrue(texts(), texts().contains("前一天\n" + new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date())));
        // Today's header shows 13 orders totalling 1439.07.
        assertTrue(texts(), texts().contains("(元)\n13\n¥1439.07"));
        assertTrue(((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.action_unval) != null);
        click(R.id.tv_up);
        // The previous day has 3 orders totalling 421.44, and the list is replaced rather than
        // appended.
        waitUntil(() -> texts().contains("(元)\n3\n¥421.44"));
        assertTrue(texts(), texts().contains("20017003180027") && !texts().contains("20017009124855"));
        click(R.id.tv_next);
        waitUntil(() -> texts().contains("(元)\n13\n"));

        // Choosing tomorrow in the date picker is refused with a message, since only past days and
        // today are allowed.
        click(R.id.tv_time);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shows("时间不能大于当前时间"));

        // With the account's merchant list emptied, the refresh triggered below is refused by the
        // server. The store 2001 is added back before the paging checks, so later loads succeed.
        ArrayNode stores = (ArrayNode) server.store().find("accounts", "id", 1001).path("merchantIds");
        stores.removeAll();                                                   // a pull to refresh is refused
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view(R.id.swipeRefreshLayout), "mListener")).onRefresh();
        waitUntil(() -> true);
        stores.add(2001);
        RecyclerView list = view(R.id.recyclerView);
        // The first load holds one page: 10 orders plus the header item make 11.
        assertEquals(11, list.getAdapter().getItemCount()); // the header and a page of 10
        list.scrollToPosition(10);
        // Scrolling to the last item loads the next page: 13 orders plus the header make 14.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // The last row must be laid out before its text appears in texts().
        list.scrollToPosition(13);
        idle();
        assertTrue(texts(), texts().contains("20017016073002"));
    }

    @Test
    public void withoutPushTheMenuOnlyScans() {
        // With push turned off for the merchant, the toolbar offers scanning without the
        // unvalidated-orders action.
        server.store().find("merchants", "id", 2001).put("openPush", false);
        openOrders();
        waitUntil(() -> ((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.action_scan) != null);
        assertNull(((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.action_unval));
    }

    @Test
    public void unvalidatedOrdersOfTheChosenDay() {
        openOrders();
        menu(R.id.action_unval);
        waitForTop(UnValOrderListFragment.class);
        // Today has 4 unvalidated orders totalling 583.84; validated ones such as 20017001110503
        // are left out.
        waitUntil(() -> texts().contains("(元)\n4\n¥583.84"));
        assertTrue(texts(), texts().contains("20017006123047") && texts().contains("20017007094012"));
        assertFalse(texts().contains("20017001110503"));
        click(R.id.tv_up);
        waitUntil(() -> texts().contains("(元)\n0\n¥0.00"));
        assertFalse(texts().contains("20017006123047"));
    }

    @Test
    public void orderDetailShowsCodesAndPackage() {
        openOrders();
        clickInRow("20017008101538", R.id.cv_root2);
        waitForTop(OrderInfoResultFragment.class);
        // Codes are shown in groups of four separated by two spaces, each followed by its
        // validation state.
        waitUntil(() -> texts().contains("7119  0265  0041\n验证时间：" ));
        assertTrue(texts(), texts().contains("套餐详情\n热菜\n西湖醋鱼\n1份"));
        assertTrue(texts(), texts().contains("7119  0265  0042\n验证时间："));
        assertTrue(texts(), texts().contains("已消费"));
        click(R.id.llMore);
        assertTrue(texts(), texts().contains("收起"));
    }

    @Test
    public void orderWithoutBuyerOrPackageDetailsOpens() {
        // Removing the buyer id and emptying the package detail types checks that the detail
        // screen still opens without them.
        ObjectNode order = server.store().find("orders", "id", 7008);
        order.remove("userId");
        ((ObjectNode) order.path("goods")).putArray("selectDetailTypes");
        openOrders();
        clickInRow("20017008101538", R.id.cv_root2);
        waitForTop(OrderInfoResultFragment.class);
        waitUntil(() -> texts().contains("7119  0265  0041\n验证时间："));
        assertTrue(texts(), texts().contains("订单价格：¥396.00") && !texts().contains("西湖醋鱼"));
    }

    @Test
    public void refundWholeOrderThenItsSteps() {
        openOrders();
        clickInRow("20017013112040", R.id.cv_root2);
        waitForTop(OrderInfoResultFragment.class);
        waitUntil(() -> texts().contains("1001  3774  5120\n未消费"));
        click(R.id.btnRefund);
        waitForTop(OrderInfoRefundFragment.class);
        waitUntil(() -> texts().contains("订单价格：¥45.00"));
        type(R.id.edt_reason, "顾客不要了");
        click(R.id.button);
        waitForTop(OrderInfoResultFragment.class);
        waitUntil(() -> texts().contains("1001  3774  5120\n已退款"));
        // Refunding the whole order stores status 7.
        assertEquals(7, status(7013));

        // Two backs return from the order detail through the list to the home screen.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        click(R.id.home_ll_shopPay);
        waitForTop(ShopPayOrderListFragment.class);
        menu(R.id.action_refund_audit);
        waitForTop(RefundAuditListFragment.class);
        // The refund request made above now appears in the audit list with its reason.
        waitUntil(() -> texts().contains("退款原因：顾客不要了"));
        clickInRow("退款原因：顾客不要了", R.id.root);
        waitForTop(RefundInfoFragment.class);
        waitUntil(() -> texts().contains("退款完成"));
        assertTrue(texts(), texts().contains("王建国申请退款¥45.00，原因：顾客不要了"));
    }

    @Test
    public void cashierOrdersOfTheAccountRefreshEverySixSeconds() {
        openCashierOrders();
        // Only the logged-in cashier's orders count: 3 orders totalling 236.00.
        assertTrue(texts(), texts().contains("订单数：\n3\n金额：\n¥236.00"));
        assertFalse(texts().contains("20037023120219")); // 李秀英's
        // Moving order 7023 to account 1003 makes it show only after the timed refresh. Advancing
        // the main looper by six seconds fires that refresh.
        server.store().find("orders", "id", 7023).put("accountId", 1003);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        waitUntil(() -> texts().contains("20037023120219"));

        clickInRow("20037022091207", R.id.cv_root2);
        waitForTop(OrderInfoResultFragment.class);
        // The order detail also lists its refund request by number, in the pending state.
        waitUntil(() -> texts().contains("TK20037502"));
        assertTrue(texts(), texts().contains("待审核"));
    }

    @Test
    public void searchKeepsItsHistory() {
        openCashierOrders();
        menu(R.id.action_order_search);
        waitForTop(SearchFragment.class);
        // With no keyword the search does not leave the search screen.
        click(R.id.tvSearch); // an empty keyword searches nothing
        assertTrue(top() instanceof SearchFragment);
        type(R.id.editText, "林间小鹿");
        click(R.id.tvSearch);
        waitForTop(UfullOrderSearchListFragment.class);
        waitUntil(() -> texts().contains("20037021111842"));
        assertFalse(texts().contains("20037020100531"));

        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        menu(R.id.action_order_search);
        waitForTop(SearchFragment.class);
        // The earlier keyword is kept and listed as history when the search screen opens again.
        assertTrue(texts(), texts().contains("林间小鹿"));
        // Swiping the history row away removes it from the list, and the search screen stays on
        // top.
        swipe(row("林间小鹿"));
        waitUntil(() -> !texts().contains("林间小鹿"));
        assertTrue(top() instanceof SearchFragment);
    }

    /**
     * Fakes a horizontal swipe across the list at the row's vertical middle. It presses at x 10,
     * moves in 30-pixel steps to the list's width, and releases there. Event times advance by the
     * x value in milliseconds; for a width of 480 that is 16 moves. Idling one second lets the
     * swipe animation finish.
     */
    private void swipe(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x <= list.getWidth(); x += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + list.getWidth() + 30, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void refundAuditApprovedShowsItsSteps() {
        login("13900139000", "654321");
        // Waits for the home screen to show the store name before opening the store picker.
        waitUntil(() -> ((TextView) view(R.id.tv_name2)).getText().toString().equals("秀英小馆（文一店）"));
        click(R.id.tv_name2);
        // The store names sit directly in the dialog's ListView, so the parent of a matching text
        // is that list.
        ListView stores = (ListView) findContaining(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "秀英小馆").getParent();
        // Position 1 picks the second store in the dialog.
        stores.performItemClick(null, 1, 1);
        idle();
        click(R.id.home_btn_order);
        waitForTop(ShopPayOrderListFragment.class);
        menu(R.id.action_refund_audit);
        waitForTop(RefundAuditListFragment.class);
        waitUntil(() -> texts().contains("TK20037502"));
        assertTrue(texts(), texts().contains("退款金额：30.00"));
        // Tapping the row's button opens the audit screen for that refund.
        clickInRow("TK20037502", R.id.button);
        waitForTop(RefundAuditFragment.class);
        ((CheckBox) view(R.id.checkBox2)).setChecked(true);
        // With the second box checked and no reason given, submitting is refused with a message.
        click(R.id.button);
        assertTrue(shows("请输入不同意原因"));
        ((CheckBox) view(R.id.checkBox1)).setChecked(true);
        // Approving the refund leads to its progress screen and stores status 5 on the order.
        click(R.id.button);
        waitForTop(RefundInfoFragment.class);
        waitUntil(() -> texts().contains("审核通过，审核人：李秀英"));
        assertTrue(texts(), texts().contains("¥30.00已原路退回"));
        assertEquals(5, status(7022));
    }

    @Test
    public void partialRefundOverTheRefundableAmountIsRefused() {
        openCashierOrders();
        menu(R.id.action_refund_audit);
        waitForTop(RefundAuditListFragment.class);
        waitUntil(() -> texts().contains("TK20037503"));
        clickInRow("TK20037503", R.id.root);
        waitForTop(RefundAuditFragment.class);
        // This refund already allows a further refund, offered through button2.
        waitUntil(() -> texts().contains("再次退款"));
        click(R.id.button2);
        waitForTop(UfullOrderRefundFragment.class);
        waitUntil(() -> texts().contains("订单价格：¥120.00"));
        type(R.id.edt_amount, "100");
        type(R.id.edt_reason, "退回两份");
        type(R.id.edt_phone, "18667093456");
        // With 30 of the 120 order price already counted as refunded, only 90 remain. The 100
        // entered above is therefore refused and the status stays 5.
        server.store().find("orders", "id", 7024).put("refundingOrRefundedAmount", 30.0); // refunded meanwhile
        click(R.id.button);
        waitUntil(() -> shows("退款申请失败"));
        assertEquals(5, status(7024));
        // 90 equals the remaining amount, so the request goes through and the order's status
        // becomes 6.
        type(R.id.edt_amount, "90");
        click(R.id.button);
        waitForTop(RefundAuditFragment.class);
        assertEquals(6, status(7024));
    }
}
