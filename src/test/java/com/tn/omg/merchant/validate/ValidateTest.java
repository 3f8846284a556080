/*
 * Exercises order validation by code: typing a code on the keypad, scanning one through the decode
 * activity's camera, and refused codes. It also covers a refund applied for from a validated order
 * and the payment QR code. Tests enter a code, submit it, then act in the validation dialog or
 * read the snackbar. They check the result screen and the server store records. The decode helper
 * reads the shown payment bitmap back into text.
 */
package com.tn.omg.merchant.validate;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.dialog.OrderValidateDialog;
import com.tn.omg.merchant.app.fragment.dishes.order.DishesOrderInfoFragment;
import com.tn.omg.merchant.app.fragment.favorablepay.QrcodeFragment;
import com.tn.omg.merchant.app.fragment.order.OrderInfoResultFragment;
import com.tn.omg.merchant.app.fragment.order.UfullOrderRefundFragment;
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

public class ValidateTest extends AppTestCase {

    /**
     * Indexed by digit value: keyIn maps each character c to KEYS[c - '0'].
     */
    private static final int[] KEYS = {R.id.imgbtn0, R.id.imgbtn1, R.id.imgbtn2, R.id.imgbtn3, R.id.imgbtn4,
            R.id.imgbtn5, R.id.imgbtn6, R.id.imgbtn7, R.id.imgbtn8, R.id.imgbtn9};

    @Test
    public void typedCodeValidatesChosenCount() {
        openValidate();
        keyIn("711120238815");
        click(R.id.btn_submit);
        Dialog dialog = shownDialog();
        // The count field starts at 3 for this order.
        assertEquals("3", ((TextView) dialog.findViewById(R.id.edt_num)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edt_num)).setText("");
        dialog.findViewById(R.id.btn_submit).performClick();           // an emptied count is asked for
        waitUntil(() -> "请输入验证数量".equals(snackbar()));
        ((TextView) dialog.findViewById(R.id.edt_num)).setText("3");
        // Minus turns 3 into 2. The result screen then says 2 were validated, and the store has 2
        // used codes.
        dialog.findViewById(R.id.tv_minus).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        waitForTop(OrderInfoResultFragment.class);
        // Codes are shown as groups of four digits separated by two spaces.
        waitUntil(() -> texts().contains("7111  2023  8817\n未消费"));
        assertTrue(texts().contains("本次验证\n2张\n双人精品套餐"));
        assertTrue(texts().contains("7111  2023  8816\n验证时间"));
        // Counts the order's qrCodes whose used flag is true.
        int used = 0;
        for (JsonNode c : server.store().find("orders", "id", 7007).path("qrCodes")) {
            used += c.path("used").asBoolean() ? 1 : 0;
        }
        assertEquals(2, used);
    }

    @Test
    public void validatedOrderShowsTheRefundAppliedForFromIt() {
        // The store is edited before login so order 7024 is in status 2 with its first code
        // unused, which lets the code be validated again.
        ObjectNode order = server.store().find("orders", "id", 7024);
        order.put("status", 2);
        ((ObjectNode) order.path("qrCodes").get(0)).put("used", false);
        login("13700137000", "112233");
        click(R.id.home_btn_orderValidate);
        waitForTop(ValidateFragment.class);
        keyIn("830219400078");
        click(R.id.btn_submit);
        shownDialog().findViewById(R.id.btn_submit).performClick();
        waitForTop(OrderInfoResultFragment.class);
        waitUntil(() -> texts().contains("TK20037503"));
        click(R.id.btnRefund);
        waitForTop(UfullOrderRefundFragment.class);
        waitUntil(() -> texts().contains("订单价格：¥120.00"));
        type(R.id.edt_amount, "90");
        type(R.id.edt_reason, "退回两份");
        type(R.id.edt_phone, "18667093456");
        click(R.id.button);
        waitForTop(OrderInfoResultFragment.class);
        waitUntil(() -> texts().contains("退款原因：退回两份"));
        // Passing texts() as the message shows the screen text if the check fails.
        assertTrue(texts(), texts().contains("本次验证\n1张"));
    }

    @Test
    public void scannedDishesCodeOpensDishesOrder() {
        openValidate();
        Toolbar toolbar = view(R.id.toolbar);
        // Triggers the toolbar's first menu item directly, as if it had been tapped, which starts
        // the scan for a result.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<DecodeActivity> decode = Robolectric.buildActivity(DecodeActivity.class, scan.intent).setup();
        // Calls the surface callback by hand; this is followed by reading the activity's camera
        // field.
        decode.get().surfaceCreated(null);
        // camera is private, so it is read by reflection.
        Camera camera = ReflectionHelpers.getField(decode.get(), "camera");
        // Hands the preview callback a frame for the code, sized to the camera's preview size.
        Shadows.shadowOf(camera).invokePreviewCallback(qrFrame("602125557301", camera.getParameters().getPreviewSize()));
        ShadowActivity decoded = Shadows.shadowOf(decode.get());
        // Returns the decode activity's result to the home activity as the answer to the scan
        // request.
        Shadows.shadowOf(activity).receiveResult(scan.intent, decoded.getResultCode(), decoded.getResultIntent());
        Dialog dialog = shownDialog();
        assertEquals("验证码正确，请确定验证", ((TextView) dialog.findViewById(R.id.give_tv_goodsName)).getText().toString());
        dialog.findViewById(R.id.btn_submit).performClick();
        waitForTop(DishesOrderInfoFragment.class);
        waitUntil(() -> texts().contains("片儿川"));
        assertTrue(texts().contains("消费码\n602125557301\n已消费"));
        assertTrue(texts().contains("葱油拌面\nx2\n¥30.0\n拍黄瓜\nx1\n¥12.0\n米饭\nx1\n¥2.0\n合计：\n¥66.00\n备注\n打包带走"));
        // Validating the dishes order stores status 5.
        assertEquals(5, server.store().find("orders", "id", 7006).path("status").asInt());
    }

    @Test
    public void paymentQrCodeShowsServerContent() {
        login("13800138000", "123456");
        click(R.id.home_btn_pay);
        waitForTop(QrcodeFragment.class);
        waitUntil(() -> ((ImageView) view(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) ((ImageView) view(R.id.imageView)).getDrawable()).getBitmap();
        // The shown bitmap must decode to the test server's URL, then pay?code= and the merchant's
        // code.
        assertEquals(server.url() + "pay?code=FP2001A7HQ3KD9", decode(shown));
    }

    @Test
    public void refusedCodesShowWhy() {
        openValidate();
        // Each case pairs a typed code with the snackbar it must bring: a five-digit code, one
        // already validated, and one unknown.
        String[][] cases = {{"12345", "请输入正确验证码"}, {"602113845517", "该验证码已验证"}, {"602100000000", "验证码不存在"}};
        for (final String[] c : cases) {
            keyIn(c[0]);
            click(R.id.btn_submit);
            waitUntil(() -> c[1].equals(snackbar()));
            // Clears the code field between cases, so the next keyIn starts from empty.
            type(R.id.edt_code, "");
        }
    }

    private void openValidate() {
        login("13800138000", "123456");
        click(R.id.home_btn_orderValidate);
        waitForTop(ValidateFragment.class);
    }

    private void keyIn(String code) {
        // A character other than 0-9 indexes outside KEYS and throws
        // ArrayIndexOutOfBoundsException.
        for (char c : code.toCharArray()) click(KEYS[c - '0']);
    }

    private Dialog shownDialog() {
        return dialog(OrderValidateDialog.class);
    }

    /**
     * Returns null while no snackbar is shown, so waitUntil keeps polling.
     */
    private String snackbar() {
        TextView t = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }


    /** The text of a QR code bitmap, read with a white margin around it. */
    private static String decode(Bitmap qr) {
        // Adds a 20-pixel white margin on each side, so each dimension grows by 40: a 200x200
        // bitmap becomes a 240x240 buffer.
        int w = qr.getWidth() + 40, h = qr.getHeight() + 40;
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, 0xffffffff);
        // Copies each source row into the buffer at offset (y + 20) * w + 20 with stride w; with w
        // 240, row 0 starts at 20 * 240 + 20 = 4820.
        for (int y = 0; y < qr.getHeight(); y++) qr.getPixels(pixels, (y + 20) * w + 20, w, 0, y, qr.getWidth(), 1);
        try {
            // The reader is given the padded buffer, binarized by HybridBinarizer, and returns the
            // decoded text.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            // Checked reader exceptions are wrapped, so a bitmap that does not decode fails the
            // test.
            throw new RuntimeException(e);
        }
    }
}
