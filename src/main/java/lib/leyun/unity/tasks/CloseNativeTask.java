/*
 * Runnable that asks the shared native-ad manager to close this activity's native placement with
 * no listener; holding the activity lets the call be queued and run later.
 */
package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdManagers;

/**
 * Closes the native ad.
 */
public final class CloseNativeTask implements Runnable {
  public final GameV2Activity activity;

  public CloseNativeTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdManagers.nativeAds().close(activity, AdType.NATIVE_AD, null);
  }
}
