/*
 * Runnable that asks the shared banner manager to show this activity's banner placement with no
 * listener; CurrentConfigHandler runs it when the config names a banner.
 */
package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdManagers;

/**
 * Shows the banner.
 */
public final class ShowBannerTask implements Runnable {
  public final GameV2Activity activity;

  public ShowBannerTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdManagers.bannerAds().show(activity, AdType.BANNER_AD, null);
  }
}
