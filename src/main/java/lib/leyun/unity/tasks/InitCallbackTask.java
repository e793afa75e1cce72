/*
 * Runnable that calls the activity's otherOperations when run, so the ad set-up can be queued
 * until the activity is ready for it.
 */
package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

/**
 * The activity's ad set-up.
 */
public final class InitCallbackTask implements Runnable {
  public final GameV2Activity activity;

  public InitCallbackTask(GameV2Activity activity, boolean relenless) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.otherOperations();
  }
}
