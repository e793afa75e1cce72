// Stand-in for the publisher SDK's ad listener.
package lib.leyun.ads.listener;

import lib.leyun.ads.Ad;
import lib.leyun.ads.data.AdError;

public interface AdListener {
    void onLoaded(Ad ad);

    void onDisplayed(Ad ad);

    void onDisplayFailed(Ad ad, AdError error);

    void onClicked(Ad ad);

    void onDismissed(Ad ad);
}
