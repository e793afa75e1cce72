/*
 * Puts a fresh, empty registry state for the activity whatever the result is, replacing any
 * earlier one. NotifyUiReadyTask looks up this state to mark the activity ready and drain its
 * queued tasks, and does nothing for an activity that was never put here.
 */
package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.core.privacy.PrivacyHandler;
import lib.leyun.core.privacy.PrivacyRequestCallback;
import lib.leyun.core.util.ActivityStateRegistry;

/**
 * Registers the game activity once the privacy check has its result.
 */
public final class PrivacyResultCallback implements PrivacyRequestCallback.Listener {
  public final GameV2Activity activity;

  public PrivacyResultCallback(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(PrivacyHandler.Result result) {
    ActivityStateRegistry.getInstance().states.put(activity, new ActivityStateRegistry.State());
  }
}
