/*
 * Walks the activity's interstitial types in list order from index from, so earlier entries take
 * priority, and shows only the first one this activity has cached. With none cached, nothing is
 * shown and the time is not stamped.
 */
package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import java.util.List;

import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.ads.control.AdManagers;
import lib.leyun.ads.manager.AdManager;

/**
 * Shows the first interstitial type, from the given index on, that has a cached ad.
 */
public final class ShowInterstitialTask implements Runnable {
  public final GameV2Activity activity;
  public final int from;

  public ShowInterstitialTask(GameV2Activity activity, int from) {
    this.activity = activity;
    this.from = from;
  }

  @Override
  public void run() {
    AdManager manager = AdManagers.interstitialAds();
    List<AdType> types = GameV2Activity.interstitialAdTypes;
    // subList throws when from is negative or larger than the size; from equal to the size walks
    // nothing.
    for (AdType type : types.subList(from, types.size())) {
      if (manager.getState(activity).cachedAds.containsKey(type)) {
        manager.show(activity, type, null);
        // This is the shared stamp the interval checks compare against; the tests move it back
        // 30000 ms to let the next interstitial through.
        AdConfigCenter.lastInterstitialShowTime = System.currentTimeMillis();
        return;
      }
    }
  }
}
