/*
 * Drives the shop-info screen end to end under Robolectric. It logs in, builds the shop-info
 * activity from the intent the home screen started, and checks the loaded fields. It then plays a
 * marker drag on the map and saves an edited name. Finally it checks that the server store, the
 * logged-in user and the home screen's name label all carry the new values.
 */
package com.tn.omg.merchant.shop;

import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.tn.omg.merchant.AppContext;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class ShopInfoTest extends AppTestCase {

    @Test
    public void editsTheShopOnTheMapAndSaves() {
        login("13800138000", "123456");
        click(R.id.home_ll_info);
        // The home click only records the started intent on the current activity's shadow, so the
        // test builds ShopInfoActivity from that intent itself; setup() runs it through create,
        // start and resume.
        ActivityController<ShopInfoActivity> shop = Robolectric.buildActivity(ShopInfoActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        final ShopInfoActivity info = shop.get();
        EditText name = info.findViewById(R.id.et_name);
        final EditText address = info.findViewById(R.id.et_address);
        assertEquals("老王家常菜", name.getText().toString());
        assertEquals("王建国", ((EditText) info.findViewById(R.id.et_contact)).getText().toString());
        assertEquals("浙江省杭州市西湖区文三路138号", address.getText().toString());

        // Under Robolectric the map view is created and laid out but never draws, so it reports neither
        // "loaded" nor a drag by itself: the test plays those map callbacks.
        info.onMapLoaded();
        // The first screen marker is the shop's pin, placed after the map reports loaded; its
        // latitude must still be the stored one before the drag.
        Marker marker = ((MapView) info.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
        assertEquals(30.278561, marker.getPosition().latitude, 1e-6);
        info.onMarkerDragStart(marker);
        marker.setPosition(new LatLng(30.25, 120.15));
        info.onMarkerDragEnd(marker);
        // After the drag ends, the address field shows the new position as latitude,longitude with
        // six decimals: 30.25 and 120.15 give "30.250000,120.150000". It is waited for rather than
        // asserted at once.
        waitUntil(() -> address.getText().toString().equals("30.250000,120.150000"));

        name.setText("老王私房菜");
        info.findViewById(R.id.button).performClick();
        // The following store checks only hold once the save has gone through and the activity is
        // finishing.
        waitUntil(info::isFinishing);
        assertEquals("老王私房菜", server.store().find("merchants", "id", 2001L).path("name").asText());
        // The store holds the dragged latitude, 30.25, not the original 30.278561.
        assertEquals(30.25, server.store().find("merchants", "id", 2001L).path("latitude").asDouble(), 1e-9);
        assertEquals("老王私房菜", AppContext.getLoginUser().getMerchant().getName());
        // view() reads from the test's home activity, so this shows the home screen's name label
        // was refreshed too.
        assertEquals("老王私房菜", ((TextView) view(R.id.tv_name)).getText().toString());
        // Runs the built activity through the rest of its lifecycle so it is torn down before the
        // test ends.
        shop.pause().stop().destroy();
    }
}
