/*
 * Runnable that shows the text as a short toast on the given activity; Toast.makeText throws when
 * called on a thread with no Looper.
 */
package lib.leyun.unity.tasks;

import android.app.Activity;
import android.widget.Toast;

/**
 * A short toast.
 */
public final class ShowToastTask implements Runnable {
  public final Activity activity;
  public final String text;

  public ShowToastTask(Activity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
  }
}
