// Stand-in for the publisher SDK's splash config filter: accepts a config with a placement id.
package lib.leyun.ads.splash;

import android.text.TextUtils;

import java.util.function.Predicate;

import lib.leyun.ads.data.config.AdConfig;

public enum SplashConfigFilter implements Predicate<AdConfig> {
    INSTANCE;

    @Override
    public boolean test(AdConfig config) {
        return !TextUtils.isEmpty(config.getPlacementId());
    }
}
