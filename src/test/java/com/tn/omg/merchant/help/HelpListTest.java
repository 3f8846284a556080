/*
 * Logs in, opens the help list, checks that its three entries come from the server, then taps the
 * second entry. It then checks that the web screen shows that entry's title, loads the help page
 * for id 2, and that the page body is served with the expected text.
 */
package com.tn.omg.merchant.help;

import android.webkit.WebView;
import android.widget.ListView;

import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.WebViewFragment;
import com.tn.omg.merchant.app.fragment.account.HelpListFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpListTest extends AppTestCase {

    @Test
    public void listsTheHelpAndOpensOneAsAWebPage() throws Exception {
        login("13800138000", "123456");
        // The screen has no route in the app: it is opened as the app opens its screens.
        activity.start(new HelpListFragment());
        // The child count only reaches 3 once the list has been filled from the server, so this
        // waits for the load as well as for the screen.
        waitUntil(() -> top() instanceof HelpListFragment && ((ListView) view(R.id.listView)).getChildCount() == 3);
        assertTrue(texts().matches("(?s)提现帮助\n提现多久到账？.*可提现余额是怎么计算的？.*如何更换提现银行卡？.*"));

        ListView list = view(R.id.listView);
        // Position 1 is the second entry; its page address below ends in id=2.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        waitForTop(WebViewFragment.class);
        assertTrue(texts().contains("可提现余额是怎么计算的？"));
        String url = Shadows.shadowOf((WebView) view(R.id.web)).getLastLoadedUrl();
        assertEquals(server.url() + "order/web/withdrawal/help?id=2", url);
        try (InputStream in = new URL(url).openStream()) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // body as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("可提现余额为已验证消费"));
        }
    }
}
