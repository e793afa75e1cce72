/*
 * Asks the shared native manager to show this activity's native placement, then positions the
 * returned ad. Left and top are percentages of the screen, and the box reaches maxWidth by
 * maxHeight pixels from there, with no clamping to the screen edge. When show returns null,
 * nothing is positioned.
 */
package lib.leyun.unity.tasks;

import android.util.DisplayMetrics;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.ads.Ad;
import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdManagers;

/**
 * Shows the native ad with its top left corner at the given percents of the screen, at most the
 * given size.
 */
public final class ShowNativeTask implements Runnable {
  public final GameV2Activity activity;
  public final int maxWidth;
  public final int maxHeight;
  public final int xPercent;
  public final int yPercent;

  public ShowNativeTask(GameV2Activity activity, int maxWidth, int maxHeight, int xPercent, int yPercent, int n) {
    this.activity = activity;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.xPercent = xPercent;
    this.yPercent = yPercent;
  }

  @Override
  public void run() {
    Ad ad = AdManagers.nativeAds().show(activity, AdType.NATIVE_AD, null);
    if (ad != null) {
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
      // Multiplying before dividing keeps the integer maths exact enough: a width of 1080 at 10
      // percent gives 10800 / 100 = 108, so a 300 px wide ad spans 108 to 408.
      int left = metrics.widthPixels * xPercent / 100;
      int top = metrics.heightPixels * yPercent / 100;
      ad.bounds.set(left, top, left + maxWidth, top + maxHeight);
    }
  }
}
