/*
 * Runnable that asks the shared banner manager to close this activity's banner placement with no
 * listener; holding the activity lets the call be queued and run later.
 */
package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdManagers;

/**
 * Closes the banner.
 */
public final class CloseBannerTask implements Runnable {
  public final GameV2Activity activity;

  public CloseBannerTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdManagers.bannerAds().close(activity, AdType.BANNER_AD, null);
  }
}
