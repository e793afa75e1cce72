/*
 * Shows a hot-start splash ad over the game when the app comes back to the foreground. The caller
 * stores the chosen AdConfig in the static pendingAd holder and then starts this activity.
 * onCreate reads that config and builds a SplashAd from its placement and type, a 5000 ms load
 * timeout and localized title and description, then loads it with this activity as the listener.
 * The static isShowing flag is set while the ad is on screen and cleared on dismiss or display
 * failure; GameV2Activity reads it to block keys. The static skipState lets callers suppress the
 * next hot-start splash.
 */
package com.obvavo.ads.component;

import android.os.Bundle;
import android.view.View;

import com.obvavo.core.R;

import lib.leyun.ads.Ad;
import lib.leyun.ads.AdType;
import lib.leyun.ads.SplashAd;
import lib.leyun.ads.data.AdError;
import lib.leyun.ads.data.SplashSkipState;
import lib.leyun.ads.data.config.AdConfig;
import lib.leyun.ads.listener.AdListener;
import lib.leyun.ads.splash.SplashTimeoutTask;
import lib.leyun.core.activity.ImmersiveActivity;
import lib.leyun.core.analytics.Analytics;
import lib.leyun.core.privacy.PrivacyHandler;
import lib.leyun.core.privacy.PrivacyManager;
import lib.leyun.core.util.Holder;
import lib.leyun.core.util.ParamMap;
import lib.leyun.core.util.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class HotStartSplashAdActivity extends ImmersiveActivity implements AdListener {

  /**
   * Written by the starter before startActivity and read in onCreate; this class never clears it.
   */
  public static Holder<AdConfig> pendingAd = new Holder<>();
  public static final AtomicBoolean isShowing = new AtomicBoolean(false);
  public static final SplashSkipState skipState = new SplashSkipState();

  public Holder<SplashAd> loadedAd = new Holder<>();

  @Override
  public void onDisplayed(Ad ad) {

    isShowing.set(true);

    Analytics.get().onEvent("s_Splash");
  }

  @Override
  public void onDismissed(Ad ad) {

    isShowing.set(false);
    Analytics.get().onEvent("dm_splash");

    // Finishing returns to the game; the overridden finish drops the exit animation.
    finish();
  }

  @Override
  public void onClicked(Ad ad) {
    Analytics.get().onEvent("c_Splash");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The privacy handler is attached only when one is installed, so a missing handler does not
    // stop the ad.
    PrivacyHandler privacyHandler = PrivacyManager.INSTANCE.handler;
    if (privacyHandler != null) {
      privacyHandler.attach(this);
    }
    // immersive sticky fullscreen, navigation bar hidden
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    setContentView(R.layout.obvavo_logo_page);

    // Without a pending config nothing is loaded, and the null check below finishes the activity
    // at once.
    if (pendingAd.value != null) {
      final AdConfig ad = pendingAd.value;
      final AdType adType = AdType.parse(ad.getAdType(), null);
      ParamMap params = new ParamMap();
      params.values.put("ad_placement_id", ad.getPlacementId());
      params.values.put("adType", adType);
      params.values.put("ad_time_out_key", 5000);
      params.values.put("splash_ad_title_key",
        getResources().getString(R.string.splash_title));
      params.values.put("splash_ad_desc_key",
        getResources().getString(R.string.splash_desc));
      SplashAd splashAd = new SplashAd(this, params);
      loadedAd.value = splashAd;
      splashAd.getPlacementId();
      SplashAd.Options options = splashAd.delegate.newOptionsBuilder()
        .setListener(this)
        .build();
      splashAd.delegate.loadAd(options);
      // A SplashTimeoutTask is posted for 10 000 ms after loading starts, separate from the 5000
      // ms timeout passed in the params.
      ThreadUtils.postDelayed(new SplashTimeoutTask(this), 1000 * 10);
    }

    if (pendingAd.value == null) {
      finish();
    }
  }

  @Override
  public void onLoaded(Ad ad) {
    // do nothing.
  }

  @Override
  public void onDisplayFailed(Ad ad, AdError error) {
    isShowing.set(false);
    finish();
  }

  @Override
  public void finish() {
    super.finish();
    // Passing 0, 0 right after finish removes the close transition so the game reappears without
    // animation.
    overridePendingTransition(0, 0);
  }

}
