// Stand-in for the publisher SDK's analytics entry point.
package lib.leyun.core.analytics;

public final class Analytics {
    private static final AnalyticsApi API = new AnalyticsApi();

    public static AnalyticsApi get() {
        return API;
    }
}
