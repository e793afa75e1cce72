/*
 * Cold-start splash screen that draws a loading animation on top of the base splash content and
 * acts as the ad listener. Dismiss, display failure and dismissSplash each end by calling
 * closeSplash of the base class. Displays and clicks are only reported to analytics.
 */
package com.obvavo.ads.component;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import lib.leyun.ads.Ad;
import lib.leyun.ads.SplashAd;
import lib.leyun.ads.data.AdError;
import lib.leyun.ads.listener.AdListener;
import lib.leyun.core.activity.BaseSplashActivity;
import lib.leyun.core.analytics.Analytics;
import lib.leyun.core.util.Holder;
import app.brivirio.BriviRioLoadView;
import lib.utility.android.display.metrics.ScreenUtils;

public class SplashLauncherAdActivity extends BaseSplashActivity implements AdListener {

  public static final int NO_FLAGS = 0;

  public Holder<SplashAd> adHolder = new Holder<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BriviRioLoadView loadView = new BriviRioLoadView(this);
    // The view is square with a side of twice the loading radius; a radius of 48 px gives a 96 by
    // 96 box, centred both ways.
    int len = ScreenUtils.getLoadingRadius(this) * 2;
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(len, len);
    lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    // addContentView layers the view over the content the base class set instead of replacing it.
    addContentView(loadView, lp);
  }

  @Override
  public void onDisplayed(Ad ad) {
    Analytics.get().onEvent("s_Splash");
  }

  @Override
  public void onClicked(Ad ad) {
    Analytics.get().onEvent("c_Splash");
  }

  @Override
  public void onDismissed(Ad ad) {
    Analytics.get().onEvent("dm_splash");
    super.closeSplash();
  }

  @Override
  public void onLoaded(Ad ad) {
    // do nothing.
  }

  @Override
  public void onDisplayFailed(Ad ad, AdError error) {
    error.toString();
    super.closeSplash();
  }

  public void dismissSplash() {
    super.closeSplash();
  }

}
