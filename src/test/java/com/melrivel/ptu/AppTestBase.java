/*
 * Base of the Robolectric tests. Before each test it starts AccountServer at the app's server_url
 * and switches ads on, both server side and in AdConfig. Every screen opened through start is
 * recorded in a shared list and torn down after the test, or earlier when a test calls
 * destroyScreens itself. The helpers click views, read texts from views and dialogs, and step the
 * main looper, since server answers arrive from another thread.
 */
package com.melrivel.ptu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.melrivel.ptu.ad.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import accountserver.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs each test in the app's host with the account server stand-in up and ads on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static because the After hook and the static helpers share it. Clearing it after teardown
     * lets destroyScreens run more than once in one test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Both ad switches are reset before each test because they are static. A test that turns
        // ads off, as vipTileWithAdsOffAsksForLoginThenVip does, would otherwise leave them off
        // for the next one.
        AccountServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        AccountServer.adDisable = false;
        AdConfig.adDisable = false;
    }

    /** Destroys the screens a test started: EventBus and other statics outlive the test. */
    @After
    public void destroyScreens() {
        // pause, stop and destroy run in lifecycle order from the resumed state that setup left.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    static void idle() {
        // Runs only what is already due on the main looper; delayed tasks wait for idleFor or real
        // time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (answers of the server come from a thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s. Each round first lets posted answers run, then
        // sleeps so the server thread can reply.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }

    /** All texts shown under root, joined by '|'. */
    static String texts(View root) {
        // The TextView check comes first and ends the walk there. Buttons are TextViews too, so
        // their labels appear. Example: a banner holding one TextView with text T gives "T|".
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) sb.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }

    static View find(View root, String text) {
        // contentEquals compares the whole text exactly. The walk is depth-first and returns the
        // first match, or null, which makes the caller's performClick throw.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    static String dialogTexts() {
        // Reads the dialog shown most recently, even one already dismissed. With no dialog at all,
        // this throws a NullPointerException.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void clickDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        // The picker ignores a second opening within 800 ms of real time.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        activity.findViewById(id).performClick();
        // Advancing the looper clock by one second runs tasks posted with a delay up to that
        // length, such as a dialog or a screen started after an animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume, so its views are laid out and
        // clickable when returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen that activity opened last. */
    static <T extends Activity> T follow(Activity activity, Class<T> cls) {
        Intent intent = next(activity);
        // Checks that the next started screen is of cls before starting it, so a wrong route fails
        // here and not as a cast error.
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }
}
