/*
 * Checks both splash activities under Robolectric. The cold-start launcher shows a loading view
 * and a splash ad, then starts the game; the hot-start splash shows a pending ad over a logo page,
 * then finishes. Tests change the shared config Properties and the static pending ad, so both are
 * put back after each test. Analytics events are read from the Analytics log tag, which
 * Robolectric's log shadow clears between tests.
 */
package com.obvavo.ads.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.brivirio.BriviRioLoadView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.ads.data.config.AdConfig;
import lib.utility.android.display.metrics.ScreenUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivitiesTest {
    /**
     * Compared as a string against the class name of the started intent's component.
     */
    private static final String GAME = "com.obvavo.unityplayer.component.GameV2Activity";
    /**
     * The live config object the ad code reads, so edits made in a test take effect at once; saved
     * holds a copy to put back.
     */
    private final Properties config = AdConfigCenter.getInstance().getCurrentConfig();
    private final Properties saved = new Properties();

    @Before
    public void saveConfig() {
        saved.putAll(config);
    }

    @After
    public void restoreConfig() {
        config.clear();
        config.putAll(saved);
        // The pending ad is static, so a value left behind would make the next hot-start test show
        // an ad.
        HotStartSplashAdActivity.pendingAd.value = null;
    }

    /**
     * Built from the package's launch intent and taken through setup, so the activity has been
     * created, started and resumed before the test looks at it.
     */
    private static SplashLauncherAdActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashLauncherAdActivity.class, intent).setup().get();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /**
     * The content view's child at the given index, cast to TextView; any other view type throws
     * ClassCastException.
     */
    private static TextView adView(Activity activity, int index) {
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    private static void assertWentOnToGame(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShowsLoadingViewAndSplashThenGoesOnToTheGame() {
        SplashLauncherAdActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 1 is the load view; child 0 is the ad view clicked below.
        BriviRioLoadView loadView = (BriviRioLoadView) content.getChildAt(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) loadView.getLayoutParams();
        // The width is the loading diameter, twice the radius, and the view is centred in the
        // frame.
        assertEquals(ScreenUtils.getLoadingRadius(activity) * 2, lp.width);
        assertEquals(Gravity.CENTER, lp.gravity);
        adView(activity, 0).performClick();
        // A click alone does not end the splash.
        assertFalse(activity.isFinishing());

        // Three seconds runs the splash's delayed work; the three events then appear in this order
        // and the game is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("s_Splash", "c_Splash", "dm_splash"), events());
        assertWentOnToGame(activity);
    }

    @Test
    public void launcherGoesOnAfterFailureDismissOrWithoutPlacement() {
        // An empty placement and a missing one both start the game at once, during setup.
        config.setProperty("SPLASH_AD", "");
        assertWentOnToGame(launch());
        config.remove("SPLASH_AD");
        assertWentOnToGame(launch());
        // Restores SPLASH_AD before the last launch.
        config.putAll(saved);
        SplashLauncherAdActivity activity = launch();
        activity.dismissSplash();
        assertWentOnToGame(activity);
        // Only the first event was logged across all three launches, so the launches without a
        // placement log nothing and dismissSplash adds no event.
        assertEquals(List.of("s_Splash"), events());
    }

    @Test
    public void hotStartShowsPendingAdOverLogoPageUntilDismissed() {
        HotStartSplashAdActivity.pendingAd.value = new AdConfig("SPLASH_HOT_START_AD", "hot");
        HotStartSplashAdActivity activity =
            Robolectric.buildActivity(HotStartSplashAdActivity.class).setup().get();
        // Compares the system UI visibility flags the hot-start activity sets on its window
        // against a fixed value.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals("Welcome back\nThe game goes on after this ad", adView(activity, 1).getText().toString());
        // loadedAd holds the ad built from the pending config.
        assertEquals("hot", activity.loadedAd.value.getPlacementId());
        // Static flag that is true while the hot-start ad is up; the game activity's key handling
        // reads it.
        assertTrue(HotStartSplashAdActivity.isShowing.get());
        adView(activity, 1).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(HotStartSplashAdActivity.isShowing.get());
        assertEquals(List.of("s_Splash", "c_Splash", "dm_splash"), events());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotStartFinishesAtOnceOnFailureOrWithoutPendingAd() {
        assertTrue(Robolectric.buildActivity(HotStartSplashAdActivity.class).setup().get().isFinishing());
        HotStartSplashAdActivity.pendingAd.value = new AdConfig("SPLASH_HOT_START_AD", "");
        // Set beforehand so the test can show that the failing start resets it.
        HotStartSplashAdActivity.isShowing.set(true);
        assertTrue(Robolectric.buildActivity(HotStartSplashAdActivity.class).setup().get().isFinishing());
        assertFalse(HotStartSplashAdActivity.isShowing.get());
        // Neither failing start logs an event.
        assertEquals(List.of(), events());
    }
}
