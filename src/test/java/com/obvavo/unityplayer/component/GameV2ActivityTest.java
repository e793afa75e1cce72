/*
 * Drives GameV2Activity through Robolectric to check its bridge calls against the shared ad
 * managers, the activity registry, the analytics log and the hot-start splash flags. Each test
 * starts with a fresh activity whose consent dialog has been accepted, so the activity is already
 * in ActivityStateRegistry. The global config and the static splash flags are restored after each
 * test because other tests share them. Time-based ad intervals are tested by moving the stored
 * last-show times back instead of waiting, and background work is awaited by queueing a latch on
 * ThreadUtils.
 */
package com.obvavo.unityplayer.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.obvavo.ads.component.HotStartSplashAdActivity;
import com.obvavo.unityplayer.listen.UserCenterApiListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.ads.control.AdManagers;
import lib.leyun.ads.manager.AdManager;
import lib.leyun.core.util.ActivityStateRegistry;
import lib.leyun.core.util.ThreadUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameV2ActivityTest {
    /**
     * The live shared config; saved is put back after each test because other tests read the same
     * object.
     */
    private final Properties config = AdConfigCenter.getInstance().getCurrentConfig();
    private final Properties saved = new Properties();
    /**
     * Each answer is recorded in call order, as pId then data, or as pId, message and extra.
     */
    private final List<String> answers = new ArrayList<>();
    private final UserCenterApiListener listener = new UserCenterApiListener() {
        @Override
        public void onSuccess(int pId, String data) {
            answers.add(pId + " " + data);
        }

        @Override
        public void onFailed(int pId, String message, String extra) {
            answers.add(pId + " " + message + " " + extra);
        }
    };
    private ActivityController<GameV2Activity> controller;
    private GameV2Activity activity;

    @Before
    public void start() {
        saved.putAll(config);
        // The interstitial stamp is static, so it is zeroed to stop an earlier test's show from
        // blocking this one.
        AdConfigCenter.lastInterstitialShowTime = 0L;
        controller = Robolectric.buildActivity(GameV2Activity.class).setup();
        activity = controller.get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // Before consent is accepted, the activity has no registry state.
        assertFalse(ActivityStateRegistry.getInstance().states.containsKey(activity));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click queued; after that, the registry holds state for the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ActivityStateRegistry.getInstance().states.containsKey(activity));
    }

    @After
    public void restore() {
        config.clear();
        config.putAll(saved);
        // The static splash flags are reset so a test that set them cannot swallow keys or skip
        // splashes in the next test.
        HotStartSplashAdActivity.isShowing.set(false);
        HotStartSplashAdActivity.skipState.skipNext.set(false);
        HotStartSplashAdActivity.pendingAd.value = null;
    }

    /**
     * Queues a latch on ThreadUtils and waits for it; callers rely on background work queued
     * before it having finished by the time this returns.
     */
    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.execute(done::countDown);
        done.await();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        return events;
    }

    private AdManager.ActivityState state(AdManager manager) {
        // The state that the given manager keeps for this activity.
        return manager.getState(activity);
    }

    @Test
    public void consentIsAskedOnceThenTheActivityIsRegistered() {
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        GameV2Activity second = Robolectric.buildActivity(GameV2Activity.class).setup().get();
        // No second dialog appears, yet the second activity is registered at once, so an accepted
        // consent carries over.
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ActivityStateRegistry.getInstance().states.containsKey(second));
    }

    @Test
    public void loginSetsUpTheAdsAndSignsInTheGuest() {
        activity.doLogin(listener);
        // doLogin creates the native manager's state and marks the registry ready at once; the
        // rest of the set-up waits on the looper.
        assertTrue(AdManagers.nativeAds().states.containsKey(activity));
        assertTrue(ActivityStateRegistry.getInstance().states.get(activity).ready);
        assertFalse(activity.hasOtherOperations);
        // Three seconds lets the delayed set-up run. bangsHeight 0 means no cutout was found, and
        // the interstitial listener, the cached native ad, the ready reward and the shown banner
        // with its refresh task all follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, activity.obtainBangsHeight());
        assertTrue(activity.hasOtherOperations);
        assertTrue(state(AdManagers.interstitialAds()).listeners.contains(activity));
        assertTrue(state(AdManagers.nativeAds()).cachedAds.containsKey(AdType.NATIVE_AD));
        assertTrue(activity.isReady());
        assertTrue(state(AdManagers.bannerAds()).shownAds.containsKey(AdType.BANNER_AD));
        assertNotNull(((lib.leyun.ads.manager.banner.BannerState) state(AdManagers.bannerAds()).payload).refreshTask);
        assertEquals(List.of("loginSuccess"), events());

        activity.doGetTokenAndSsoid(listener);
        activity.doGetUserInfo(listener);
        activity.doExit(listener);
        assertEquals("0 login success", answers.get(0));
        // Token and ssoid are each 36 characters of hex digits and dashes.
        assertTrue(answers.get(1).matches("0 \\{\"token\":\"[-0-9a-f]{36}\",\"ssoid\":\"[-0-9a-f]{36}\"}"));
        // The answer ends with the ssoid followed by a quote and a brace, so cutting from length
        // minus 38 to length minus 2 yields its 36 characters.
        String id = answers.get(1).substring(answers.get(1).length() - 38, answers.get(1).length() - 2);
        // The nickname is Guest followed by the first 8 characters of that ssoid.
        assertEquals("0 {\"ssoid\":\"" + id + "\",\"nickname\":\"Guest " + id.substring(0, 8) + "\"}", answers.get(2));
        assertEquals("0 exit", answers.get(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userCenterCallsBeforeLoginAndWithoutListenersAreHandled() {
        activity.doGetUserInfo(listener);
        // Before login, user info fails with pId 1.
        assertEquals(List.of("1 not signed in login first"), answers);
        activity.runAfterInit(false);
        // runAfterInit(false) on its own does not run otherOperations.
        assertFalse(activity.hasOtherOperations);
        activity.doLogin(null);
        // After that call, doLogin sets hasOtherOperations without any idling, unlike in the login
        // test.
        assertTrue(activity.hasOtherOperations);
        // Every call here, including the reward show, must accept a null listener without
        // throwing.
        activity.doGetTokenAndSsoid(null);
        activity.ShowRewardVideoAd(null);
        activity.doExit(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyExitsAndKeysAreSwallowedWhileTheHotStartSplashShows() {
        HotStartSplashAdActivity.isShowing.set(true);
        // While the hot-start splash shows, both keys are consumed and the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, null));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(activity.isFinishing());
        HotStartSplashAdActivity.isShowing.set(false);
        // Otherwise back is consumed and finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(activity.isFinishing());
    }

    private String splashAfterBackground() {
        // A UI_HIDDEN trim marks the app as gone to the background, and pause then resume brings
        // it back.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        controller.pause().resume();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own return.
        return shadowOf(activity).getNextStartedActivity() == null ? null
            : HotStartSplashAdActivity.pendingAd.value.getPlacementId();
    }

    @Test
    public void hotStartSplashFollowsAReturnFromTheBackground() {
        // The hot-start placement is used first; when it is empty, the native hot-start one is
        // used; when that is removed too, no splash starts.
        assertEquals("hot-start-splash", splashAfterBackground());
        config.setProperty("SPLASH_HOT_START_AD", "");
        assertEquals("native-hot-start-splash", splashAfterBackground());
        config.remove("NATIVE_SPLASH_HOT_START_AD");
        assertNull(splashAfterBackground());
        config.putAll(saved);
        // jumpLeisureSubject skips the splash for only the next return and then clears its flag;
        // here it logs nothing under UserCenter.
        activity.jumpLeisureSubject();
        assertNull(splashAfterBackground());
        assertFalse(HotStartSplashAdActivity.skipState.skipNext.get());
        assertTrue(ShadowLog.getLogsForTag("UserCenter").isEmpty());
    }

    @Test
    public void adsShowOnlyOutsideTheirIntervals() {
        // Loads the ads so the interstitial types are cached.
        activity.otherOperations();
        AdManager.ActivityState interstitials = state(AdManagers.interstitialAds());
        // The first show uses the first cached type and stamps the time. The second, straight
        // after, shows nothing because the interval has not passed, so the video stays cached.
        activity.ShowInterstitialAd();
        assertFalse(interstitials.cachedAds.containsKey(AdType.INTERSTITIAL_AD));
        activity.ShowInterstitialAd();
        assertTrue(interstitials.cachedAds.containsKey(AdType.INTERSTITIAL_VIDEO_AD));
        // Moving the stamp back 30 s puts it past the interval, and the video is shown.
        AdConfigCenter.lastInterstitialShowTime -= 30000;
        activity.ShowInterstitialAd();
        assertFalse(interstitials.cachedAds.containsKey(AdType.INTERSTITIAL_VIDEO_AD));

        AdManager.ActivityState natives = state(AdManagers.nativeAds());
        activity.ShowNativeAdV2(10, 50, 300, 100);
        int width = activity.getResources().getDisplayMetrics().widthPixels / 10;
        // left is widthPixels * 10 / 100, so right is width / 10 + 300 for a 300 px wide ad.
        assertEquals(width + 300, natives.shownAds.get(AdType.NATIVE_AD).bounds.right);
        activity.closeNativeAd();
        // Inside the native interval the video variant shows nothing; moving lastNativeAdTime back
        // 10 s lets the next native ad show.
        activity.ShowNativeVideoAd(10, 50, 300, 100);
        assertTrue(natives.shownAds.isEmpty());
        activity.lastNativeAdTime -= 10000;
        activity.ShowNativeAd(10, 50, 300, 100);
        assertFalse(natives.shownAds.isEmpty());

        AdManager.ActivityState banners = state(AdManagers.bannerAds());
        // A show after a close inside the banner interval leaves no banner; moving lastBannerTime
        // back 1 s lets the native banner show.
        activity.ShowBannerAd();
        activity.closeBannerAd();
        activity.ShowBannerAd();
        assertTrue(banners.shownAds.isEmpty());
        activity.lastBannerTime -= 1000;
        activity.ShowNativeBannerAd(100);
        assertFalse(banners.shownAds.isEmpty());
    }

    @Test
    public void rewardListenerIsToldWhetherTheRewardWasEarned() {
        List<Boolean> rewards = new ArrayList<>();
        activity.otherOperations();
        assertTrue(activity.isReady());
        // The show uses up the cached reward, so isReady turns false, and the listener gets true
        // for this show.
        activity.ShowRewardVideoAd(rewards::add);
        assertFalse(activity.isReady());
        config.remove("REWARD_VIDEO_AD");
        // With the reward placement removed from the config, the listener is told false.
        activity.ShowRewardVideoAd(rewards::add);
        assertEquals(List.of(true, false), rewards);
    }

    @Test
    public void primitivesAndEventsReachTheDevice() {
        // Asserted pairs: shock(50, 100) gives a 300 ms vibration, and shock(200, 9000) gives 5000
        // ms.
        activity.shock(50, 100);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        activity.shock(200, 9000);
        assertEquals(5000, shadowOf(vibrator).getMilliseconds());
        activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        activity.gameLevelEvent("L3", 1, 42L, "7");
        activity.ordinaryEvent("shop_open");
        List<String> events = events();
        // The level event is one log line with its name and the four values; the plain event is
        // logged by its name alone.
        assertTrue(events.get(0).startsWith("um_plus_game_level {"));
        for (String param : new String[] {"game_level=L3", "game_status=1", "game_duration=42", "game_user_level=7"}) {
            assertTrue(events.get(0).contains(param));
        }
        assertEquals("shop_open", events.get(1));
    }

    @Test
    public void platformSwitchAndDocumentsComeFromTheUserCenterAndPrivacy() throws InterruptedException {
        // Waits for start-up background work before the first reads.
        awaitBackground();
        assertEquals("default", activity.queryPlatform());
        assertFalse(activity.queryGameSwitchStatus());
        // queryPlatform follows the device manufacturer in lower case, and returns default when
        // none is set.
        ShadowBuild.setManufacturer("OPPO");
        assertEquals("oppo", activity.queryPlatform());
        // This call queues the switch query; after the background wait, the read returns true.
        activity.queryGameSwitchStatus();
        awaitBackground();
        assertTrue(activity.queryGameSwitchStatus());
        // With the manufacturer set, jumpLeisureSubject logs once under UserCenter and sets the
        // skip flag.
        activity.jumpLeisureSubject();
        assertEquals(1, ShadowLog.getLogsForTag("UserCenter").size());
        assertTrue(HotStartSplashAdActivity.skipState.skipNext.get());

        // Each document opens as a titled dialog once the looper idles.
        activity.showPrivacyPolicy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy policy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        activity.showUserAgreement();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("User agreement", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void destroyRemovesListenersAndReleasesTheAdState() throws InterruptedException {
        activity.otherOperations();
        // Once background work has finished, the destroyed activity has no state left in any of
        // the four managers.
        controller.pause().stop().destroy();
        awaitBackground();
        for (AdManager manager : new AdManager[] {AdManagers.nativeAds(), AdManagers.interstitialAds(),
            AdManagers.rewardAds(), AdManagers.bannerAds()}) {
            assertFalse(manager.states.containsKey(activity));
        }
    }
}
