// Stand-in for the publisher SDK's launch splash activity: shows the launch splash ad (config
// SPLASH_AD) with the activity as its listener, then goes on to the activity that the manifest
// names in its meta-data "splash_next_activity".
package lib.leyun.core.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import lib.leyun.ads.AdType;
import lib.leyun.ads.SplashAd;
import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.ads.data.config.AdConfig;
import lib.leyun.ads.listener.AdListener;
import lib.leyun.core.util.ParamMap;

public abstract class BaseSplashActivity extends ImmersiveActivity implements AdListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdConfig config = AdConfigCenter.getInstance().getAdConfig(AdType.SPLASH_AD);
        if (config == null) {
            closeSplash();
            return;
        }
        ParamMap params = new ParamMap();
        params.values.put("ad_placement_id", config.getPlacementId());
        params.values.put("adType", AdType.SPLASH_AD);
        SplashAd splashAd = new SplashAd(this, params);
        splashAd.loadAd(splashAd.newOptionsBuilder().setListener(this).build());
    }

    public void closeSplash() {
        try {
            String next = getPackageManager().getActivityInfo(getComponentName(),
                PackageManager.GET_META_DATA).metaData.getString("splash_next_activity");
            startActivity(new Intent().setClassName(this, next));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
