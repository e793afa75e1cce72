// Stand-in for the publisher SDK's manager of some ad types, no network: a placeholder ad is
// cached by preload for each type the config places, and shown by recording it and reporting to
// the listener given; a full-screen one is closed again as soon as it is shown.
package lib.leyun.ads.manager;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.leyun.ads.Ad;
import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.ads.data.AdError;
import lib.leyun.ads.data.config.AdConfig;
import lib.leyun.ads.listener.AdListener;
import lib.leyun.ads.manager.banner.BannerState;

public class AdManager {
    public final Map<Activity, ActivityState> states = new ConcurrentHashMap<>();
    private final boolean fullScreen;
    private final AdType[] types;

    public static class ActivityState {
        public final List<Object> listeners = new CopyOnWriteArrayList<>();
        public final Map<AdType, Ad> cachedAds = new ConcurrentHashMap<>();
        public final Map<AdType, Ad> shownAds = new ConcurrentHashMap<>();
        /** The banner manager's state of the activity. */
        public final Object payload = new BannerState();
    }

    public AdManager(boolean fullScreen, AdType... types) {
        this.fullScreen = fullScreen;
        this.types = types;
    }

    public ActivityState getState(Activity activity) {
        return states.computeIfAbsent(activity, key -> new ActivityState());
    }

    public void init(Activity activity) {
        getState(activity);
    }

    public void addListener(Activity activity, Object listener) {
        getState(activity).listeners.add(listener);
    }

    public void preload(Activity activity, boolean force) {
        for (AdType type : types) {
            Ad ad = load(type);
            if (ad != null) {
                getState(activity).cachedAds.put(type, ad);
            }
        }
    }

    /** A placeholder ad of that type; null when the config places none. */
    private static Ad load(AdType type) {
        AdConfig config = AdConfigCenter.getInstance().getAdConfig(type);
        return config == null ? null : new Ad(type, config.getPlacementId());
    }

    /** Shows the cached ad of that type, or one loaded now; null when the config places none. */
    public Ad show(Activity activity, AdType type, AdListener listener) {
        ActivityState state = getState(activity);
        Ad ad = state.cachedAds.remove(type);
        if (ad == null) {
            ad = load(type);
        }
        if (ad == null) {
            if (listener != null) {
                listener.onDisplayFailed(null, new AdError(2, "no placement for " + type));
            }
            return null;
        }
        state.shownAds.put(type, ad);
        if (listener != null) {
            listener.onDisplayed(ad);
        }
        if (fullScreen) {
            close(activity, type, listener);
        }
        return ad;
    }

    public void close(Activity activity, AdType type, AdListener listener) {
        Ad ad = getState(activity).shownAds.remove(type);
        if (ad != null && listener != null) {
            listener.onDismissed(ad);
        }
    }
}
