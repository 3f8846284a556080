/*
 * Tests the merchant's favorable-pay order list, the refund-request list, the order detail's
 * agree, confirm and refuse actions, and the recharge-rule dialog. Each screen test logs in,
 * pushes a fresh fragment with activity.start, and waits until that fragment is on top. It then
 * reads shown text through texts() and checks the server's stored order records through order.
 */
package com.tn.omg.merchant.favorablepay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.favorablepay.FavorablePayInfoFragment;
import com.tn.omg.merchant.app.fragment.favorablepay.FavorablePayListFragment;
import com.tn.omg.merchant.app.fragment.favorablepay.PillRefundListFragment;
import com.tn.omg.merchant.app.fragment.order.RechargeRuleDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Favorable-pay orders and refunds: no route reaches these screens, so they are opened with start. */
@Config(qualifiers = "h2000dp")
public class FavorablePayTest extends AppTestCase {

    /**
     * The arguments carry merchant id 2001 and are set before start hands the fragment over, so
     * the screen has them when it first loads.
     */
    private void open(Class<?> type, SupportFragment screen) {
        Bundle args = new Bundle();
        args.putLong("MERCHANTID", 2001);
        screen.setArguments(args);
        login("13800138000", "123456");
        activity.start(screen);
        waitForTop(type);
    }

    private void openList() {
        open(FavorablePayListFragment.class, new FavorablePayListFragment());
    }

    /** Opens the detail of the order `orderNo` from the list shown. */
    private void openDetail(String orderNo) {
        waitUntil(() -> texts().contains(orderNo));
        // Climbs from the text view holding the order number to the row that is a direct child of
        // the RecyclerView, because cv_root1 is looked up inside that row.
        View row = findContaining(top().getView(), orderNo);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.cv_root1).performClick();
        waitForTop(FavorablePayInfoFragment.class);
        // Waiting for the order number again on the detail screen makes sure its data has loaded
        // before any button is pressed.
        waitUntil(() -> texts().contains(orderNo));
    }

    private void pressOk() {
        // Confirms the latest AlertDialog; idle lets the request the confirmation starts run
        // before the caller checks the result.
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Reads the order record held by the fake server, so assertions check what was stored and not
     * only what the screen shows.
     */
    private com.fasterxml.jackson.databind.node.ObjectNode order(long id) {
        return server.store().find("orders", "id", id);
    }

    @Test
    public void favorablePayOrdersFilteredAndSearched() {
        openList();
        waitUntil(() -> texts().contains("20017009124855"));
        assertTrue(texts().contains("20017003180027") && !texts().contains("20017001110503"));
        ((RadioButton) view(R.id.radioButton2)).setChecked(true);
        // The second filter hides 20017010090508 but keeps 20017009124855.
        waitUntil(() -> !texts().contains("20017010090508"));
        assertTrue(texts().contains("20017009124855"));
        type(R.id.edt_orderNo, "20017010");
        click(R.id.btn_search);
        // Searching for the prefix 20017010 hides 20017009124855 under the second filter.
        waitUntil(() -> !texts().contains("20017009124855"));
        ((RadioButton) view(R.id.radioButton1)).setChecked(true);
        // Switching back to the first filter keeps the search text, so 20017010090508 returns
        // while 20017009124855 stays hidden.
        waitUntil(() -> texts().contains("20017010090508"));
        assertFalse(texts().contains("20017009124855"));
    }

    @Test
    public void refundRequestsWithTheirCounts() {
        open(PillRefundListFragment.class, new PillRefundListFragment());
        waitUntil(() -> texts().contains("20017011083016") && texts().contains("4个"));
        // The counts appear as count-then-label pairs: 4 in total, 1 requesting a refund, 2
        // refunded.
        assertTrue(texts(), texts().contains("4个\n全部\n1个\n申请退款\n1个\n已退款\n2个\n"));
        ((RadioButton) view(R.id.radioButton4)).setChecked(true);
        waitUntil(() -> !texts().contains("20017011083016"));
        assertTrue(texts().contains("20017016073002"));
    }

    @Test
    public void agreeToARefundAndConfirmAnOrder() {
        openList();
        openDetail("20017012100233");
        click(R.id.btn_agree);
        pressOk();
        // Agreeing to the refund must set the stored status to 7.
        waitUntil(() -> order(7012).path("status").asInt() == 7);
        waitUntil(() -> texts().contains("已退款"));

        // The list must be on top again before the next row can be found and opened.
        activity.onBackPressed();
        waitForTop(FavorablePayListFragment.class);
        openDetail("20017009124855");
        click(R.id.btn_comfirm);
        pressOk();
        waitUntil(() -> texts().contains("已核实"));
        // Confirming the order stores status 5.
        assertEquals(5, order(7009).path("status").asInt());
    }

    @Test
    public void refuseARefundNeedsAReason() {
        openList();
        openDetail("20017011083016");
        click(R.id.btn_refuse);
        // The refusal form is a PopupWindow, not a dialog, so it is taken from the application
        // shadow's latest popup.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.submit_button).performClick();
        // An empty reason is refused with a toast, and the popup stays open for a second try.
        assertEquals("请说明拒绝退款原因", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.getContentView().findViewById(R.id.edt_content)).setText("已到店消费");
        popup.getContentView().findViewById(R.id.submit_button).performClick();
        waitUntil(() -> !popup.isShowing());
        waitUntil(() -> texts().contains("已拒绝退款"));
        // The typed reason is stored verbatim on the order as fpRefuseReason.
        assertEquals("已到店消费", order(7011).path("fpRefuseReason").asText());
    }

    @Test
    public void rechargeRuleDialogShowsItsRule() {
        login("13800138000", "123456");
        // newInstance takes the rule as HTML, and the test checks that the same string reaches the
        // WebView's loadData.
        RechargeRuleDialogFragment.newInstance("<p>充值满100元送10元</p>").show(activity.getSupportFragmentManager(), "rule");
        idle();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findContaining(content, "规则说明") != null);
        WebView web = content.findViewById(R.id.webView);
        assertEquals("<p>充值满100元送10元</p>", Shadows.shadowOf(web).getLastLoadData().data);
    }
}
