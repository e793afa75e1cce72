// Stand-in for the publisher SDK's analytics: writes each event to the log (tag "Analytics").
package lib.leyun.core.analytics;

import android.util.Log;

import lib.leyun.core.util.ParamMap;

public class AnalyticsApi {
    public void onEvent(String event) {
        Log.i("Analytics", event);
    }

    public void onEventValue(String event, String value) {
        Log.i("Analytics", event + " " + value);
    }

    public void onEventParams(String event, ParamMap params) {
        Log.i("Analytics", event + " " + params.values);
    }
}
