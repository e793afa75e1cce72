// Stand-in for the publisher SDK's preferences: the application's preferences of that name.
package lib.leyun.core.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {
    public static SharedPreferences of(String name) {
        return ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
