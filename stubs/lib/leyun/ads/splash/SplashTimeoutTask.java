// Stand-in for the publisher SDK's splash time-out: finishes the splash page if it is still open.
package lib.leyun.ads.splash;

import android.app.Activity;

public class SplashTimeoutTask implements Runnable {
    private final Activity activity;

    public SplashTimeoutTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
