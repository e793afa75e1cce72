// Stand-in for the publisher's display utilities: the loading view's radius, a tenth of the
// display's shorter side.
package lib.utility.android.display.metrics;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static int getLoadingRadius(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) / 10;
    }
}
