// Stand-in for the publisher SDK's release task: drops the activity's ad state.
package lib.leyun.ads.control;

import android.app.Activity;

import lib.leyun.ads.manager.AdManager;

public class ReleaseTask implements Runnable {
    private final Activity activity;

    public ReleaseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (AdManager manager : new AdManager[] {AdManagers.nativeAds(), AdManagers.interstitialAds(),
            AdManagers.rewardAds(), AdManagers.splashAds(), AdManagers.bannerAds()}) {
            manager.states.remove(activity);
        }
    }
}
