/*
 * Posting to the decor view puts the inset read after the current main-thread work, and
 * getRootWindowInsets returns null while the view is not attached, which the null check covers.
 * getDisplayCutout exists only from Android P. So with no insets, an older SDK or no cutout,
 * bangsHeight becomes 0; otherwise it is the cutout's safe top inset in pixels.
 */
package lib.leyun.unity.tasks;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.obvavo.unityplayer.component.GameV2Activity;

/**
 * Stores the height of the display cutout at the top once the window is laid out.
 */
public final class PostUiTask implements Runnable {
  public final GameV2Activity activity;

  public PostUiTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    final View decorView = activity.getWindow().getDecorView();
    decorView.post(() -> {
      WindowInsets insets = decorView.getRootWindowInsets();
      DisplayCutout cutout = insets == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        ? null : insets.getDisplayCutout();
      activity.bangsHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
    });
  }
}
