package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.core.util.ActivityStateRegistry;

/**
 * Marks the activity's UI ready and runs the tasks that waited for it.
 */
public final class NotifyUiReadyTask implements Runnable {
  public final GameV2Activity activity;

  public NotifyUiReadyTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ActivityStateRegistry.State state = ActivityStateRegistry.getInstance().states.get(activity);
    // With no state, the activity is not registered yet (no privacy result), and nothing runs.
    if (state != null) {
      // This is set before the tasks run, so code checking it from inside a task sees the UI as
      // ready.
      state.ready = true;
      for (Runnable task : state.pendingTasks) {
        task.run();
      }
      // The list is cleared after running, so each waiting task runs once.
      state.pendingTasks.clear();
    }
  }
}
