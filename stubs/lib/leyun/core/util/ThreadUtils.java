// Stand-in for the publisher SDK's threads: the main looper and one background thread.
package lib.leyun.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private static final ScheduledExecutorService BACKGROUND = Executors.newSingleThreadScheduledExecutor();

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void schedule(Runnable task, long delayMillis, long periodMillis) {
        BACKGROUND.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
