/*
 * Exercises the shop-order screens: the paged, day-by-day order list with in-row receipt
 * confirmation, a pickup order's detail page, shipping with a chosen courier, and the
 * confirm-delivery screen. Each test logs in, navigates from a home button and waits for the
 * expected fragment or text to appear. It then checks the records in the shared server store. The
 * private helpers locate the list row that shows a given text, press the positive button of the
 * shown AlertDialog, and read the current snackbar message.
 */
package com.tn.omg.merchant.shoporder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.order.ConfirmDeliveryFragment;
import com.tn.omg.merchant.app.fragment.order.DeliveryGoodsFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.order.ShopOrderListFragment;
import com.tn.omg.merchant.model.order.ShopOrder;
import com.tn.omg.merchant.utils.JsonUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every test runs on a screen 2400dp high, so more of each list is laid out without scrolling.
 */
@Config(qualifiers = "h2400dp")
public class ShopOrderTest extends AppTestCase {

    @Test
    public void ordersByDayPagedAndConfirmedInRow() {
        ArrayNode stored = server.store().list("shopOrders");
        // Eight deep copies of the second stored order get ids 7100 to 7107. The counts below then
        // trace the paging: 11 items are one header plus a first page of 10 orders, and 13 items
        // add the remaining 2, for 12 orders today.
        for (int i = 0; i < 8; i++) stored.add(((ObjectNode) stored.get(1)).deepCopy().put("id", 7100 + i));   // 12 today: 2 pages
        openShopOrders();
        RecyclerView list = view(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);   // header + page 1
        // Scrolling to index 10, the last loaded item, is what makes the list fetch the second
        // page.
        list.scrollToPosition(10);
        waitUntil(() -> list.getAdapter().getItemCount() == 13);                                // and page 2
        list.scrollToPosition(0);
        // The day-switch controls are only looked for after scrolling back to the top, where they
        // become reachable again.
        waitUntil(() -> view(R.id.tv_up) != null);
        // The expected string is one row's texts in screen order, joined by newlines: buyer,
        // status, goods name, spec, prices, quantity, then the next goods line.
        assertTrue(texts().contains("阿杰\n待发货\n五常稻花香大米\n5kg/袋\n¥59.90\n¥69.90\nx1\n待发货\n压榨花生油"));
        click(R.id.tv_up);
        // Switching day replaces the rows, so the new day's buyer must appear and today's buyer
        // must be gone.
        waitUntil(() -> texts().contains("周末去哪儿\n退款中") && !texts().contains("阿杰"));
        click(R.id.tv_next);
        waitUntil(() -> texts().contains("Momo\n已发货"));
        // row() returns that order's row root, so the confirm button pressed belongs to the Momo
        // order and not to another row.
        row("Momo").findViewById(R.id.btn_confirm).performClick();
        positive();
        waitUntil(() -> texts().contains("Momo\n已收货"));
        // Confirming receipt stores distributionStatus 3, the same value the pickup test expects
        // after its confirmation.
        assertEquals(3, server.store().find("shopOrders", "id", 7028).path("distributionStatus").asInt());
    }

    @Test
    public void pickupOrderDetailConfirmed() {
        openShopOrders();
        waitUntil(() -> texts().contains("小鱼儿"));
        row("小鱼儿").performClick();
        waitForTop(ShopOrderInfoFragment.class);
        waitUntil(() -> texts().contains("等待自提"));
        // Waits until Glide has put a loaded image into the logo view.
        waitUntil(() -> ((ImageView) view(R.id.image_logo)).getDrawable() instanceof GlideDrawable); // the buyer's picture
        assertTrue(texts().contains("自提:秀英优选（黄龙店）\n0571-87652222\n自提地点:浙江省杭州市西湖区黄龙路5号\n小鱼儿\n等待自提\n云南蓝莓"));
        click(R.id.btn_confirm);
        positive();
        waitUntil(() -> texts().contains("已收货"));
        assertEquals(3, server.store().find("shopOrders", "id", 7026).path("distributionStatus").asInt());
    }

    @Test
    public void shipOrderWithChosenCompany() {
        openShopOrders();
        waitUntil(() -> texts().contains("阿杰"));
        row("阿杰").findViewById(R.id.btn_delivery).performClick();
        waitForTop(DeliveryGoodsFragment.class);
        Spinner spinner = view(R.id.spinner);
        waitUntil(() -> spinner.getAdapter() != null);
        click(R.id.btn_confirm);
        // Confirming with no tracking number is refused with this snackbar message.
        waitUntil(() -> "请填写物流单号".equals(snackbar()));
        // Spinner index 2 is stored as freightId 3, as the assertion below checks.
        spinner.setSelection(2);
        type(R.id.et_no, "YT9876543210");
        type(R.id.et_person, "小王");
        type(R.id.et_phone, "13600000000");
        click(R.id.btn_confirm);
        positive();
        waitForTop(ShopOrderListFragment.class);
        waitUntil(() -> texts().contains("阿杰\n已发货"));
        JsonNode doc = server.store().find("deliveryDocs", "deliveryCode", "YT9876543210");
        assertEquals(3, doc.path("freightId").asInt());
        // The delivery document lists the shipped goods ids of order 7025 as a JSON array.
        assertEquals("[8002,8003]", doc.path("orderGoodsIds").toString());
        // Shipping stores distributionStatus 1, while confirmed receipt stores 3.
        assertEquals(1, server.store().find("shopOrders", "id", 7025).path("distributionStatus").asInt());
    }

    @Test
    public void confirmDeliveryListsShippedGoods() {
        login("13700137000", "112233");
        // The order argument is built straight from the store's JSON, parsed into a ShopOrder,
        // instead of being reached through the list.
        ShopOrder order = JsonUtil.parseObject(server.store().find("shopOrders", "id", 7027).toString(), ShopOrder.class);
        Bundle args = new Bundle();
        args.putLong("MERCHANTID", 2003);
        args.putSerializable("ORDER", order);
        ConfirmDeliveryFragment screen = new ConfirmDeliveryFragment();
        screen.setArguments(args);
        activity.start(screen);
        waitForTop(ConfirmDeliveryFragment.class);
        // Only goods already shipped are listed; the order's other goods stay out.
        assertTrue(texts().contains("天然饮用水550ml") && !texts().contains("薰衣草洗衣液"));   // the shipped goods only
        click(R.id.btn_confirm);
        // Confirming with no goods selected is refused with this snackbar message.
        waitUntil(() -> "请选择商品".equals(snackbar()));
    }

    private void openShopOrders() {
        login("13700137000", "112233");
        click(R.id.home_ll_shopOrder);
        waitForTop(ShopOrderListFragment.class);
    }

    /** The row (its root) that shows the text. */
    private View row(String text) {
        // The search starts at the view of the fragment currently on top.
        View v = find(top().getView(), text);
        while (v.getId() != R.id.root) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        // The whole text must match exactly; a view that merely contains it does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // The loop condition both checks for a ViewGroup and bounds the index, so leaf views skip
        // it. The search is depth-first and returns the first match in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void positive() {
        // Idling first lets the dialog be shown before its button is looked up; idling after lets
        // the click's effects run.
        idle();
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String snackbar() {
        // Searches the whole window's decor view for the design library's snackbar text id. It
        // returns null when no snackbar is shown, so waitUntil keeps polling.
        TextView t = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }
}
