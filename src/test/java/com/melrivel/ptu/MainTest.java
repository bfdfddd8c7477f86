/*
 * Tests the main screen at start-up and the gate in front of its tiles. One test covers the
 * privacy dialog, the storage request and analytics start-up. The others check that a tile goes on
 * exactly once after the ad when ads are on. With ads off, a VIP tile needs login and then VIP,
 * while other tiles open for anybody. Permissions are granted through Robolectric's shadow
 * application, and users are saved straight into UserManager from JSON.
 */
package com.melrivel.ptu;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.luck.picture.lib.PictureSelectorActivity;
import com.melrivel.ptu.ad.AdConfig;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.model.User;
import com.melrivel.ptu.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.ptu.loginAndVip.ui.VipActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The main screen, and the ad and VIP step in front of every tile. */
public class MainTest extends AppTestBase {

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void saveUser(String json) {
        // Gson fills User from the given JSON. Only the fields named there are set, and the rest
        // keep their defaults.
        UserManager.getInstance().saveUser(new Gson().fromJson(json, User.class));
    }

    @Test
    public void bannerShowsAndAnalyticsStartAfterStorageIsRefused() {
        // The flag is static and may be left true by an earlier test, so it is reset before the
        // screen starts.
        UMConfigure.inited = false;
        MainActivity main = start(MainActivity.class, null);
        assertEquals("广告|", texts(main.findViewById(R.id.bannerView)));
        clickDialog("同意");
        // Agreeing alone does not start analytics. It waits for the answer to the permission
        // request that follows.
        assertFalse(UMConfigure.inited);
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Two denied results are passed for the two requested permissions. Analytics still starts
        // after a full refusal.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        idle();
        assertTrue(UMConfigure.inited);
    }

    @Test
    public void tileWithAdsOnGoesOnOnceAfterTheAd() {
        grant(Permission.Group.STORAGE);
        // A main screen closed before (as on rotation) must not take the ad's close event.
        start(MainActivity.class, null);
        destroyScreens();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.func5);
        assertEquals(PictureSelectorActivity.class.getName(), next(main).getComponent().getClassName());
        // A second picker start would show up here as a non-null intent. Null proves the ad's
        // close led on exactly once.
        assertNull(next(main));
    }

    @Test
    public void vipTileWithAdsOffAsksForLoginThenVip() {
        grant(Permission.Group.STORAGE);
        AdConfig.adDisable = true;
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.func5);
        // The gate checks login first: with no user saved, the tile leads to LoginMiddleActivity.
        assertEquals(LoginMiddleActivity.class.getName(), next(main).getComponent().getClassName());
        saveUser("{username:'plain',isVip:0}");
        click(main, R.id.func5);
        // A logged-in user with isVip 0 is sent to VipActivity, and isVip 1 passes to the picker.
        assertEquals(VipActivity.class.getName(), next(main).getComponent().getClassName());
        saveUser("{username:'vip',isVip:1}");
        click(main, R.id.func5);
        assertEquals(PictureSelectorActivity.class.getName(), next(main).getComponent().getClassName());
        // A tile that needs no VIP goes straight on for anybody.
        UserManager.getInstance().logOut();
        click(main, R.id.func1);
        assertEquals(PictureSelectorActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
