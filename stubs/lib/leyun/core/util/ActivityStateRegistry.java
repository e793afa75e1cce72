// Stand-in for the publisher SDK's registry of activities: whether each one's UI is ready, and
// the tasks waiting for it.
package lib.leyun.core.util;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityStateRegistry {
    private static final ActivityStateRegistry INSTANCE = new ActivityStateRegistry();
    public final Map<Activity, State> states = new ConcurrentHashMap<>();

    public static class State {
        public volatile boolean ready;
        public final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    }

    public static ActivityStateRegistry getInstance() {
        return INSTANCE;
    }
}
