/*
 * Prints one launch of the app as a readable trace instead of asserting: the launcher activity,
 * the splash hand-off, consent, then a series of bridge calls with their printed answers.
 * Robolectric does not follow startActivity, so each activity hop is rebuilt from the intent the
 * previous activity started. The main looper's clock is advanced by hand so delayed work runs.
 */
package com.obvavo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvavo.ads.component.SplashLauncherAdActivity;
import com.obvavo.unityplayer.component.GameV2Activity;
import com.obvavo.unityplayer.listen.UserCenterApiListener;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.core.util.ThreadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android launches it, lets the splash go on to the game, then plays the Unity
 * engine's part: calls the game activity's bridges and prints their answers, the analytics events
 * (I/Analytics) and what the screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Lists each direct child of the content view with its class, its laid-out size and, for a
     * TextView, its text.
     */
    private static void screen(Activity activity) {
        System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            System.out.println("  " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
    }

    private static void idle(int seconds) {
        // Advances the main looper's fake clock by the given number of seconds, running every task
        // that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output, including the Analytics tag, to standard output.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent resolves the launcher activity, as a home screen
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashLauncherAdActivity.class, launch).setup().get();
        screen(splash);
        // getNextStartedActivity returns null unless the splash started something within these
        // three seconds, and the next line would then throw.
        idle(3);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());

        // Built from the captured intent, so the game gets exactly what the splash sent.
        GameV2Activity game = Robolectric.buildActivity(GameV2Activity.class, next).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: \"" + shadowOf(consent).getMessage() + "\" -> Agree");
        // Accepts consent; idle(0) then runs what the click queued without moving the clock.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        UserCenterApiListener answers = new UserCenterApiListener() {
            @Override
            public void onSuccess(int pId, String data) {
                System.out.println("answer: success " + pId + " " + data);
            }

            @Override
            public void onFailed(int pId, String message, String extra) {
                System.out.println("answer: failed " + pId + " " + message + " " + extra);
            }
        };
        System.out.println("> doLogin");
        game.doLogin(answers);
        // Three seconds lets the login's delayed set-up run before the next calls.
        idle(3);
        System.out.println("> doGetUserInfo");
        game.doGetUserInfo(answers);
        System.out.println("> ShowInterstitialAd");
        game.ShowInterstitialAd();
        System.out.println("interstitial shown at " + AdConfigCenter.lastInterstitialShowTime);
        System.out.println("> ShowRewardVideoAd");
        game.ShowRewardVideoAd(earned -> System.out.println("answer: reward earned " + earned));
        System.out.println("> showToast");
        game.showToast("Level 1 cleared");
        System.out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        System.out.println("> gameLevelEvent");
        game.gameLevelEvent("1", 1, 42000L, "1");
        System.out.println("> queryPlatform: " + game.queryPlatform());
        // The latch runs through ThreadUtils, so await returns once the executor has reached it;
        // the switch read after it relies on background work queued earlier having finished by
        // then.
        CountDownLatch queried = new CountDownLatch(1);
        ThreadUtils.execute(queried::countDown);
        queried.await();
        System.out.println("> queryGameSwitchStatus: " + game.queryGameSwitchStatus());
    }
}
