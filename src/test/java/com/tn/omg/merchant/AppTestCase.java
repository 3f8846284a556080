package com.tn.omg.merchant;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tn.omg.merchant.app.activity.MainActivity;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.app.fragment.HomeFragment;
import com.tn.omg.merchant.app.fragment.account.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import me.yokeyword.fragmentation.SupportFragment;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Shared set-up of the app's tests: one stand-in server for the run (the app's server setting points
 * at it before AppContext starts), the app started from its launcher activity, and waits that run the
 * main looper until the server's answers have been handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Runs before Robolectric creates AppContext, which reads the server setting. */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("merchant.server", server.url());
        }
    }

    @Before
    public void resetServerData() {
        server.reset();
    }

    /** Starts the app as the launcher does, with the permissions granted. */
    protected MainActivity startApp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        Glide.get(RuntimeEnvironment.getApplication()).clearMemory(); // a new process has no pictures in memory
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Starts the app and logs in through the login screen, then waits for the home screen. */
    protected MainActivity login(String account, String password) {
        startApp();
        click(R.id.iv_head);
        waitForTop(LoginFragment.class);
        type(R.id.et_account, account);
        type(R.id.ec_password, password);
        click(R.id.button);
        waitUntil(() -> top() instanceof HomeFragment && AppContext.getLoginUser() != null);
        return activity;
    }

    /** Lets the app's calls still under way finish here, so that no answer of this test lands in the next one. */
    @After
    public void finishApp() {
        waitUntil(() -> true);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs the main looper until the condition holds (the server answers on other threads), then
     * until the app's calls under way have been answered and handled, so the screen has settled.
     */
    protected void waitUntil(Callable<Boolean> condition) {
        poll(condition);
        do {
            poll(() -> runningCalls() == 0);
        } while (runningCalls() > 0);
    }

    private void poll(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out; top is " + top() + ", showing: " + texts());
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        idle();
    }

    /** The app's HTTP calls under way (its client lives as long as the process). */
    private static int runningCalls() {
        try {
            Field field = HttpClient.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            return ((OkHttpClient) field.get(HttpClient.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The fragment on top of the app's stack. */
    protected SupportFragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) return (SupportFragment) f;
        }
        return null;
    }

    protected void waitForTop(final Class<?> type) {
        waitUntil(() -> type.isInstance(top()));
    }

    /** The texts the top fragment shows, one line each. */
    protected String texts() {
        StringBuilder sb = new StringBuilder();
        if (top() != null && top().getView() != null) collect(top().getView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    protected <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    protected void click(int id) {
        View v = view(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + top());
        v.performClick();
        idle();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Waits until the latest dialog is a showing one of this type (not the progress dialog) and returns it. */
    protected <T extends Dialog> T dialog(Class<T> type) {
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The first view under root that is of the class, or the first TextView showing exactly the text. */
    @SuppressWarnings("unchecked")
    protected static <T> T find(View root, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && what.equals(((TextView) root).getText().toString())) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first TextView under v whose text contains the text. */
    protected static TextView findContaining(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findContaining(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** A camera preview frame (NV21) that shows the text as a QR code. */
    protected static byte[] qrFrame(String text, Camera.Size size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
            byte[] frame = new byte[size.width * size.height * 3 / 2];
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
            return frame;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
