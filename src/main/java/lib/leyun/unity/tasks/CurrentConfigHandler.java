package lib.leyun.unity.tasks;

import android.text.TextUtils;

import com.obvavo.unityplayer.component.GameV2Activity;

import java.util.Properties;

import lib.leyun.ads.AdType;

/**
 * Shows the banner when the current ad config names a banner placement.
 */
public final class CurrentConfigHandler {
  public final GameV2Activity activity;

  public CurrentConfigHandler(GameV2Activity activity) {
    this.activity = activity;
  }

  public void handle(Object config) {
    // The config must be Properties, or the cast throws. A missing or empty BANNER_AD shows
    // nothing.
    if (!TextUtils.isEmpty(((Properties) config).getProperty(AdType.BANNER_AD.name()))) {
      // The banner is shown on the caller's thread, not posted.
      new ShowBannerTask(activity).run();
    }
  }
}
