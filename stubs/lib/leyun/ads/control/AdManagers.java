// Stand-in for the publisher SDK's ad managers, one for each kind of ad.
package lib.leyun.ads.control;

import lib.leyun.ads.AdType;
import lib.leyun.ads.manager.AdManager;

public final class AdManagers {
    private static final AdManager NATIVE = new AdManager(false, AdType.NATIVE_AD);
    private static final AdManager INTERSTITIAL = new AdManager(true, AdType.INTERSTITIAL_AD,
        AdType.INTERSTITIAL_VIDEO_AD, AdType.NATIVE_INTERS_AD, AdType.NATIVE_INTERS_VIDEO_AD);
    private static final AdManager REWARD = new AdManager(true, AdType.REWARD_VIDEO_AD);
    private static final AdManager SPLASH = new AdManager(true, AdType.SPLASH_HOT_START_AD,
        AdType.NATIVE_SPLASH_HOT_START_AD);
    private static final AdManager BANNER = new AdManager(false, AdType.BANNER_AD);

    public static AdManager nativeAds() {
        return NATIVE;
    }

    public static AdManager interstitialAds() {
        return INTERSTITIAL;
    }

    public static AdManager rewardAds() {
        return REWARD;
    }

    public static AdManager splashAds() {
        return SPLASH;
    }

    public static AdManager bannerAds() {
        return BANNER;
    }
}
