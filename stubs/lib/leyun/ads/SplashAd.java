// Stand-in for the publisher SDK's splash ad, no network: a placeholder showing the title and
// description from its params over the activity, dismissed when its display time is up.
package lib.leyun.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.leyun.ads.data.AdError;
import lib.leyun.ads.listener.AdListener;
import lib.leyun.core.util.ParamMap;
import lib.leyun.core.util.ThreadUtils;

public class SplashAd extends Ad {
    public static final long DISPLAY_MILLIS = 3000L;
    public final SplashAd delegate = this;
    private final Activity activity;
    private final ParamMap params;

    public SplashAd(Activity activity, ParamMap params) {
        super((AdType) params.values.get("adType"), (String) params.values.get("ad_placement_id"));
        this.activity = activity;
        this.params = params;
    }

    public Options newOptionsBuilder() {
        return new Options();
    }

    public void loadAd(Options options) {
        final AdListener listener = options.listener;
        if (TextUtils.isEmpty(placementId)) {
            listener.onDisplayFailed(this, new AdError(1, "empty placement id"));
            return;
        }
        listener.onLoaded(this);
        final TextView view = new TextView(activity);
        view.setText(params.values.getOrDefault("splash_ad_title_key", "Ad") + "\n"
            + params.values.getOrDefault("splash_ad_desc_key", placementId));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onClicked(this));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onDisplayed(this);
        ThreadUtils.postDelayed(() -> {
            if (!activity.isFinishing()) {
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onDismissed(this);
            }
        }, DISPLAY_MILLIS);
    }

    public static final class Options {
        AdListener listener;

        public Options setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Options build() {
            return this;
        }
    }
}
