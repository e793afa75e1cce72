// Stand-in for the publisher SDK's banner refresh: shows again a banner that is shown.
package lib.leyun.ads.manager.banner;

import android.app.Activity;

import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdManagers;
import lib.leyun.ads.manager.AdManager;

public class BannerRefreshTask implements Runnable {
    private final Activity activity;

    public BannerRefreshTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.ActivityState state = AdManagers.bannerAds().states.get(activity);
        if (state != null && state.shownAds.containsKey(AdType.BANNER_AD)) {
            activity.runOnUiThread(() -> AdManagers.bannerAds().show(activity, AdType.BANNER_AD, null));
        }
    }
}
