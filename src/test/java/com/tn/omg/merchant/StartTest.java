/*
 * Starts the app with no permission granted and checks the first screens: the permission screen
 * asks for phone state among others, and once every request is answered as granted, home shows the
 * logged-out label.
 */
package com.tn.omg.merchant;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.tn.omg.merchant.app.activity.MainActivity;
import com.tn.omg.merchant.app.fragment.HomeFragment;
import com.tn.omg.merchant.app.fragment.account.PermissionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void startShowsPermissionsThenHomeNotLoggedIn() {
        // Built here rather than through startApp, which would grant the permissions beforehand
        // and skip the permission screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        assertTrue(top() instanceof PermissionFragment);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // One result per requested permission, all granted, in the order of the request.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        waitForTop(HomeFragment.class);
        assertEquals("未登录", ((TextView) view(R.id.tv_name)).getText().toString());
    }
}
