// Stand-in for the publisher SDK's ad: its type and placement id, and where an ad shown in place
// stands.
package lib.leyun.ads;

import android.graphics.Rect;

public class Ad {
    public final AdType type;
    public final String placementId;
    public final Rect bounds = new Rect();

    public Ad(AdType type, String placementId) {
        this.type = type;
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
