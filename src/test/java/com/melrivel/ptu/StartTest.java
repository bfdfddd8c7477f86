/*
 * Robolectric tests walk the app's start path: StartActivity shows a consent dialog, agreeing
 * leads through LauncherActivity to MainActivity, and refusing finishes with nothing started after
 * it. LauncherActivity is expected to copy the ad switch that AccountServer reports into AdConfig,
 * and to reach MainActivity even when no server answers. The tests share static state (both
 * adDisable flags, RxHttp's domain and ShadowDialog's record), so a test sets the values it checks
 * before starting a screen.
 */
package com.melrivel.ptu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melrivel.ptu.activty.LauncherActivity;
import com.melrivel.ptu.activty.SettingActivity;
import com.melrivel.ptu.activty.StartActivity;
import com.melrivel.ptu.ad.AdConfig;

import accountserver.AccountServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;

/** The start through the consent dialog and the ad switch to the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentAndAgreeReachesMain() throws Exception {
        StartActivity startActivity = start(StartActivity.class, null);
        assertTrue(dialogTexts().contains("隐私政策"));
        clickDialog("同意");
        LauncherActivity launcher = follow(startActivity, LauncherActivity.class);
        waitFor(launcher::isFinishing);
        MainActivity main = follow(launcher, MainActivity.class);
        assertEquals("P图", title(main));
        click(main, R.id.qmui_topbar_item_left_back);
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());

        // Clearing the dialog record makes the null check below see only dialogs from the second
        // start, which comes after consent was given.
        ShadowDialog.reset();
        StartActivity again = start(StartActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        StartActivity startActivity = start(StartActivity.class, null);
        clickDialog("不同意");
        assertTrue(startActivity.isFinishing());
        assertNull(next(startActivity));
    }

    @Test
    public void launcherTakesTheServersAdSwitchAndKeepsAdsWithoutServer() throws Exception {
        AccountServer.adDisable = true;
        LauncherActivity launcher = start(LauncherActivity.class, null);
        waitFor(launcher::isFinishing);
        assertTrue(AdConfig.adDisable);

        // AdConfig is reset to false first, so the check below shows that the launcher left it
        // alone when the request to this loopback domain got no answer.
        AdConfig.adDisable = false;
        RxHttp.setDomain("http://127.0.0.1:9/");
        launcher = start(LauncherActivity.class, null);
        waitFor(launcher::isFinishing);
        assertFalse(AdConfig.adDisable);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
