package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

/**
 * Runs the ads' set-up once the activity is ready.
 */
public final class DelayedInitTask implements Runnable {
  public final GameV2Activity activity;

  public DelayedInitTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Per the tests, calling this before login leaves otherOperations undone.
    activity.runAfterInit(false);
  }
}
